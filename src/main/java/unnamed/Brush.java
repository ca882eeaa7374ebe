/*
 * Abstract base for a placeable structure piece: each instance holds a box (bounds), an optional
 * horizontal facing and an integer variant. Local coordinates given to the placement helpers go
 * through mapX, mapY and mapZ to become world coordinates relative to bounds and facing, and are
 * tested against a caller-supplied area before the first block is read or written. serialize and
 * deserialize move bounds, facing and variant through a CompoundTag and hand subclass fields to
 * writeExtra and readExtra. Every method takes an Object[] whose slots have a fixed order and are
 * cast one by one. Static setup fills a shared scratch array and a small masked string table that
 * decodeString unmasks lazily.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import lombok.val;

/**
 * Subclasses supply isApplicable and the extra serialization hooks, and reuse the protected fill
 * and place helpers, which all work in this piece's local frame.
 */
public abstract class Brush {
    /**
     * Shared by every Brush and every thread, because getScratchInts hands back this one array
     * instance rather than a copy; the static initializer installs a four-element array before
     * anything else runs.
     */
    private static int[] scratchInts;

    /**
     * Holds the masked entries built in the static initializer, with five slots; decodeString
     * reads one entry by index and never writes here.
     */
    private static final String[] encodedStrings;
    /**
     * Per-index cache of unmasked strings; a slot stays null until decodeString first fills it,
     * and after that the cached value is returned as is.
     */
    private static final String[] decodedStrings;

    /**
     * Written by serialize, restored by deserialize and returned by getVariant; the base class
     * gives it no other meaning.
     */
    protected int variant;
    /**
     * World-space box of this piece and the origin for the coordinate mapping. serialize,
     * getRegion, checkNeighbors, applyTo and every mapped helper with a non-null facing
     * dereference it, so it must be set before any of them is called.
     */
    protected StateTracker bounds;
    /**
     * Null means no rotation: mapX, mapY and mapZ then return local coordinates unchanged,
     * rotateSide returns meta unchanged, and serialize stores -1 in its place.
     */
    protected Direction facing;

    /**
     * Leaves bounds and facing null and variant 0 until deserialize or a subclass assigns them.
     */
    public Brush() {
    }

    /**
     * Sets only the variant; bounds and facing stay null until they are assigned elsewhere.
     */
    protected Brush(int variant) {
        this.variant = variant;
    }

    /**
     * Writes the base fields in a fixed order: a name string, the bounds palette, the facing int
     * and the variant. The same tag then goes to writeExtra, so subclass entries are added after
     * the base ones. The args array is ignored.
     */
    public CompoundTag serialize(Object[] args) {
        val tag = new CompoundTag();
        String name = Text.name(new Object[] {});
        tag.putString(new Object[]{ "", name });
        // Throws if bounds was never set, because toPalette is called on it without a null check.
        Palette boundsTag = bounds.toPalette(new Object[0]);
        tag.putTag(new Object[]{ "", boundsTag });
        // -1 marks a null facing and deserialize turns -1 back into null. A real facing is stored
        // as the int its counterClockwise call returns, but deserialize rebuilds it through
        // Direction.fromIndex, so the facing only survives a round trip if those two encodings
        // agree.
        int facingIndex = facing == null ? -1 : facing.counterClockwise(new Object[0]);
        tag.putInt(new Object[]{ "", facingIndex });
        tag.putInt(new Object[]{ "", variant });
        // The subclass hook receives the tag in args[0] and adds its own entries to it.
        this.writeExtra(new Object[]{ tag });
        return tag;
    }

    /**
     * Called last by serialize, with args[0] holding the CompoundTag being built.
     */
    protected abstract void writeExtra(Object[] args);

    /**
     * args[0] is the World and args[1] the CompoundTag. Base fields are restored before readExtra
     * runs, so subclass code can rely on bounds, facing and variant already being set.
     */
    public void deserialize(Object[] args) {
        val world = (World) args[0];
        val tag = (CompoundTag) args[1];

        // Bounds is replaced only when the tag has the key. Otherwise the previous value stays,
        // which is null on a freshly constructed instance.
        if (tag.contains(new Object[]{""})) {
            bounds = new StateTracker(tag.getTag(new Object[]{""}));
        }

        int facingIndex = tag.getInt(new Object[]{""});
        // Reverses the -1 sentinel written by serialize; any other value is resolved through
        // Direction.fromIndex.
        facing = facingIndex == -1 ? null : Direction.fromIndex(new Object[]{ facingIndex });
        variant = tag.getInt(new Object[]{""});
        // Runs after the base fields are set, with the same tag in args[0].
        this.readExtra(new Object[]{ tag });
    }

    protected abstract void readExtra(Object[] args);

    public void setup(Object[] args) {
        Brush parent = (Brush) args[0];
        List list = (List) args[1];
        Random random = (Random) args[2];
    }

    /**
     * Subclass test; its argument layout is defined by the implementations.
     */
    public abstract boolean isApplicable(Object[] args);

    /**
     * Returns the field itself, so an offset applied later through applyTo is visible to anyone
     * holding this reference.
     */
    public StateTracker getBounds(Object[] args) {
        return this.bounds;
    }

    public int getVariant(Object[] args) {
        return this.variant;
    }

    /**
     * Linear scan of args[0] (a list of Brush) for the first entry whose bounds intersects
     * args[1]. List order decides the winner when several pieces overlap, and null is returned for
     * an empty list or when nothing intersects. Entries with null bounds are skipped.
     */
    public static Brush findBrush(Object[] args) {
        val brushes = (List) args[0];
        val area = (StateTracker) args[1];
        int[] scratch = getScratchInts();
        Iterator iterator = brushes.iterator();

        while (iterator.hasNext()) {
            Brush brush = (Brush) iterator.next();

            // The null check comes first so the intersects call is never made on missing bounds;
            // && stops evaluation when getBounds returns null.
            if (brush.getBounds(new Object[0]) != null
                    && brush.getBounds(new Object[0]).intersects(new Object[]{area})) {
                return brush;
            }
        }
        return null;
    }

    /**
     * Wraps the center of bounds in a new BlockPos; throws if bounds is null.
     */
    public BlockPos getRegion(Object[] args) {
        return new BlockPos(this.bounds.center(new Object[0]));
    }

