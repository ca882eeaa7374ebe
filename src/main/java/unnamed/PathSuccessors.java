/*
 * Finds the walkable neighbours of a path node for an entity on a block grid. prepare() saves the
 * searching flag and finish() restores it, because expandNode() clears that flag when it lifts a
 * swimming entity's start node to the top of its water column. successors() asks stepNode() for
 * the four horizontal neighbours. stepNode() calls walkCost(), which passes the entity's box size
 * and flags to the static classifyMove(), and uses the results to step up one block or drop down
 * to the ground. classifyMove() scans the blocks in the box and returns 2 or 1 when the position
 * is open, otherwise 0 or a negative code.
 */
package unnamed;

/**
 * Path successors for the pathfinding algorithm. This class gets the
 * successor nodes around an entity.
 */
public class PathSuccessors extends ActionBase {

    private boolean diagonalAllowed;
    private boolean cornerCutting;
    /**
     * When true, stepNode() rejects a neighbour whose fall ends above water. expandNode() may
     * clear it, and finish() puts back the copy saved in prepare().
     */
    private boolean searching;
    /**
     * Only when this is set does expandNode() lift a start node that is in water.
     */
    private boolean enabled;
    /**
     * Copy of searching taken in prepare(). finish() writes it back, so a change made by
     * expandNode() lasts for one run only.
     */
    private boolean savedSearching;

    @Override
    public void prepare(Object[] args) {
        IBlockAccess blockAccess = (IBlockAccess) args[0];
        Entity3 entity = (Entity3) args[1];
        // Only the block access and the entity are forwarded. Any further elements of args are
        // ignored.
        super.prepare(new Object[] { blockAccess, entity });
        this.savedSearching = this.searching;
    }

    @Override
    public void finish(Object[] args) {
        super.finish(new Object[] {});
        this.searching = this.savedSearching;
    }

    @Override
    public Anchor expandNode(Object[] args) {
        Entity3 entity = (Entity3) args[0];
        entityArray();
        // Adding 0.5 before flooring rounds the box bottom. An entity at 64.3 gives 64.8, which
        // floors to node y 64, while one at 64.6 gives 65.1, which floors to 65.
        int nodeY = MathHelper.floor(new Object[] { entity.getBoundingBox(new Object[] {}).minY + 0.5D });
        if (this.enabled && entity.isInWater(new Object[] {})) {
            int y = (int) entity.getBoundingBox(new Object[] {}).minY;

            BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(MathHelper.floor(new Object[] { entity.posX }), y, MathHelper.floor(new Object[] { Double.valueOf(entity.posZ) }));
            Block4 block = this.blockAccess.getBlockState(new Object[] { pos }).getBlock(new Object[] {});
            // Climbs until the first block that is neither still nor flowing water. For example,
            // with water at y 60 and 61 and air at 62, the start node gets y 62.
            while (block == Blocks.FLOWING_WATER || block == Blocks.WATER) {
                y++;
                pos.set(new Object[] { MathHelper.floor(new Object[] { entity.posX }), y, MathHelper.floor(new Object[] { entity.posZ }) });
                block = this.blockAccess.getBlockState(new Object[] { pos }).getBlock(new Object[] {});
            }
            nodeY = y;

            // Turns off the water rejection in stepNode() for the rest of this run, so the path
            // can leave the water.
            this.searching = false;
        }

        // x and z come from the box corner, which matches nodeAt() subtracting half the width from
        // a centre position.
        int nodeX = MathHelper.floor(new Object[] { entity.getBoundingBox(new Object[] {}).minX });
        int nodeZ = MathHelper.floor(new Object[] { entity.getBoundingBox(new Object[] {}).minZ });
        return this.createNode(new Object[] { Integer.valueOf(nodeX), Integer.valueOf(nodeY), Integer.valueOf(nodeZ) });
    }

