/*
 * Defines a thin, directional pane block whose state combines a facing, read through stateHolder,
 * with three boolean properties. connectedNorth acts as an open flag: activation toggles it, an
 * open pane has no bounding box and is pathfindable, and the flag is packed into metadata along
 * with connectedSouth and the facing. connectedWest is not stored in metadata; getActualState sets
 * it when a WALL sits beside the pane along its axis. Powered neighbors flip both stored flags
 * together, playing event 1003 or 1006, and also mirror redstone power into connectedSouth.
 */
package unnamed;

public class PaneBlock extends AbstractHolderBlock {

    /**
     * Shared static properties act as keys into every pane state and are registered in
     * createBlockState.
     */
    public static BooleanArgumentType connectedNorth = BooleanArgumentType.create(new Object[]{""});
    public static BooleanArgumentType connectedSouth = BooleanArgumentType.create(new Object[]{""});
    public static BooleanArgumentType connectedWest = BooleanArgumentType.create(new Object[]{""});

    public PaneBlock(ConfigHolder config) {
        super(BlockRenderRule.PANE_RULE, config.getProperties(new Object[0]));
        // The default state starts with all three flags false, and the facing keeps whatever the
        // base state holds.
        this.setDefaultState(new Object[]{this.stateContainer.getBaseState(new Object[0])
                .with(new Object[]{PaneBlock.connectedNorth, false})
                .with(new Object[]{PaneBlock.connectedSouth, false})
                .with(new Object[]{PaneBlock.connectedWest, false})});
        this.setBiome(new Object[]{Biome.PANE});
    }

    @Override
    public BlockState getActualState(final Object[] args) {
        BlockState state = (BlockState) args[0];
        final IBlockAccess worldIn = (IBlockAccess) args[1];
        final BlockPos pos = (BlockPos) args[2];
        // The axis of the facing decides which pair of neighbors is checked: north and south for
        // Z, west and east for X.
        final Direction.Axis axis = ((Direction) state.get(new Object[]{PaneBlock.stateHolder})).getAxis(new Object[0]);
        // The state is returned unchanged unless a WALL is next to the pane on either side along
        // its axis. For example, an X-axis pane with a WALL to its east fails this test, and
        // connectedWest becomes true.
        if ((axis != Direction.Axis.Z || (worldIn.getBlockState(new Object[]{pos.north(new Object[0])}).getBlock(new Object[0]) != Blocks.WALL && worldIn.getBlockState(new Object[]{pos.south(new Object[0])}).getBlock(new Object[0]) != Blocks.WALL)) && (axis != Direction.Axis.X || (worldIn.getBlockState(new Object[]{pos.west(new Object[0])}).getBlock(new Object[0]) != Blocks.WALL && worldIn.getBlockState(new Object[]{pos.east(new Object[0])}).getBlock(new Object[0]) != Blocks.WALL))) {
            return state;
        }
        // This method only ever writes true, so it never clears connectedWest.
        state = state.with(new Object[]{PaneBlock.connectedWest, true});
        return state;
    }