    /**
     * Grows bounds by one block on every side, clips that box to args[1], then probes the six
     * faces of the result in world coordinates and returns true at the first block whose render
     * rule reports solid. Example: bounds x 10..14 with area x 0..12 gives minX = max(9, 0) = 9
     * and maxX = min(15, 12) = 12. If clipping leaves min above max on any axis, the loops that
     * depend on it do not run and nothing is found on those faces.
     */
    protected boolean checkNeighbors(Object[] args) {
        val world = (World) args[0];
        val area = (StateTracker) args[1];
        int[] scratch = getScratchInts();
        int minX = Math.max(this.bounds.minX - 1, area.minX);
        int minY = Math.max(this.bounds.minY - 1, area.minY);
        int minZ = Math.max(this.bounds.minZ - 1, area.minZ);
        int maxX = Math.min(this.bounds.maxX + 1, area.maxX);
        int maxY = Math.min(this.bounds.maxY + 1, area.maxY);
        int maxZ = Math.min(this.bounds.maxZ + 1, area.maxZ);
        // One mutable position is re-set for each probe rather than allocating a new BlockPos per
        // block.
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        int outer;
        int inner;

        // First pass: bottom and top faces (minY and maxY), scanning X by Z.
        outer = minX;
        while (outer <= maxX) {
            inner = minZ;
            while (inner <= maxZ) {
                if (world.getBlockState(new Object[]{ pos.set(new Object[]{outer, minY, inner}) })
                        .getBlock(new Object[0]).getRenderRule(new Object[0]).isSolid(new Object[0])) {
                    return true;
                }

                if (world.getBlockState(new Object[]{ pos.set(new Object[]{outer, maxY, inner}) })
                        .getBlock(new Object[0]).getRenderRule(new Object[0]).isSolid(new Object[0])) {
                    return true;
                }
                ++inner;
            }
            ++outer;
        }

        // Second pass: the faces at minZ and maxZ, scanning X by Y. Edge blocks already seen in
        // the first pass are probed again; this only repeats reads.
        outer = minX;
        while (outer <= maxX) {
            inner = minY;
            while (inner <= maxY) {
                if (world.getBlockState(new Object[]{ pos.set(new Object[]{outer, inner, minZ}) })
                        .getBlock(new Object[0]).getRenderRule(new Object[0]).isSolid(new Object[0])) {
                    return true;
                }

                if (world.getBlockState(new Object[]{ pos.set(new Object[]{outer, inner, maxZ}) })
                        .getBlock(new Object[0]).getRenderRule(new Object[0]).isSolid(new Object[0])) {
                    return true;
                }
                ++inner;
            }
            ++outer;
        }

        // Third pass: the faces at minX and maxX, scanning Z by Y.
        outer = minZ;
        while (outer <= maxZ) {
            inner = minY;
            while (inner <= maxY) {
                if (world.getBlockState(new Object[]{ pos.set(new Object[]{minX, inner, outer}) })
                        .getBlock(new Object[0]).getRenderRule(new Object[0]).isSolid(new Object[0])) {
                    return true;
                }

                if (world.getBlockState(new Object[]{ pos.set(new Object[]{maxX, inner, outer}) })
                        .getBlock(new Object[0]).getRenderRule(new Object[0]).isSolid(new Object[0])) {
                    return true;
                }
                ++inner;
            }
            ++outer;
        }

        return false;
    }

    /**
     * Local-to-world X. args[0] is local x and args[1] local z. NORTH and SOUTH add x to
     * bounds.minX, WEST counts z back from bounds.maxX, and EAST adds z to bounds.minX. Example:
     * bounds minX 100, maxX 108, facing WEST, local z 2 gives 106; the same z with EAST gives 102.
     */
    protected int mapX(Object[] args) {
        int x = (Integer) args[0];
        int z = (Integer) args[1];

        if (facing == null) {
            return x;
        }

        switch (facing) {
            case NORTH: {
                // NORTH and SOUTH keep local x along world X; they differ only in how mapZ treats
                // z.
                return bounds.minX + x;
            }
            case SOUTH: {
                return bounds.minX + x;
            }
            case WEST: {
                // For WEST and EAST the local axes swap: local z runs along world X, and mapZ
                // takes local x.
                return bounds.maxX - z;
            }
            case EAST: {
                return bounds.minX + z;
            }
            default:
                return x;
        }
    }

    /**
     * With a facing set, local y is an offset from bounds.minY, so y 0 lands on the bottom layer
     * of the box; without one, y passes through.
     */
    protected int mapY(Object[] args) {
        int y = (Integer) args[0];
        return facing == null ? y : bounds.minY + y;
    }

    /**
     * Local-to-world Z, with args[0] local x and args[1] local z. NORTH counts z back from
     * bounds.maxZ, SOUTH adds z to bounds.minZ, and WEST and EAST both add local x to bounds.minZ.
     * Example: bounds minZ 50, maxZ 60, local z 3 gives 57 under NORTH and 53 under SOUTH.
     */
    protected int mapZ(Object[] args) {
        int x = (Integer) args[0];
        int z = (Integer) args[1];

        if (facing == null) {
            return z;
        }

        switch (facing) {
            case NORTH: {
                return bounds.maxZ - z;
            }
            case SOUTH: {
                return bounds.minZ + z;
            }
            case WEST: {
                return bounds.minZ + x;
            }
            case EAST: {
                return bounds.minZ + x;
            }
            default:
                return z;
        }
    }