    /** Gets the node at a position, offset by half the entity's width. */
    @Override
    public Anchor nodeAt(Object[] args) {
        Entity3 entity = (Entity3) args[0];
        double x = ((Double) args[1]).doubleValue();
        double y = ((Double) args[2]).doubleValue();
        double z = ((Double) args[3]).doubleValue();
        // For an entity 0.6 wide at x 10.5, 10.5 - 0.3 = 10.2 floors to node x 10. The same offset
        // applies to z but not to y.
        int nodeX = MathHelper.floor(new Object[] { Double.valueOf(x - entity.width / 2.0F) });
        int nodeY = MathHelper.floor(new Object[] { Double.valueOf(y) });
        int nodeZ = MathHelper.floor(new Object[] { Double.valueOf(z - entity.width / 2.0F) });
        return this.createNode(new Object[] { Integer.valueOf(nodeX), Integer.valueOf(nodeY), Integer.valueOf(nodeZ) });
    }

    /**
     * Gets the four horizontal neighbours of the current node and stores those
     * that are not visited and closer to the target than the maximum distance.
     */
    @Override
    public int successors(Object[] args) {
        // output needs room for four entries. It is filled from index 0, and the number of used
        // slots is returned.
        Anchor[] output = (Anchor[]) args[0];
        Entity3 entity = (Entity3) args[1];
        Anchor current = (Anchor) args[2];
        Anchor target = (Anchor) args[3];
        float maxDistance = ((Float) args[4]).floatValue();
        entityArray();
        int count = 0;
        int stepHeight = 0;

        // Allow stepping up one block when the space above the current node is open
        if (this.walkCost(new Object[] { entity, Integer.valueOf(current.xCoord), Integer.valueOf(current.yCoord + 1), Integer.valueOf(current.zCoord) }) == 1) {
            stepHeight = 1;
        }

        // Neighbours are tried and stored in the fixed order +z, -x, +x, -z.
        Anchor nodeZPos = this.stepNode(new Object[] { entity, Integer.valueOf(current.xCoord), Integer.valueOf(current.yCoord), Integer.valueOf(current.zCoord + 1), Integer.valueOf(stepHeight) });
        Anchor nodeXNeg = this.stepNode(new Object[] { entity, Integer.valueOf(current.xCoord - 1), Integer.valueOf(current.yCoord), Integer.valueOf(current.zCoord), Integer.valueOf(stepHeight) });
        Anchor nodeXPos = this.stepNode(new Object[] { entity, Integer.valueOf(current.xCoord + 1), Integer.valueOf(current.yCoord), Integer.valueOf(current.zCoord), Integer.valueOf(stepHeight) });
        Anchor nodeZNeg = this.stepNode(new Object[] { entity, Integer.valueOf(current.xCoord), Integer.valueOf(current.yCoord), Integer.valueOf(current.zCoord - 1), Integer.valueOf(stepHeight) });

        // A neighbour is kept only if stepNode() gave a node, that node is not marked visited, and
        // it is strictly nearer to the target than maxDistance.
        if (nodeZPos != null && !nodeZPos.visited && nodeZPos.distanceTo(new Object[] { target }) < maxDistance) {
            output[count++] = nodeZPos;
        }

        if (nodeXNeg != null && !nodeXNeg.visited && nodeXNeg.distanceTo(new Object[] { target }) < maxDistance) {
            output[count++] = nodeXNeg;
        }

        if (nodeXPos != null && !nodeXPos.visited && nodeXPos.distanceTo(new Object[] { target }) < maxDistance) {
            output[count++] = nodeXPos;
        }

        if (nodeZNeg != null && !nodeZNeg.visited && nodeZNeg.distanceTo(new Object[] { target }) < maxDistance) {
            output[count++] = nodeZNeg;
        }

        // Flips a static flag on Entity3 once per call, whatever was found.
        Entity3.setToggled(!Entity3.isToggled());
        return count;
    }