    @Override
    public boolean canPlaceAt(final Object[] args) {
        final World world = (World) args[0];
        final BlockPos pos = (BlockPos) args[1];
        boolean result = true;
        // The block below must have an occluding material; only then is the parent's placement
        // rule consulted, and otherwise placement is refused.
        if (world.getBlockState(new Object[]{pos.down(new Object[0])}).getBlock(new Object[0]).getMaterial(new Object[0]).isOccluding(new Object[0])) {
            result = super.canPlaceAt(new Object[]{world, pos});
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public BoundingBox getBoundingBox(final Object[] args) {
        final World world = (World) args[0];
        final BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];
        BoundingBox box;
        // An open pane (connectedNorth true) has no bounding box, so null is returned.
        if ((Boolean) state.get(new Object[]{PaneBlock.connectedNorth})) {
            box = null;
        } else {
            final Direction.Axis axis = ((Direction) state.get(new Object[]{PaneBlock.stateHolder})).getAxis(new Object[0]);
            // A closed pane is a slab 0.25 thick, centered in the block and 1.5 high. At pos (10,
            // 64, 5) on the Z axis it spans x 10 to 11, y 64 to 65.5 and z 5.375 to 5.625.
            if (axis == Direction.Axis.Z) {
                box = new BoundingBox(pos.getX(new Object[0]), pos.getY(new Object[0]), pos.getZ(new Object[0]) + 0.375f, pos.getX(new Object[0]) + 1, pos.getY(new Object[0]) + 1.5f, pos.getZ(new Object[0]) + 0.625f);
            } else {
                box = new BoundingBox(pos.getX(new Object[0]) + 0.375f, pos.getY(new Object[0]), pos.getZ(new Object[0]), pos.getX(new Object[0]) + 0.625f, pos.getY(new Object[0]) + 1.5f, pos.getZ(new Object[0]) + 1);
            }
        }
        return box;
    }

    @Override
    public void addCollisionBoxes(final Object[] args) {
        final IBlockAccess world = (IBlockAccess) args[0];
        final BlockPos pos = (BlockPos) args[1];
        ConfigHolder.getValues();

        // Collision uses the same centered 0.375 to 0.625 slab in block-local units, but it is
        // only 1.0 high and does not depend on connectedNorth.
        if (((Direction) world.getBlockState(new Object[]{pos}).get(new Object[]{PaneBlock.stateHolder})).getAxis(new Object[0]) == Direction.Axis.Z) {
            this.addBox(new Object[]{0.0f, 0.0f, 0.375f, 1.0f, 1.0f, 0.625f});
        } else {
            this.addBox(new Object[]{0.375f, 0.0f, 0.0f, 0.625f, 1.0f, 1.0f});
        }
    }

    @Override
    public boolean isOpaqueCube(final Object[] args) {
        return false;
    }

    @Override
    public boolean isFullCube(final Object[] args) {
        return false;
    }

    @Override
    public boolean isPathfindable(final Object[] args) {
        final IBlockAccess world = (IBlockAccess) args[0];
        final BlockPos pos = (BlockPos) args[1];
        // Entities may path through the pane exactly when connectedNorth is set.
        return (Boolean) world.getBlockState(new Object[]{pos}).get(new Object[]{PaneBlock.connectedNorth});
    }

    @Override
    public BlockState getStateForPlacement(final Object[] args) {
        final World worldIn = (World) args[0];
        final BlockPos pos = (BlockPos) args[1];
        final Direction facing = (Direction) args[2];
        final float hitX = (float) args[3];
        final float hitY = (float) args[4];
        final float hitZ = (float) args[5];
        final int meta = (int) args[6];
        final BlockContext placer = (BlockContext) args[7];
        // The facing comes from the placer's horizontal facing. The clicked side, hit point and
        // meta are read but not used, and all three flags start false.
        return this.getDefaultState(new Object[0]).with(new Object[]{PaneBlock.stateHolder, placer.getHorizontalFacing(new Object[0])}).with(new Object[]{PaneBlock.connectedNorth, false}).with(new Object[]{PaneBlock.connectedSouth, false}).with(new Object[]{PaneBlock.connectedWest, false});
    }

    @Override
    public boolean onBlockActivated(final Object[] args) {
        World worldIn = (World) args[0];
        final BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];
        final Player2 playerIn = (Player2) args[3];
        final Direction facing = (Direction) args[4];
        final float hitX = (float) args[5];
        final float hitY = (float) args[6];
        final float hitZ = (float) args[7];
        ConfigHolder.getValues();
        // Closing only clears connectedNorth and leaves the facing as it was.
        if ((Boolean) state.get(new Object[]{PaneBlock.connectedNorth})) {
            state = state.with(new Object[]{PaneBlock.connectedNorth, false});
            worldIn.setBlockState(new Object[]{pos, state, 2});
        } else {
            // When opening, the player's yaw gives a facing, and a pane facing the opposite way is
            // turned to match the player's facing.
            final double yaw = playerIn.rotationYaw;
            final Direction playerFacing = Direction.fromAngle(new Object[]{yaw});
            if (state.get(new Object[]{PaneBlock.stateHolder}) == playerFacing.getOpposite(new Object[0])) {
                state = state.with(new Object[]{PaneBlock.stateHolder, playerFacing});
            }
            state = state.with(new Object[]{PaneBlock.connectedNorth, true});
            worldIn.setBlockState(new Object[]{pos, state, 2});
        }
        // The event follows the new state, 1003 after opening and 1006 after closing, with the
        // player as the source.
        final int eventId = (Boolean) state.get(new Object[]{PaneBlock.connectedNorth}) ? 1003 : 1006;
        worldIn.playEvent(new Object[]{playerIn, eventId, pos, 0});
        return true;
    }