    /**
     * Remaps a block's orientation value args[1] for the facing of this piece, choosing a table by
     * the identity or type of block args[0]. With facing NORTH or null, every branch below returns
     * meta unchanged; SOUTH, WEST and EAST each have their own table per block group, and values
     * not listed in a table pass through.
     */
    protected int rotateSide(Object[] args) {
        val block = (Block4) args[0];
        int meta = (Integer) args[1];
        int[] scratch = getScratchInts();

        // For WEST or EAST this block's value becomes 0 when it was 1 and 1 otherwise; for example
        // 0 gives 1 and 1 gives 0. Other facings return meta as is.
        if (block == Blocks.AXIS_BLOCK) {
            if (this.facing != Direction.WEST) {
                if (this.facing != Direction.EAST) {
                    return meta;
                }
            }

            return meta != 1 ? 1 : 0;
        } else if (block instanceof BlockUtils) {
            return this.facing == Direction.SOUTH ? (meta == 0 ? 2 : (meta == 2 ? 0 : meta)) : (facing == Direction.WEST ? meta + 1 & 3
                    : (facing == Direction.EAST ? meta + 3 & 3 : meta));
        } else if (block != Blocks.SWAPPED_SIDE_FIRST && block != Blocks.SWAPPED_SIDE_SECOND
                && block != Blocks.SWAPPED_SIDE_THIRD && block != Blocks.SWAPPED_SIDE_FOURTH
                && block != Blocks.SWAPPED_SIDE_FIFTH) {
            // Tables built from Direction.axisIndex values. SOUTH swaps the north and south
            // indexes. WEST maps north to west, south to east, west to north and east to south.
            // EAST maps north to east, south to west, west to north and east to south. Each
            // ternary chain tests in order and returns at the first match.
            if (block == Blocks.FACING_INDEX_BLOCK) {
                if (this.facing == Direction.SOUTH) {
                    return meta == Direction.NORTH.axisIndex(new Object[0]) ? Direction.SOUTH.axisIndex(new Object[0])
                            : (meta == Direction.SOUTH.axisIndex(new Object[0]) ? Direction.NORTH.axisIndex(new Object[0]) : meta);
                } else {
                    return facing == Direction.WEST
                            ? (meta == Direction.NORTH.axisIndex(new Object[0]) ? Direction.WEST.axisIndex(new Object[0])
                            : (meta == Direction.SOUTH.axisIndex(new Object[0]) ? Direction.EAST.axisIndex(new Object[0])
                            : (meta == Direction.WEST.axisIndex(new Object[0]) ? Direction.NORTH.axisIndex(new Object[0])
                            : (meta == Direction.EAST.axisIndex(new Object[0]) ? Direction.SOUTH.axisIndex(new Object[0])
                            : meta))))
                            : (facing == Direction.EAST
                            ? (meta == Direction.NORTH.axisIndex(new Object[0]) ? Direction.EAST.axisIndex(new Object[0])
                            : (meta == Direction.SOUTH.axisIndex(new Object[0]) ? Direction.WEST.axisIndex(new Object[0])
                            : (meta == Direction.WEST.axisIndex(new Object[0]) ? Direction.NORTH.axisIndex(new Object[0])
                            : (meta == Direction.EAST.axisIndex(new Object[0]) ? Direction.SOUTH.axisIndex(new Object[0])
                            : meta))))
                            : meta);
                }
            } else if (block == Blocks.NUMBERED_SIDE_BLOCK) {
                // SOUTH swaps 3 and 4. WEST maps 3→1, 4→2, 2→3 and 1→4; EAST maps 3→2, 4→1, 2→3
                // and 1→4. Values outside 1..4, such as 0 or 5, are returned unchanged.
                if (this.facing == Direction.SOUTH) {
                    return meta == 3 ? 4 : (meta == 4 ? 3 : meta);
                } else {
                    return this.facing == Direction.WEST
                            ? (meta == 3 ? 1 : (meta == 4 ? 2 : (meta == 2 ? 3 : (meta == 1 ? 4 : meta))))
                            : (this.facing == Direction.EAST
                            ? (meta == 3 ? 2 : (meta == 4 ? 1 : (meta == 2 ? 3 : (meta == 1 ? 4 : meta))))
                            : meta);
                }
            } else if (block != Blocks.HORIZONTAL_BLOCK && !(block instanceof AbstractHolderBlock)) {
                // Any block outside this group and the ones tested above keeps its meta.
                if (block != Blocks.AXIS_FACING_FIRST && block != Blocks.AXIS_FACING_SECOND
                        && block != Blocks.AXIS_FACING_THIRD && block != Blocks.FACING_CONTAINER) {
                    return meta;
                } else {
                    // Under SOUTH, the north and south indexes are replaced by the axisIndex of
                    // their clockwise neighbour, and all other values stay. WEST and EAST use the
                    // same four-way tables as FACING_INDEX_BLOCK.
                    return this.facing == Direction.SOUTH ? (meta != Direction.NORTH.axisIndex(new Object[0])
                            && meta != Direction.SOUTH.axisIndex(new Object[0]) ? meta : Direction
                            .fromAxisIndex(new Object[]{meta}).clockwise(new Object[0])
                            .axisIndex(new Object[0]))
                            : (facing == Direction.WEST
                            ? (meta == Direction.NORTH.axisIndex(new Object[0]) ? Direction.WEST.axisIndex(new Object[0])
                            : (meta == Direction.SOUTH.axisIndex(new Object[0]) ? Direction.EAST.axisIndex(new Object[0])
                            : (meta == Direction.WEST.axisIndex(new Object[0]) ? Direction.NORTH.axisIndex(new Object[0])
                            : (meta == Direction.EAST.axisIndex(new Object[0]) ? Direction.SOUTH.axisIndex(new Object[0])
                            : meta))))
                            : (facing == Direction.EAST
                            ? (meta == Direction.NORTH.axisIndex(new Object[0]) ? Direction.EAST.axisIndex(new Object[0])
                            : (meta == Direction.SOUTH.axisIndex(new Object[0]) ? Direction.WEST.axisIndex(new Object[0])
                            : (meta == Direction.WEST.axisIndex(new Object[0]) ? Direction.NORTH.axisIndex(new Object[0])
                            : (meta == Direction.EAST.axisIndex(new Object[0]) ? Direction.SOUTH.axisIndex(new Object[0])
                            : meta))))
                            : meta));
                }
            } else {
                // meta is read as a Direction index, and each result is produced as the int that
                // counterClockwise returns for the target direction. Cases not matched here, such
                // as a non-horizontal side or facing NORTH, leave the if-chain and reach the
                // generic mapping that follows it.
                Direction side = Direction.fromIndex(new Object[]{meta});

                if (this.facing == Direction.SOUTH) {
                    if (side == Direction.SOUTH || side == Direction.NORTH) {
                        // Under SOUTH only north and south sides are remapped, through clockwise
                        // and then counterClockwise; the result is that chain's int, not a
                        // Direction.
                        return side.clockwise(new Object[0]).counterClockwise(new Object[0]);
                    }
                } else if (facing == Direction.WEST) {
                    // WEST sends north to west, south to east, west to north and east to south.
                    if (side == Direction.NORTH) {
                        return Direction.WEST.counterClockwise(new Object[0]);
                    }

                    if (side == Direction.SOUTH) {
                        return Direction.EAST.counterClockwise(new Object[0]);
                    }

                    if (side == Direction.WEST) {
                        return Direction.NORTH.counterClockwise(new Object[0]);
                    }

                    if (side == Direction.EAST) {
                        return Direction.SOUTH.counterClockwise(new Object[0]);
                    }
                } else if (facing == Direction.EAST) {
                    // EAST sends north to east, south to west, west to north and east to south.
                    if (side == Direction.NORTH) {
                        return Direction.EAST.counterClockwise(new Object[0]);
                    }

                    if (side == Direction.SOUTH) {
                        return Direction.WEST.counterClockwise(new Object[0]);
                    }

                    if (side == Direction.WEST) {
                        return Direction.NORTH.counterClockwise(new Object[0]);
                    }

                    if (side == Direction.EAST) {
                        return Direction.SOUTH.counterClockwise(new Object[0]);
                    }
                }
            }

            // Reached only by HORIZONTAL_BLOCK and holder blocks when no case above returned.
            // SOUTH swaps 2 and 3; WEST or EAST return 2 whatever meta is; other facings return
            // meta.
            if (this.facing == Direction.SOUTH) {
                return meta == 2 ? 3 : (meta == 3 ? 2 : meta);
            } else {
                return facing == Direction.WEST ? 2 : (this.facing == Direction.EAST ? 2 : meta);
            }
        } else {
            // The SWAPPED_SIDE group. SOUTH swaps 2 and 3 and lets other values fall through to
            // the final return. WEST maps 0→2, 1→3, 2→0 and 3→1; EAST maps 0→2, 1→3, 2→1 and 3→0.
            // Example: meta 2 under EAST gives 1.
            if (this.facing == Direction.SOUTH) {
                if (meta == 2) {
                    return 3;
                }

                if (meta == 3) {
                    return 2;
                }
            } else if (this.facing == Direction.WEST) {
                return meta == 0 ? 2 : (meta == 1 ? 3 : (meta == 2 ? 0 : (meta == 3 ? 1 : meta)));
            } else if (this.facing == Direction.EAST) {
                return meta == 0 ? 2 : (meta == 1 ? 3 : (meta == 2 ? 1 : (meta == 3 ? 0 : meta)));
            }

            return meta;
        }
    }

    /**
     * Slots are world, state, local x, y, z and area. The cell is mapped to world space and
     * written only if area contains it, so writes outside area are silently dropped.
     */
    protected void placeVoxel(Object[] args) {
        val world = (World) args[0];
        val state = (BlockState) args[1];
        int x = (Integer) args[2];
        int y = (Integer) args[3];
        int z = (Integer) args[4];
        val area = (StateTracker) args[5];
        int mappedX = this.mapX(new Object[]{x, z});
        int mappedY = this.mapY(new Object[]{y});
        int mappedZ = this.mapZ(new Object[]{x, z});
        // mapX and mapZ both receive (x, z), because under WEST or EAST each world axis depends on
        // the other local axis.
        BlockPos pos = new BlockPos(mappedX, mappedY, mappedZ);

        if (area.contains(new Object[]{pos})) {
            world.setBlockState(new Object[]{pos, state, 2});
        }
    }