    /**
     * Checks a neighbouring position with walkCost() and returns its node, or
     * null.
     */
    private Anchor stepNode(Object[] args) {
        Entity3 entity = (Entity3) args[0];
        int x = ((Integer) args[1]).intValue();
        int y = ((Integer) args[2]).intValue();
        int z = ((Integer) args[3]).intValue();
        int stepHeight = ((Integer) args[4]).intValue();
        Anchor node = null;
        entityArray();
        int cost = this.walkCost(new Object[] { entity, Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(z) });
        // Code 2, a trapdoor met with no obstruction, returns the node at once and skips the
        // step-up and the fall checks.
        if (cost == 2) {
            return this.createNode(new Object[] { Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(z) });
        }

        if (cost == 1) {
            node = this.createNode(new Object[] { Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(z) });
        }

        // Step-up is not tried for codes -3 and -4, and is used only when the raised cell is open.
        // With stepHeight 0 this checks the same cell again. With stepHeight 1, a blocked
        // neighbour such as a one-block ledge gets a node one block higher.
        if (cost != -3 && cost != -4 && this.walkCost(new Object[] { entity, Integer.valueOf(x), Integer.valueOf(y + stepHeight), Integer.valueOf(z) }) == 1) {
            node = this.createNode(new Object[] { Integer.valueOf(x), Integer.valueOf(y + stepHeight), Integer.valueOf(z) });
            y += stepHeight;
        }

        if (node != null) {
            int fallDistance = 0;
            int belowCost = 0;
            // Drops while the cell below is open. With getMaxFallHeight() of 3 the node may move
            // down three blocks, and if a fourth open cell lies below, null is returned. Reaching
            // y 0 also returns null.
            while (y > 0) {
                belowCost = this.walkCost(new Object[] { entity, Integer.valueOf(x), Integer.valueOf(y - 1), Integer.valueOf(z) });
                // Water below rejects the neighbour only while searching. Otherwise code -1 ends
                // the fall just as solid ground does.
                if (this.searching && belowCost == -1) {
                    return null;
                }

                if (belowCost != 1) {
                    break;
                }

                if (fallDistance++ >= entity.getMaxFallHeight(new Object[] {})) {
                    return null;
                }

                --y;
                if (y <= 0) {
                    return null;
                }

                node = this.createNode(new Object[] { Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(z) });
            }

            // A cell with code -2 under the final position makes the neighbour unusable. belowCost
            // stays 0 when the loop never ran.
            if (belowCost == -2) {
                return null;
            }
        }

        return node;
    }

    /**
     * Gets the safety of walking to a certain position, returns an integer
     * signifying type of safety.
     */
    private int walkCost(Object[] args) {
        Entity3 entity = (Entity3) args[0];
        int x = ((Integer) args[1]).intValue();
        int y = ((Integer) args[2]).intValue();
        int z = ((Integer) args[3]).intValue();
        // Each call reads the current flag values, so a change to searching made by expandNode()
        // applies to the calls that follow it.
        return classifyMove(new Object[] { this.blockAccess, entity, Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(z), this.sizeX, this.sizeY, sizeZ, Boolean.valueOf(this.searching), Boolean.valueOf(this.cornerCutting), Boolean.valueOf(this.diagonalAllowed) });
    }

