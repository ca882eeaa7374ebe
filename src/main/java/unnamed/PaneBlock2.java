/*
 * PaneBlock2 is a thin, wall-mounted block whose FACING points away from the solid block that
 * holds it. Placement picks a facing that has support. Neighbour updates drop the block when that
 * support is gone. The collision and neighbour queries rebuild the shape boxes from the current
 * state first. The constructor uses the carpet render rule and the WALL_MOUNTED biome value. The
 * block reports itself as neither a normal cube nor a full block and renders in the CUTOUT layer.
 * FACING is stored in metadata and kept horizontal.
 */
package unnamed;

import java.util.Iterator;

public class PaneBlock2 extends Block4
{
	static void clinitProxy() {
		final char[] chars = "".toCharArray();
		int i = 0;
		// each character is XOR-ed with 84 and a key that repeats every seven characters
		do {
			int key;
			switch (i % 7) {
				case 0:
					key = 67;
					break;
				case 1:
					key = 9;
					break;
				case 2:
					key = 71;
					break;
				case 3:
					key = 126;
					break;
				case 4:
					key = 45;
					break;
				case 5:
					key = 124;
					break;
				default:
					key = 18;
					break;
			}
			chars[i] = (char)(chars[i] ^ (84 ^ key));
			++i;
		} while (i < chars.length);
		final String name = new String(chars).intern();
		final Object[] args = new Object[] { name, null };
		FACING = null;
	}

	/**
	 * The facing property shared by every instance. createBlockState registers it, and it is read
	 * by placement, by the support check, by shape building and by the metadata methods.
	 */
	public static EnumArgumentType       FACING = EnumArgumentType.of(new Object[]{""});
    
    /**
     * Default facing is NORTH, the value placement falls back to when no horizontal side has
     * support.
     */
    protected PaneBlock2() {
        super(BlockRenderRule.CARPET_RULE);
        final BlockState baseState = this.stateContainer.getBaseState(new Object[0]);
        final EnumArgumentType facing = PaneBlock2.FACING;
        final Direction north = Direction.NORTH;
        final BlockState defaultState = baseState.withProperty(new Object[] { facing, north });
        this.setDefaultState(new Object[] { defaultState });
        this.setBiome(new Object[] { Biome.WALL_MOUNTED });
    }
    
    @Override
    public BoundingBox getCollisionBoundingBox(final Object[] array) {
        final World world = (World)array[0];
        final BlockPos blockPos = (BlockPos)array[1];
        final BlockState blockState = (BlockState)array[2];
        // The boxes are rebuilt from the world state at this position before the superclass
        // computes the collision box.
        this.updateConnections(new Object[] { world, blockPos });
        return super.getCollisionBoundingBox(new Object[] { world, blockPos, blockState });
    }
    
    @Override
    public BoundingBox getStateForNeighbor(final Object[] array) {
        final World world = (World)array[0];
        final BlockPos blockPos = (BlockPos)array[1];
        // The shape is refreshed the same way here, so the superclass sees boxes that match the
        // current facing.
        this.updateConnections(new Object[] { world, blockPos });
        return super.getStateForNeighbor(new Object[] { world, blockPos });
    }
    
    @Override
    public void updateConnections(final Object[] array) {
        final IBlockAccess blockAccess = (IBlockAccess)array[0];
        final BlockPos blockPos = (BlockPos)array[1];
        final int[] ids = WoodType.getIds();
        final BlockState state = blockAccess.getBlockState(new Object[] { blockPos });
        // Boxes are only added when the block at the position is this block, because only then is
        // FACING known to exist in that state.
        if (state.getBlock(new Object[0]) == this) {
            // Each box is a slab 0.125 thick that fills a full unit face of the cell. The case
            // number from PaneBlock2$FacingSwitch selects the slab.
            final float thickness = 0.125f;
            final Direction direction = (Direction)state.getValue(new Object[] { PaneBlock2.FACING });
            switch (PaneBlock2$FacingSwitch.CASES[direction.ordinal()]) {
                case 1: {
                    this.addBox(new Object[] { 0.0f, 0.0f, 1.0f - thickness, 1.0f, 1.0f, 1.0f });
                }
                case 2: {
                    this.addBox(new Object[] { 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, thickness });
                }
                case 3: {
                    this.addBox(new Object[] { 1.0f - thickness, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f });
                    break;
                }
                default:
                    break;
            }
            this.addBox(new Object[] { 0.0f, 0.0f, 0.0f, thickness, 1.0f, 1.0f });
        }
    }
    
    @Override
    public boolean isNormalCube(final Object[] array) {
        return false;
    }
    
    @Override
    public boolean isFullBlock(final Object[] array) {
        return false;
    }
    