    /**
     * Slots are world, local x, y, z and area. A mapped position outside area reads as the default
     * air state instead of the world block, so filters built on this call treat out-of-area cells
     * as air.
     */
    protected BlockState sampleAt(Object[] args) {
        val world = (World) args[0];
        int x = (Integer) args[1];
        int y = (Integer) args[2];
        int z = (Integer) args[3];
        val area = (StateTracker) args[4];
        int mappedX = this.mapX(new Object[]{x, z});
        int mappedY = this.mapY(new Object[]{y});
        int mappedZ = this.mapZ(new Object[]{x, z});
        BlockPos pos = new BlockPos(mappedX, mappedY, mappedZ);
        return !area.contains(new Object[]{pos}) ? Blocks.AIR.defaultState(new Object[0])
                : world.getBlockState(new Object[]{pos});
    }

    /**
     * Clears an inclusive local box to air through placeVoxel, iterating y, then x, then z. Slots
     * 2 to 7 are minX, minY, minZ, maxX, maxY and maxZ. A min greater than its max gives an empty
     * loop, and cells that map outside area are skipped by placeVoxel.
     */
    protected void fillRange(Object[] args) {
        val world = (World) args[0];
        val area = (StateTracker) args[1];
        int minX = (Integer) args[2];
        int minY = (Integer) args[3];
        int minZ = (Integer) args[4];
        int maxX = (Integer) args[5];
        int maxY = (Integer) args[6];
        int maxZ = (Integer) args[7];
        int[] scratch = getScratchInts();

        int y = minY;
        while (y <= maxY) {
            int x = minX;
            while (x <= maxX) {
                int z = minZ;
                while (z <= maxZ) {
                    BlockState air = Blocks.AIR.defaultState(new Object[0]);
                    this.placeVoxel(new Object[]{world, air, x, y, z, area});
                    ++z;
                }
                ++x;
            }
            ++y;
        }
    }

    /**
     * Fills an inclusive local box, using args[8] for cells on any face of the box and args[9] for
     * strictly interior cells. Example: a 3×3×3 box from 0 to 2 has only (1,1,1) as interior, so
     * 26 cells get the boundary state. A box two cells thick or less on any axis has no interior
     * at all.
     */
    protected void fillWithSides(Object[] args) {
        val world = (World) args[0];
        val area = (StateTracker) args[1];
        int minX = (Integer) args[2];
        int minY = (Integer) args[3];
        int minZ = (Integer) args[4];
        int maxX = (Integer) args[5];
        int maxY = (Integer) args[6];
        int maxZ = (Integer) args[7];
        val boundary = (BlockState) args[8];
        val inside = (BlockState) args[9];
        boolean skipNoRule = (Boolean) args[10];
        int[] scratch = getScratchInts();

        int y = minY;
        while (y <= maxY) {
            int x = minX;
            while (x <= maxX) {
                int z = minZ;
                while (z <= maxZ) {
                    // When args[10] is true, cells whose current block (read through sampleAt) has
                    // the NO_RULE render rule are left untouched; when false, every cell is
                    // written.
                    if (!skipNoRule
                            || this.sampleAt(new Object[]{world, x, y, z, area}).getBlock(new Object[0])
                            .getRenderRule(new Object[0]) != BlockRenderRule.NO_RULE) {
                        if (y != minY && y != maxY && x != minX && x != maxX
                                && z != minZ && z != maxZ) {
                            this.placeVoxel(new Object[]{world, inside, x, y, z, area});
                        } else {
                            this.placeVoxel(new Object[]{world, boundary, x, y, z, area});
                        }
                    }
                    ++z;
                }
                ++x;
            }
            ++y;
        }
    }

    /**
     * Like fillWithSides, but the state of each cell comes from the Applier in args[10]. Slot 8 is
     * the NO_RULE filter flag and slot 9 the Random handed on to the applier.
     */
    protected void fillRandom(Object[] args) {
        val world = (World) args[0];
        val area = (StateTracker) args[1];
        int minX = (Integer) args[2];
        int minY = (Integer) args[3];
        int minZ = (Integer) args[4];
        int maxX = (Integer) args[5];
        int maxY = (Integer) args[6];
        int maxZ = (Integer) args[7];
        boolean skipNoRule = (Boolean) args[8];
        val random = (Random) args[9];
        val applier = (Applier) args[10];
        int[] scratch = getScratchInts();

        int y = minY;
        while (y <= maxY) {
            int x = minX;
            while (x <= maxX) {
                int z = minZ;
                while (z <= maxZ) {
                    if (!skipNoRule
                            || this.sampleAt(new Object[]{world, x, y, z, area}).getBlock(new Object[0])
                            .getRenderRule(new Object[0]) != BlockRenderRule.NO_RULE) {
                        // True for any cell on one of the six faces of the local box; for example,
                        // every cell of a box one wide on some axis counts as edge.
                        boolean onEdge = y == minY || y == maxY || x == minX || x == maxX
                                || z == minZ || z == maxZ;
                        // One Applier instance is reused for every cell: apply must set its state
                        // for the given local coordinates and edge flag, and getState is read
                        // straight afterwards. Skipping apply would reuse the previous cell's
                        // state.
                        applier.apply(new Object[]{random, x, y, z, onEdge});
                        BlockState state = applier.getState(new Object[0]);
                        this.placeVoxel(new Object[]{world, state, x, y, z, area});
                    }
                    ++z;
                }
                ++x;
            }
            ++y;
        }
    }

    /**
     * Slots: world, area, Random, chance, the six bounds, boundary state, interior state and flag.
     * Each cell first draws a random float and is written only when the draw is at most chance and
     * the sampled block does not have NO_RULE; the boundary or interior choice then follows
     * fillWithSides.
     */
    protected void fillNoisy(Object[] args) {
        World world = (World) args[0];
        val area = (StateTracker) args[1];
        val random = (Random) args[2];
        float chance = (Float) args[3];
        int minX = (Integer) args[4];
        int minY = (Integer) args[5];
        int minZ = (Integer) args[6];
        int maxX = (Integer) args[7];
        int maxY = (Integer) args[8];
        int maxZ = (Integer) args[9];
        val boundary = (BlockState) args[10];
        val inside = (BlockState) args[11];
        boolean skipNoRule = (Boolean) args[12];
        int[] scratch = getScratchInts();

        int y = minY;
        while (y <= maxY) {
            int x = minX;
            while (x <= maxX) {
                int z = minZ;
                while (z <= maxZ) {
                    // The draw happens for every cell before the && test, so the number of draws
                    // equals the cell count. Because nextFloat returns values in [0, 1), a chance
                    // of 1 always passes, and a chance of 0 passes only on an exact 0.0.
                    if (random.nextFloat() <= chance
                            && this.sampleAt(new Object[]{world, x, y, z, area}).getBlock(new Object[0])
                            .getRenderRule(new Object[0]) != BlockRenderRule.NO_RULE) {
                        if (y != minY && y != maxY && x != minX && x != maxX
                                && z != minZ && z != maxZ) {
                            this.placeVoxel(new Object[]{world, inside, x, y, z, area});
                        } else {
                            this.placeVoxel(new Object[]{world, boundary, x, y, z, area});
                        }
                    }
                    ++z;
                }
                ++x;
            }
            ++y;
        }
    }

    /**
     * Writes one mapped cell with probability chance, using a strict comparison: chance 0 never
     * writes and chance 1 always does, since nextFloat is below 1. Exactly one draw is used per
     * call.
     */
    protected void maybeFill(Object[] args) {
        val world = (World) args[0];
        val area = (StateTracker) args[1];
        val random = (Random) args[2];
        float chance = (Float) args[3];
        int x = (Integer) args[4];
        int y = (Integer) args[5];
        int z = (Integer) args[6];
        val state = (BlockState) args[7];

        if (random.nextFloat() < chance) {
            this.placeVoxel(new Object[]{world, state, x, y, z, area});
        }

    }