    /**
     * Returns 2 or 1 for an open position, otherwise 0 or a negative code for
     * the kind of obstacle.
     */
    public static int classifyMove(Object[] args) {
        IBlockAccess blockAccess = (IBlockAccess) args[0];
        Entity3 entity = (Entity3) args[1];
        int x = ((Integer) args[2]).intValue();
        int y = ((Integer) args[3]).intValue();
        int z = ((Integer) args[4]).intValue();
        int sizeX = ((Integer) args[5]).intValue();
        int sizeY = ((Integer) args[6]).intValue();
        int sizeZ = ((Integer) args[7]).intValue();
        boolean searching = ((Boolean) args[8]).booleanValue();
        boolean cornerCutting = ((Boolean) args[9]).booleanValue();
        boolean diagonal = ((Boolean) args[10]).booleanValue();
        boolean passable = false;
        BlockPos entityPos = new BlockPos(entity);
        BlockPos.MutableBlockPos checkPos = new BlockPos.MutableBlockPos();
        entityArray();

        int checkX = x;
        // Visits every cell from (x, y, z) up to, but not including, x+sizeX, y+sizeY and z+sizeZ.
        // A size of 0 on any axis skips the scan and gives 1.
        while (checkX < x + sizeX) {
            int checkY = y;
            while (checkY < y + sizeY) {
                int checkZ = z;
                while (checkZ < z + sizeZ) {
                    checkPos.set(new Object[] { Integer.valueOf(checkX), Integer.valueOf(checkY), Integer.valueOf(checkZ) });
                    Block4 block = blockAccess.getBlockState(new Object[] { checkPos }).getBlock(new Object[] {});
                    // Blocks whose render rule is NO_RULE are skipped and never block the
                    // position.
                    if (block.getRenderRule(new Object[] {}) != BlockRenderRule.NO_RULE) {
                        // Trapdoors only mark the position passable. They still go through the
                        // checks below and return -4 if they are not passable.
                        if (block != Blocks.TRAPDOOR && block != Blocks.IRON_TRAPDOOR) {
                            // Water returns -1 at once, before any later cell is checked.
                            if (block == Blocks.FLOWING_WATER || block == Blocks.WATER) {
                                return -1;
                            }

                            if (block instanceof BlockUtils && block.getRenderRule(new Object[] {}) == BlockRenderRule.SHADOWED_RULE) {
                                return 0;
                            }
                        } else {
                            passable = true;
                        }

                        // This test reads entity.world rather than the blockAccess argument. An
                        // AbstractBlock cell gives -3 only when neither the entity's own block nor
                        // the one below it is an AbstractBlock. Otherwise the cell counts as open.
                        if (entity.world.getBlockState(new Object[] { checkPos }).getBlock(new Object[] {}) instanceof AbstractBlock) {
                            if (!(entity.world.getBlockState(new Object[] { entityPos }).getBlock(new Object[] {}) instanceof AbstractBlock) && !(entity.world.getBlockState(new Object[] { entityPos.down(new Object[] {}) }).getBlock(new Object[] {}) instanceof AbstractBlock)) {
                                return -3;
                            }
                        } else if (!block.isPassable(new Object[] { blockAccess, checkPos }) && (!(block instanceof BlockUtils) || block.getRenderRule(new Object[] {}) != BlockRenderRule.SHADOWED_RULE)) {
                            // The order of these checks decides the code. Fences, panes and walls
                            // give -3, and blocking trapdoors give -4. Any other block not using
                            // GLASS_RULE gives 0. A GLASS_RULE block gives -2 unless the entity is
                            // in lava, in which case the cell counts as open.
                            if (block instanceof FenceBlock || block instanceof PaneBlock || block instanceof Wall) {
                                return -3;
                            }

                            if (block == Blocks.TRAPDOOR || block == Blocks.IRON_TRAPDOOR) {
                                return -4;
                            }

                            if (block.getRenderRule(new Object[] {}) != BlockRenderRule.GLASS_RULE) {
                                return 0;
                            }

                            if (!entity.isInLava(new Object[] {})) {
                                return -2;
                            }
                        }
                    }
                    checkZ++;
                }
                checkY++;
            }
            checkX++;
        }

        // 2 means a trapdoor was met without an earlier return. 1 means nothing blocked the
        // position.
        if (passable) {
            return 2;
        } else {
            return 1;
        }
    }

    public void setDiagonal(Object[] args) {
        this.diagonalAllowed = ((Boolean) args[0]).booleanValue();
    }

    public void setCornerCutting(Object[] args) {
        this.cornerCutting = ((Boolean) args[0]).booleanValue();
    }

    /**
     * A value set between prepare() and finish() is replaced by the copy that finish() restores.
     */
    public void setSearching(Object[] args) {
        this.searching = ((Boolean) args[0]).booleanValue();
    }

    /**
     * Takes effect at the next expandNode() call.
     */
    public void setEnabled(Object[] args) {
        this.enabled = ((Boolean) args[0]).booleanValue();
    }

    public boolean isDiagonal(Object[] args) {
        return this.diagonalAllowed;
    }

    public boolean isEnabled(Object[] args) {
        return this.enabled;
    }

    public boolean isSearching(Object[] args) {
        return this.searching;
    }
}