    @Override
    public boolean canPaneConnect(final Object[] array) {
        final World world = (World)array[0];
        final BlockPos blockPos = (BlockPos)array[1];
        boolean canPlace;
        // Checks north, south, west and east in that order and stops at the first solid neighbour.
        // The result is false only when none of the four is solid.
        if (world.getBlockState(new Object[] { blockPos.north(new Object[0]) }).getBlock(new Object[0]).isSolid(new Object[0])) {
            canPlace = true;
        }
        else if (world.getBlockState(new Object[] { blockPos.south(new Object[0]) }).getBlock(new Object[0]).isSolid(new Object[0])) {
            canPlace = true;
        }
        else if (world.getBlockState(new Object[] { blockPos.west(new Object[0]) }).getBlock(new Object[0]).isSolid(new Object[0])) {
            canPlace = true;
        }
        else {
            canPlace = world.getBlockState(new Object[] { blockPos.east(new Object[0]) }).getBlock(new Object[0]).isSolid(new Object[0]);
        }
        return canPlace;
    }
    
    @Override
    public BlockState getStateForPlacement(final Object[] array) {
        final World world = (World)array[0];
        final BlockPos blockPos = (BlockPos)array[1];
        final Direction direction = (Direction)array[2];
        final float hitX = (float)array[3];
        final float hitY = (float)array[4];
        final float hitZ = (float)array[5];
        final int meta = (int)array[6];
        final Entity2 placer = (Entity2)array[7];
        WoodType.getIds();
        // The clicked face is used first when it is horizontal and the block behind it, opposite
        // that face, is solid.
        if (direction.getAxis(new Object[0]).isHorizontal(new Object[0])) {
            if (this.canConnectToSide(new Object[] { world, blockPos, direction })) {
                final BlockState baseState = this.getDefaultState(new Object[0]);
                final EnumArgumentType facing = PaneBlock2.FACING;
                return baseState.withProperty(new Object[] { facing, direction });
            }
        }
        // Otherwise the first horizontal direction in Direction.Plane.HORIZONTAL order that has a
        // solid block behind it is used.
        final Iterator iterator = Direction.Plane.HORIZONTAL.iterator();
        while (iterator.hasNext()) {
            final Direction direction2 = (Direction)iterator.next();
            if (this.canConnectToSide(new Object[] { world, blockPos, direction2 })) {
                final BlockState baseState = this.getDefaultState(new Object[0]);
                final EnumArgumentType facing2 = PaneBlock2.FACING;
                return baseState.withProperty(new Object[] { facing2, direction2 });
            }
        }
        // With no supported side the default NORTH state is returned. The neighbour check in
        // addCollisionBoxes can later drop such a block.
        return this.getDefaultState(new Object[0]);
    }
    
    @Override
    public void addCollisionBoxes(final Object[] array) {
        final World world = (World)array[0];
        final BlockPos blockPos = (BlockPos)array[1];
        final BlockState blockState = (BlockState)array[2];
        final Block4 block = (Block4)array[3];
        final Direction direction = (Direction)blockState.getValue(new Object[] { PaneBlock2.FACING });
        // The support is re-checked against the stored facing. A missing solid block drops this
        // block and notifies neighbours, and the call to super runs afterwards.
        if (!this.canConnectToSide(new Object[] { world, blockPos, direction })) {
            this.dropBlock(new Object[] { world, blockPos, blockState, 0 });
            world.notifyNeighbors(new Object[] { blockPos });
        }
        super.addCollisionBoxes(new Object[] { world, blockPos, blockState, block });
    }
    
    /**
     * Takes the world, the position and a direction. It returns whether the neighbour on the
     * opposite side of that direction is solid. For example, EAST checks the WEST neighbour.
     */
    protected boolean canConnectToSide(final Object[] array) {
        final World world = (World)array[0];
        final BlockPos blockPos = (BlockPos)array[1];
        final Direction opposite = ((Direction)array[2]).getOpposite(new Object[0]);
        return world.getBlockState(new Object[] { blockPos.offset(new Object[] { opposite }) }).getBlock(new Object[0]).isSolid(new Object[0]);
    }
    
    @Override
    public BlockRenderLayer getRenderLayer(final Object[] array) {
        // The CUTOUT layer lets fully transparent texture pixels show through instead of being
        // drawn.
        return BlockRenderLayer.CUTOUT;
    }
    
    @Override
    public BlockState getStateFromMeta(final Object[] array) {
        final int intValue = (int)array[0];
        Direction fromMeta = Direction.byIndex(new Object[] { intValue });
        // Vertical results from byIndex are replaced with NORTH, so FACING stays horizontal, the
        // same rule the placement code follows.
        if (fromMeta.getAxis(new Object[0]) == Direction.Axis.Y) {
            fromMeta = Direction.NORTH;
        }
        final BlockState baseState = this.getDefaultState(new Object[0]);
        final EnumArgumentType facing = PaneBlock2.FACING;
        final Direction direction = fromMeta;
        return baseState.withProperty(new Object[] { facing, direction });
    }
    
    @Override
    public int getMetaFromState(final Object[] array) {
        final BlockState blockState = (BlockState)array[0];
        final Direction direction = (Direction)blockState.getValue(new Object[] { PaneBlock2.FACING });
        // The direction index is the stored metadata, the value getStateFromMeta reads back.
        return direction.getIndex(new Object[0]);
    }
    
    @Override
    protected BlockStateContainer createBlockState(final Object[] array) {
        return new BlockStateContainer(this, PaneBlock2.FACING);
    }
}