    /**
     * Places args[8] in cells inside a half-ellipsoid standing on minY. X and Z are normalised
     * against half the width and depth around their box centers, but Y is measured up from minY
     * over the full height. Cells with a normalised squared distance up to 1.05 are filled, a
     * slightly looser limit than 1. Slot 9 is the NO_RULE filter flag.
     */
    protected void fillSphere(Object[] args) {
        val world = (World) args[0];
        val area = (StateTracker) args[1];
        int minX = (Integer) args[2];
        int minY = (Integer) args[3];
        int minZ = (Integer) args[4];
        int maxX = (Integer) args[5];
        int maxY = (Integer) args[6];
        int maxZ = (Integer) args[7];
        val state = (BlockState) args[8];
        boolean skipNoRule = (Boolean) args[9];
        int[] scratch = getScratchInts();
        float width = maxX - minX + 1;
        float height = maxY - minY + 1;
        float depth = maxZ - minZ + 1;
        // Centers sit half a cell past minX plus half the width. Example: minX 0 and width 5 give
        // centerX 2.5.
        float centerX = minX + width / 2.0F;
        float centerZ = minZ + depth / 2.0F;

        int y = minY;
        while (y <= maxY) {
            // dy runs from 0 at minY up to (height−1)/height at maxY, so the bottom layer is the
            // widest part of the shape.
            float dy = (y - minY) / height;
            int x = minX;
            while (x <= maxX) {
                float dx = (x - centerX) / (width * 0.5F);
                int z = minZ;
                while (z <= maxZ) {
                    float dz = (z - centerZ) / (depth * 0.5F);

                    if (!skipNoRule
                            || this.sampleAt(new Object[]{world, x, y, z, area}).getBlock(new Object[0])
                            .getRenderRule(new Object[0]) != BlockRenderRule.NO_RULE) {
                        // Example: width 5 and depth 5 from 0, at x = 0, z = 2, y = minY: dx =
                        // (0−2.5)/2.5 = −1, dz = −0.2 and dy = 0, so 1 + 0.04 = 1.04, which is
                        // within 1.05 and the cell is placed.
                        if (dx * dx + dy * dy + dz * dz <= 1.05F) {
                            this.placeVoxel(new Object[]{world, state, x, y, z, area});
                        }
                    }
                    ++z;
                }
                ++x;
            }
            ++y;
        }
    }

    /**
     * Only the first mapped position is tested against area. From there it replaces each non-air
     * block with air and steps one block up, stopping at the first air block or once Y reaches
     * 255, so blocks above the area can also be cleared.
     */
    protected void placeIfAir(Object[] args) {
        val world = (World) args[0];
        int x = (Integer) args[1];
        int y = (Integer) args[2];
        int z = (Integer) args[3];
        val area = (StateTracker) args[4];
        int[] scratch = getScratchInts();
        int mappedX = this.mapX(new Object[]{x, z});
        int mappedY = this.mapY(new Object[]{y});
        int mappedZ = this.mapZ(new Object[]{x, z});
        BlockPos pos = new BlockPos(mappedX, mappedY, mappedZ);
        if (area.contains(new Object[]{pos})) {
            while (!world.isAirBlock(new Object[]{pos}) && pos.getY(new Object[0]) < 255) {
                BlockState air = Blocks.AIR.defaultState(new Object[0]);
                world.setBlockState(new Object[]{pos, air, 2});
                pos = pos.above(new Object[0]);
            }
        }
    }

    /**
     * Only the start is tested against area. From there it walks down from the mapped Y while Y is
     * above 1, writing args[1] at each step, so the lowest block written is at Y 2. It returns at
     * the first non-air block whose render rule is not solid. Air and solid blocks are overwritten
     * and the walk goes on. Example: starting at Y 5 with nothing in the way, it writes at 5, 4, 3
     * and 2.
     */
    protected void placeSupported(Object[] args) {
        val world = (World) args[0];
        val state = (BlockState) args[1];
        int x = (Integer) args[2];
        int y = (Integer) args[3];
        int z = (Integer) args[4];
        val area = (StateTracker) args[5];
        int[] scratch = getScratchInts();
        int mappedX = this.mapX(new Object[]{x, z});
        int mappedY = this.mapY(new Object[]{y});
        int mappedZ = this.mapZ(new Object[]{x, z});
        BlockPos pos = new BlockPos(mappedX, mappedY, mappedZ);

        if (area.contains(new Object[]{pos})) {
            while (mappedY > 1) {
                BlockPos emptyCheckPos = new BlockPos(mappedX, mappedY, mappedZ);

                if (!world.isAirBlock(new Object[]{emptyCheckPos})) {
                    BlockPos ruleCheckPos = new BlockPos(mappedX, mappedY, mappedZ);

                    if (!world.getBlockState(new Object[]{ruleCheckPos}).getBlock(new Object[0])
                            .getRenderRule(new Object[0]).isSolid(new Object[0])) {
                        return;
                    }
                }

                BlockPos targetPos = new BlockPos(mappedX, mappedY, mappedZ);
                world.setBlockState(new Object[]{targetPos, state, 2});
                --mappedY;
            }
        }
    }

    /**
     * Slots: world, area, Random, local x, y, z, loot list and count. Returns false without
     * writing when the mapped cell is outside area or already holds LOOT_CONTAINER, so a second
     * call at the same spot does nothing. Otherwise it places the container state and returns
     * true, including when the block entity there is not a LivingEntity2 and no filling happens.
     */
    protected boolean tryPlaceFeature(Object[] args) {
        val world = (World) args[0];
        val area = (StateTracker) args[1];
        val random = (Random) args[2];
        int x = (Integer) args[3];
        int y = (Integer) args[4];
        int z = (Integer) args[5];
        val lootList = (List) args[6];
        int count = (Integer) args[7];
        int mappedX = this.mapX(new Object[]{x, z});
        int mappedY = this.mapY(new Object[]{y});
        int mappedZ = this.mapZ(new Object[]{x, z});
        BlockPos pos = new BlockPos(mappedX, mappedY, mappedZ);

        if (!area.contains(new Object[]{pos})) {
            return false;
        } else if (world.getBlockState(new Object[]{pos}).getBlock(new Object[0]) == Blocks.LOOT_CONTAINER) {
            return false;
        } else {
            BlockState defaultState = Blocks.LOOT_CONTAINER.defaultState(new Object[0]);
            Block4 container = Blocks.LOOT_CONTAINER;
            // The default state is passed through adjustState with the world and position before
            // being written, so the block can adapt to its surroundings.
            BlockState placedState = container.adjustState(new Object[]{world, pos, defaultState});
            world.setBlockState(new Object[]{pos, placedState, 2});
            BlockEntity blockEntity = world.getBlockEntity(new Object[]{pos});

            if (blockEntity instanceof LivingEntity2) {
                LivingEntity2 target = (LivingEntity2) blockEntity;
                // Filling is handed to Populator with the random source, list, target and count in
                // that order.
                Populator.populateContainer(new Object[]{random, lootList, target, count});
            }

            return true;
        }
    }