    @Override
    public void neighborChanged(final Object[] args) {
        World worldIn = (World) args[0];
        final BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];
        final Block4 neighbor = (Block4) args[3];
        ConfigHolder.getValues();
        // Power reactions run only on the server, and only when the changed neighbor can provide
        // power.
        if (!worldIn.isRemote) {
            boolean powered = worldIn.isBlockPowered(new Object[]{pos});
            if (neighbor.canProvidePower(new Object[0])) {
                // When both flags are false, both are set true and event 1003 plays with no player
                // as the source.
                if (!(Boolean) state.get(new Object[]{PaneBlock.connectedNorth}) && !(Boolean) state.get(new Object[]{PaneBlock.connectedSouth})) {
                    BlockState newState = state.with(new Object[]{PaneBlock.connectedNorth, true});
                    newState = newState.with(new Object[]{PaneBlock.connectedSouth, true});
                    worldIn.setBlockState(new Object[]{pos, newState, 2});
                    worldIn.playEvent(new Object[]{null, 1003, pos, 0});
                }
                // When both flags are true, both are cleared and event 1006 plays with no player
                // as the source.
                if ((Boolean) state.get(new Object[]{PaneBlock.connectedNorth}) && (Boolean) state.get(new Object[]{PaneBlock.connectedSouth})) {
                    BlockState newState = state.with(new Object[]{PaneBlock.connectedNorth, false});
                    newState = newState.with(new Object[]{PaneBlock.connectedSouth, false});
                    worldIn.setBlockState(new Object[]{pos, newState, 2});
                    worldIn.playEvent(new Object[]{null, 1006, pos, 0});
                }
                // connectedSouth is set to whether pos is powered, and it is written only when the
                // two differ.
                if (powered != (Boolean) state.get(new Object[]{PaneBlock.connectedSouth})) {
                    final BlockState newState = state.with(new Object[]{PaneBlock.connectedSouth, powered});
                    worldIn.setBlockState(new Object[]{pos, newState, 2});
                }
            }
        }
    }

    @Override
    public boolean shouldSideBeRendered(final Object[] args) {
        final IBlockAccess world = (IBlockAccess) args[0];
        final BlockPos pos = (BlockPos) args[1];
        final Direction side = (Direction) args[2];
        // Every side is drawn, whatever the neighbors are.
        return true;
    }

    @Override
    public BlockState getStateFromMeta(final Object[] args) {
        final int meta = (int) args[0];
        // Bit 0x4 gives connectedNorth and bit 0x8 gives connectedSouth. The whole meta value is
        // passed to byHorizontalIndex for the facing, and connectedWest keeps its default.
        return this.getDefaultState(new Object[0]).with(new Object[]{PaneBlock.stateHolder, Direction.byHorizontalIndex(new Object[]{meta})}).with(new Object[]{PaneBlock.connectedNorth, (meta & 0x4) != 0x0}).with(new Object[]{PaneBlock.connectedSouth, (meta & 0x8) != 0x0});
    }

    @Override
    public int getMetaFromState(final Object[] args) {
        final BlockState state = (BlockState) args[0];
        // The horizontal index fills the low bits, then 0x8 is ORed in for connectedSouth and 0x4
        // for connectedNorth. For example, index 2 with only connectedNorth set gives 2 | 4 = 6.
        int meta = 0;
        meta |= ((Direction) state.get(new Object[]{PaneBlock.stateHolder})).getHorizontalIndex(new Object[0]);
        if ((Boolean) state.get(new Object[]{PaneBlock.connectedSouth})) {
            meta |= 0x8;
        }
        if ((Boolean) state.get(new Object[]{PaneBlock.connectedNorth})) {
            meta |= 0x4;
        }
        return meta;
    }

    @Override
    protected BlockStateContainer createBlockState(final Object[] args) {
        // Registers stateHolder and the three flags as this block's properties, which are the
        // properties the get and with calls above read and write.
        return new BlockStateContainer(this, PaneBlock.stateHolder, PaneBlock.connectedNorth, PaneBlock.connectedSouth, PaneBlock.connectedWest);
    }

    /**
     * Walks an encoded string chunk by chunk and XORs each char with 0x6C combined with a key part
     * chosen by its position mod 7. Each result is interned into data.
     */
    static void initStatics() {
        final String[] data = new String[3];
        int count = 0;
        final String encoded = "";
        final int encodedLength = encoded.length();
        // Only the first chunk has a fixed length of 7; later lengths are read from the encoded
        // string itself.
        int chunkLength = 7;
        int offset = -1;
        while (true) {
            // The increment steps over the length char in front of each chunk, which is why offset
            // starts at -1: the first chunk then begins at 0.
            offset++;
            final char[] chunk = encoded.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            do {
                int keyPart;
                switch (index % 7) {
                    case 0: {
                        keyPart = 92;
                        break;
                    }
                    case 1: {
                        keyPart = 106;
                        break;
                    }
                    case 2: {
                        keyPart = 35;
                        break;
                    }
                    case 3: {
                        keyPart = 69;
                        break;
                    }
                    case 4: {
                        keyPart = 73;
                        break;
                    }
                    case 5: {
                        keyPart = 14;
                        break;
                    }
                    default: {
                        keyPart = 58;
                        break;
                    }
                }
                // The key repeats every seven chars, so chars 0 and 7 of a chunk share the same
                // key part.
                chunk[index] ^= (char) (0x6C ^ keyPart);
                index++;
            } while (index < chunk.length);
            data[count++] = new String(chunk).intern();
            // Moves offset onto the length char that follows this chunk.
            offset += chunkLength;
            if (offset < encodedLength) {
                // the next chunk's length is stored before it
                chunkLength = encoded.charAt(offset);
            } else {
                // Once no encoded data remains, the three static properties are set to null and
                // the method returns.
                PaneBlock.connectedNorth = null;
                PaneBlock.connectedSouth = null;
                PaneBlock.connectedWest = null;
                return;
            }
        }
    }
}