    /**
     * Same flow as tryPlaceFeature for FACING_CONTAINER, with a local orientation in args[6]. It
     * refuses cells outside area and cells that already hold that block, and returns true once the
     * block is placed, whether or not the entity is a Scheduler.
     */
    protected boolean tryPlaceFeatureB(Object[] args) {
        val world = (World) args[0];
        val area = (StateTracker) args[1];
        val random = (Random) args[2];
        int x = (Integer) args[3];
        int y = (Integer) args[4];
        int z = (Integer) args[5];
        int meta = (Integer) args[6];
        val lootList = (List) args[7];
        int count = (Integer) args[8];
        int mappedX = this.mapX(new Object[]{x, z});
        int mappedY = this.mapY(new Object[]{y});
        int mappedZ = this.mapZ(new Object[]{x, z});
        BlockPos pos = new BlockPos(mappedX, mappedY, mappedZ);

        if (!area.contains(new Object[]{pos})) {
            return false;
        } else if (world.getBlockState(new Object[]{pos}).getBlock(new Object[0]) == Blocks.FACING_CONTAINER) {
            return false;
        } else {
            Block4 container = Blocks.FACING_CONTAINER;
            // The caller gives meta in the local frame, and rotateSide turns it into the world
            // orientation for this facing before the state is built.
            int rotatedMeta = this.rotateSide(new Object[]{Blocks.FACING_CONTAINER, meta});
            BlockState state = container.getStateFromMeta(new Object[]{rotatedMeta});
            world.setBlockState(new Object[]{pos, state, 2});
            BlockEntity blockEntity = world.getBlockEntity(new Object[]{pos});

            if (blockEntity instanceof Scheduler) {
                Scheduler target = (Scheduler) blockEntity;
                Populator.populateScheduler(new Object[]{random, lootList, target, count});
            }

            return true;
        }
    }

    /**
     * Slots: world, area, Random, local x, y, z and a Direction. If the mapped cell is inside
     * area, the direction is rotated about the Y axis, reversed, and passed with DIRECTED_BLOCK to
     * MoveRule.updateNeighbours; cells outside area do nothing.
     */
    protected void placeDirected(Object[] args) {
        World world = (World) args[0];
        val area = (StateTracker) args[1];
        val random = (Random) args[2];
        int x = (Integer) args[3];
        int y = (Integer) args[4];
        int z = (Integer) args[5];
        val direction = (Direction) args[6];
        int mappedX = this.mapX(new Object[]{x, z});
        int mappedY = this.mapY(new Object[]{y});
        int mappedZ = this.mapZ(new Object[]{x, z});
        BlockPos pos = new BlockPos(mappedX, mappedY, mappedZ);

        if (area.contains(new Object[]{pos})) {
            Direction placedDirection = direction.rotateAround(new Object[]{Direction.Axis.Y}).getOpposite(new Object[0]);
            Block4 block = Blocks.DIRECTED_BLOCK;
            MoveRule.updateNeighbours(new Object[]{world, pos, placedDirection, block});
        }

    }

    /**
     * Shifts bounds in place by args[0..2]. mapX, mapY and mapZ read bounds on every call, so
     * every later placement moves by the same offset, and holders of the reference from getBounds
     * see the shift.
     */
    public void applyTo(Object[] args) {
        int dx = (Integer) args[0];
        int dy = (Integer) args[1];
        int dz = (Integer) args[2];
        bounds.offset(new Object[]{dx, dy, dz});
    }

    /**
     * Replaces the shared array for all instances; getScratchInts returns whatever was set last.
     */
    public static void setScratchInts(int[] scratchInts) {
        Brush.scratchInts = scratchInts;
    }

    public static int[] getScratchInts() {
        return scratchInts;
    }

    static {
        // Static setup allocates the five-slot string table and installs a four-int scratch array
        // before the table is filled.
        String[] strings = new String[5];
        int[] scratch = new int[4];
        int count = 0;
        setScratchInts(scratch);
        // First table: reading starts at position −1 so the first ++position lands on index 0, the
        // first chunk is two characters long, and the salt is 31.
        String packed = "";
        int packedLength = "".length();
        int chunkLength = 2;
        int position = -1;
        int salt = 31;
        boolean secondTable = false;

        // Chunk lengths are stored inline; every chunk is XOR-masked with the salt and a 7-entry key.
        while (position + 1 < packedLength) {
            ++position;
            // Takes chunkLength characters starting at the current position; a length that runs
            // past the end of packed throws from substring.
            char[] chars = packed.substring(position, position + chunkLength).toCharArray();
            int index = 0;

            do {
                int key;
                switch (index % 7) {
                    case 0: {
                        key = 68;
                        break;
                    }
                    case 1: {
                        key = 42;
                        break;
                    }
                    case 2: {
                        key = 12;
                        break;
                    }
                    case 3: {
                        key = 123;
                        break;
                    }
                    case 4: {
                        key = 63;
                        break;
                    }
                    case 5: {
                        key = 83;
                        break;
                    }
                    default:
                        key = 13;
                }

                // The mask for each character is the salt XORed with the key chosen from its index
                // within the chunk.
                chars[index] = (char) (chars[index] ^ (salt ^ key));
                ++index;
            } while (index < chars.length);

            // Each chunk fills the next slot; more than five chunks across both tables would run
            // past the five-slot array and throw.
            strings[count++] = new String(chars).intern();
            // After the skip, position points at the character that holds the next chunk's length,
            // read as its char value; the ++position at the top of the loop then steps past it.
            position += chunkLength;

            if (position < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }

            // When the first table runs out the state is reset for a second pass with salt 18; the
            // flag makes the loop end when the second table runs out too.
            if (secondTable) {
                break;
            }

            packed = "";
            packedLength = "".length();
            chunkLength = 2;
            position = -1;
            salt = 18;
            secondTable = true;
        }

        encodedStrings = strings;
        decodedStrings = new String[5];
    }

    private static String decodeString(int id, int seed) {
        // The slot is the low 16 bits of id XOR 0xAB05, and it must fall within the five-slot
        // table or the lookups throw.
        int index = (id ^ 0xFFFFAB05) & 65535;

        // Only the first call for a given slot unmasks it. Later calls return the cached string
        // and ignore seed, so the seed given on the first call decides the stored result.
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();

            int key;
            // The starting key comes from a 256-entry table selected by the low byte of the first
            // masked character.
            switch (chars[0] & 0xFF) {
                case 0: {
                    key = 207;
                    break;
                }
                case 1: {
                    key = 15;
                    break;
                }
                case 2: {
                    key = 58;
                    break;
                }
                case 3: {
                    key = 13;
                    break;
                }
                case 4: {
                    key = 211;
                    break;
                }
                case 5: {
                    key = 126;
                    break;
                }
                case 6: {
                    key = 164;
                    break;
                }
                case 7: {
                    key = 161;
                    break;
                }
                case 8: {
                    key = 17;
                    break;
                }
                case 9: {
                    key = 217;
                    break;
                }
                case 10: {
                    key = 62;
                    break;
                }
                case 11: {
                    key = 105;
                    break;
                }
                case 12: {
                    key = 52;
                    break;
                }
                case 13: {
                    key = 239;
                    break;
                }
                case 14: {
                    key = 85;
                    break;
                }
                case 15: {
                    key = 61;
                    break;
                }
                case 16: {
                    key = 110;
                    break;
                }
                case 17: {
                    key = 236;
                    break;
                }
                case 18: {
                    key = 194;
                    break;
                }
                case 19: {
                    key = 99;
                    break;
                }
                case 20: {
                    key = 135;
                    break;
                }
                case 21: {
                    key = 171;
                    break;
                }
                case 22: {
                    key = 214;
                    break;
                }
                case 23: {
                    key = 78;
                    break;
                }
                case 24: {
                    key = 74;
                    break;
                }
                case 25: {
                    key = 247;
                    break;
                }
                case 26: {
                    key = 124;
                    break;
                }
                case 27: {
                    key = 202;
                    break;
                }
                case 28: {
                    key = 229;
                    break;
                }
                case 29: {
                    key = 24;
                    break;
                }
                case 30: {
                    key = 40;
                    break;
                }
                case 31: {
                    key = 65;
                    break;
                }
                case 32: {
                    key = 93;
                    break;
                }
                case 33: {
                    key = 131;
                    break;
                }
                case 34: {
                    key = 230;
                    break;
                }
                case 35: {
                    key = 56;
                    break;
                }
                case 36: {
                    key = 143;
                    break;
                }
                case 37: {
                    key = 192;
                    break;
                }
                case 38: {
                    key = 55;
                    break;
                }
                case 39: {
                    key = 215;
                    break;
                }
                case 40: {
                    key = 108;
                    break;
                }
                case 41: {
                    key = 177;
                    break;
                }
                case 42: {
                    key = 146;
                    break;
                }
                case 43: {
                    key = 92;
                    break;
                }
                case 44: {
                    key = 121;
                    break;
                }
                case 45: {
                    key = 152;
                    break;
                }
                case 46: {
                    key = 114;
                    break;
                }
                case 47: {
                    key = 183;
                    break;
                }
                case 48: {
                    key = 111;
                    break;
                }
                case 49: {
                    key = 180;
                    break;
                }
                case 50: {
                    key = 185;
                    break;
                }
                case 51: {
                    key = 122;
                    break;
                }
                case 52: {
                    key = 53;
                    break;
                }
                case 53: {
                    key = 187;
                    break;
                }
                case 54: {
                    key = 8;
                    break;
                }
                case 55: {
                    key = 173;
                    break;
                }
                case 56: {
                    key = 162;
                    break;
                }
                case 57: {
                    key = 26;
                    break;
                }
                case 58: {
                    key = 32;
                    break;
                }
                case 59: {
                    key = 184;
                    break;
                }
                case 60: {
                    key = 163;
                    break;
                }
                case 61: {
                    key = 100;
                    break;
                }
                case 62: {
                    key = 156;
                    break;
                }
                case 63: {
                    key = 67;
                    break;
                }
                case 64: {
                    key = 195;
                    break;
                }
                case 65: {
                    key = 54;
                    break;
                }
                case 66: {
                    key = 249;
                    break;
                }
                case 67: {
                    key = 6;
                    break;
                }
                case 68: {
                    key = 242;
                    break;
                }
                case 69: {
                    key = 140;
                    break;
                }
                case 70: {
                    key = 42;
                    break;
                }
                case 71: {
                    key = 145;
                    break;
                }
                case 72: {
                    key = 98;
                    break;
                }
                case 73: {
                    key = 127;
                    break;
                }
                case 74: {
                    key = 63;
                    break;
                }
                case 75: {
                    key = 241;
                    break;
                }
                case 76: {
                    key = 4;
                    break;
                }
                case 77: {
                    key = 59;
                    break;
                }
                case 78: {
                    key = 27;
                    break;
                }
                case 79: {
                    key = 223;
                    break;
                }
                case 80: {
                    key = 205;
                    break;
                }
                case 81: {
                    key = 213;
                    break;
                }
                case 82: {
                    key = 245;
                    break;
                }
                case 83: {
                    key = 79;
                    break;
                }
                case 84: {
                    key = 246;
                    break;
                }
                case 85: {
                    key = 5;
                    break;
                }
                case 86: {
                    key = 250;
                    break;
                }
                case 87: {
                    key = 87;
                    break;
                }
                case 88: {
                    key = 130;
                    break;
                }
                case 89: {
                    key = 228;
                    break;
                }
                case 90: {
                    key = 233;
                    break;
                }
                case 91: {
                    key = 39;
                    break;
                }
                case 92: {
                    key = 112;
                    break;
                }
                case 93: {
                    key = 151;
                    break;
                }
                case 94: {
                    key = 203;
                    break;
                }
                case 95: {
                    key = 101;
                    break;
                }
                case 96: {
                    key = 113;
                    break;
                }
                case 97: {
                    key = 204;
                    break;
                }
                case 98: {
                    key = 210;
                    break;
                }
                case 99: {
                    key = 70;
                    break;
                }
                case 100: {
                    key = 44;
                    break;
                }
                case 101: {
                    key = 34;
                    break;
                }
                case 102: {
                    key = 154;
                    break;
                }
                case 103: {
                    key = 33;
                    break;
                }
                case 104: {
                    key = 238;
                    break;
                }
                case 105: {
                    key = 168;
                    break;
                }
                case 106: {
                    key = 216;
                    break;
                }
                case 107: {
                    key = 155;
                    break;
                }
                case 108: {
                    key = 193;
                    break;
                }
                case 109: {
                    key = 88;
                    break;
                }
                case 110: {
                    key = 142;
                    break;
                }
                case 111: {
                    key = 14;
                    break;
                }
                case 112: {
                    key = 49;
                    break;
                }
                case 113: {
                    key = 104;
                    break;
                }
                case 114: {
                    key = 76;
                    break;
                }
                case 115: {
                    key = 132;
                    break;
                }
                case 116: {
                    key = 234;
                    break;
                }
                case 117: {
                    key = 50;
                    break;
                }
                case 118: {
                    key = 38;
                    break;
                }
                case 119: {
                    key = 232;
                    break;
                }
                case 120: {
                    key = 175;
                    break;
                }
                case 121: {
                    key = 125;
                    break;
                }
                case 122: {
                    key = 90;
                    break;
                }
                case 123: {
                    key = 208;
                    break;
                }
                case 124: {
                    key = 137;
                    break;
                }
                case 125: {
                    key = 166;
                    break;
                }
                case 126: {
                    key = 212;
                    break;
                }
                case 127: {
                    key = 19;
                    break;
                }
                case 128: {
                    key = 222;
                    break;
                }
                case 129: {
                    key = 82;
                    break;
                }
                case 130: {
                    key = 147;
                    break;
                }
                case 131: {
                    key = 94;
                    break;
                }
                case 132: {
                    key = 220;
                    break;
                }
                case 133: {
                    key = 251;
                    break;
                }
                case 134: {
                    key = 91;
                    break;
                }
                case 135: {
                    key = 80;
                    break;
                }
                case 136: {
                    key = 12;
                    break;
                }
                case 137: {
                    key = 243;
                    break;
                }
                case 138: {
                    key = 226;
                    break;
                }
                case 139: {
                    key = 198;
                    break;
                }
                case 140: {
                    key = 197;
                    break;
                }
                case 141: {
                    key = 120;
                    break;
                }
                case 142: {
                    key = 188;
                    break;
                }
                case 143: {
                    key = 0;
                    break;
                }
                case 144: {
                    key = 81;
                    break;
                }
                case 145: {
                    key = 224;
                    break;
                }
                case 146: {
                    key = 106;
                    break;
                }
                case 147: {
                    key = 148;
                    break;
                }
                case 148: {
                    key = 159;
                    break;
                }
                case 149: {
                    key = 248;
                    break;
                }
                case 150: {
                    key = 16;
                    break;
                }
                case 151: {
                    key = 43;
                    break;
                }
                case 152: {
                    key = 170;
                    break;
                }
                case 153: {
                    key = 221;
                    break;
                }
                case 154: {
                    key = 134;
                    break;
                }
                case 155: {
                    key = 97;
                    break;
                }
                case 156: {
                    key = 103;
                    break;
                }
                case 157: {
                    key = 89;
                    break;
                }
                case 158: {
                    key = 123;
                    break;
                }
                case 159: {
                    key = 60;
                    break;
                }
                case 160: {
                    key = 2;
                    break;
                }
                case 161: {
                    key = 28;
                    break;
                }
                case 162: {
                    key = 30;
                    break;
                }
                case 163: {
                    key = 144;
                    break;
                }
                case 164: {
                    key = 22;
                    break;
                }
                case 165: {
                    key = 231;
                    break;
                }
                case 166: {
                    key = 47;
                    break;
                }
                case 167: {
                    key = 71;
                    break;
                }
                case 168: {
                    key = 1;
                    break;
                }
                case 169: {
                    key = 119;
                    break;
                }
                case 170: {
                    key = 115;
                    break;
                }
                case 171: {
                    key = 83;
                    break;
                }
                case 172: {
                    key = 73;
                    break;
                }
                case 173: {
                    key = 254;
                    break;
                }
                case 174: {
                    key = 176;
                    break;
                }
                case 175: {
                    key = 64;
                    break;
                }
                case 176: {
                    key = 96;
                    break;
                }
                case 177: {
                    key = 11;
                    break;
                }
                case 178: {
                    key = 84;
                    break;
                }
                case 179: {
                    key = 219;
                    break;
                }
                case 180: {
                    key = 149;
                    break;
                }
                case 181: {
                    key = 209;
                    break;
                }
                case 182: {
                    key = 36;
                    break;
                }
                case 183: {
                    key = 116;
                    break;
                }
                case 184: {
                    key = 25;
                    break;
                }
                case 185: {
                    key = 200;
                    break;
                }
                case 186: {
                    key = 102;
                    break;
                }
                case 187: {
                    key = 165;
                    break;
                }
                case 188: {
                    key = 252;
                    break;
                }
                case 189: {
                    key = 172;
                    break;
                }
                case 190: {
                    key = 9;
                    break;
                }
                case 191: {
                    key = 77;
                    break;
                }
                case 192: {
                    key = 196;
                    break;
                }
                case 193: {
                    key = 21;
                    break;
                }
                case 194: {
                    key = 190;
                    break;
                }
                case 195: {
                    key = 57;
                    break;
                }
                case 196: {
                    key = 244;
                    break;
                }
                case 197: {
                    key = 69;
                    break;
                }
                case 198: {
                    key = 158;
                    break;
                }
                case 199: {
                    key = 160;
                    break;
                }
                case 200: {
                    key = 86;
                    break;
                }
                case 201: {
                    key = 179;
                    break;
                }
                case 202: {
                    key = 117;
                    break;
                }
                case 203: {
                    key = 23;
                    break;
                }
                case 204: {
                    key = 157;
                    break;
                }
                case 205: {
                    key = 128;
                    break;
                }
                case 206: {
                    key = 20;
                    break;
                }
                case 207: {
                    key = 7;
                    break;
                }
                case 208: {
                    key = 237;
                    break;
                }
                case 209: {
                    key = 41;
                    break;
                }
                case 210: {
                    key = 201;
                    break;
                }
                case 211: {
                    key = 167;
                    break;
                }
                case 212: {
                    key = 139;
                    break;
                }
                case 213: {
                    key = 46;
                    break;
                }
                case 214: {
                    key = 37;
                    break;
                }
                case 215: {
                    key = 3;
                    break;
                }
                case 216: {
                    key = 10;
                    break;
                }
                case 217: {
                    key = 189;
                    break;
                }
                case 218: {
                    key = 153;
                    break;
                }
                case 219: {
                    key = 240;
                    break;
                }
                case 220: {
                    key = 18;
                    break;
                }
                case 221: {
                    key = 181;
                    break;
                }
                case 222: {
                    key = 107;
                    break;
                }
                case 223: {
                    key = 141;
                    break;
                }
                case 224: {
                    key = 199;
                    break;
                }
                case 225: {
                    key = 109;
                    break;
                }
                case 226: {
                    key = 138;
                    break;
                }
                case 227: {
                    key = 129;
                    break;
                }
                case 228: {
                    key = 48;
                    break;
                }
                case 229: {
                    key = 225;
                    break;
                }
                case 230: {
                    key = 45;
                    break;
                }
                case 231: {
                    key = 253;
                    break;
                }
                case 232: {
                    key = 29;
                    break;
                }
                case 233: {
                    key = 68;
                    break;
                }
                case 234: {
                    key = 75;
                    break;
                }
                case 235: {
                    key = 227;
                    break;
                }
                case 236: {
                    key = 35;
                    break;
                }
                case 237: {
                    key = 255;
                    break;
                }
                case 238: {
                    key = 66;
                    break;
                }
                case 239: {
                    key = 150;
                    break;
                }
                case 240: {
                    key = 136;
                    break;
                }
                case 241: {
                    key = 174;
                    break;
                }
                case 242: {
                    key = 95;
                    break;
                }
                case 243: {
                    key = 51;
                    break;
                }
                case 244: {
                    key = 72;
                    break;
                }
                case 245: {
                    key = 186;
                    break;
                }
                case 246: {
                    key = 118;
                    break;
                }
                case 247: {
                    key = 133;
                    break;
                }
                case 248: {
                    key = 169;
                    break;
                }
                case 249: {
                    key = 191;
                    break;
                }
                case 250: {
                    key = 235;
                    break;
                }
                case 251: {
                    key = 31;
                    break;
                }
                case 252: {
                    key = 206;
                    break;
                }
                case 253: {
                    key = 218;
                    break;
                }
                case 254: {
                    key = 182;
                    break;
                }
                default: {
                    key = 178;
                }
            }

            int base = key;
            int mask = (seed & 255) - base;
            int initialMask = mask;
            // The low byte of seed minus the key, plus 256, gives a starting mask from 1 to 511.
            // Example: seed low byte 10 and key 4 give 262, so the first XOR can touch bit 8;
            // later masks are cut to 8 bits.
            mask += 256;
            int highMask = ((seed & '\uFFFF') >>> 8) - base;
            int initialHighMask = highMask;
            highMask += 256;

            // Rolling XOR: each decoded char feeds the next mask.
            for (int position = 0; position < chars.length; ++position) {
                chars[position] = (char) (chars[position] ^ mask);
                // The next mask mixes the just-unmasked character with a shifted copy of the
                // current mask, so characters must be processed in order, and one wrong character
                // changes all the ones after it.
                mask = chars[position] ^ (mask << 5 | mask >>> 3);
                mask &= 255;
            }

            // Interned, so equal strings from different slots share one instance.
            decodedStrings[index] = (new String(chars)).intern();
        }

        return decodedStrings[index];
    }

    /**
     * Per-cell state source for fillRandom: apply chooses the state, and fillRandom reads it with
     * getState right after.
     */
    public abstract static class Applier {
        protected BlockState state;

        {
            // An instance initializer sets the default, so getState returns air before apply has
            // ever run.
            state = Blocks.AIR.defaultState(new Object[0]);
        }

        /**
         * fillRandom passes the Random, local x, y, z and the edge flag in that order; the
         * coordinates are local and have not been mapped.
         */
        public abstract void apply(Object[] args);

        /**
         * Returns whatever the last apply call stored.
         */
        public BlockState getState(Object[] args) {
            return this.state;
        }
    }
}
