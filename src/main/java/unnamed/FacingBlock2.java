/*
 * FacingBlock2 keeps a horizontal FACING direction in its state, with NORTH as the default. It
 * uses that direction both to shape the block and to find the block that holds it up.
 * updateConnections adds a full unit box, then a 0.125-thick slab on one side, chosen through
 * FacingBlock2$FacingSwitch. addCollisionBoxes drops the block when the neighbour opposite the
 * facing is not occluding. The metadata methods keep FACING horizontal by replacing vertical
 * values with NORTH.
 */
package unnamed;

public class FacingBlock2 extends ExtendedBlock
{
	static void clinitProxy() {
		final char[] chars = "".toCharArray();
		int i = 0;
		// each character is XOR-ed with 120 and a key that repeats every seven characters
		do {
			int key;
			switch (i % 7) {
				case 0:
					key = 93;
					break;
				case 1:
					key = 21;
					break;
				case 2:
					key = 112;
					break;
				case 3:
					key = 43;
					break;
				case 4:
					key = 20;
					break;
				case 5:
					key = 60;
					break;
				default:
					key = 35;
					break;
			}
			chars[i] = (char)(chars[i] ^ (120 ^ key));
			++i;
		} while (i < chars.length);
		final String name = new String(chars).intern();
		final Object[] args = new Object[] { name, null };
		FACING = null;
	}

	/**
	 * The facing property shared by every instance. createBlockState registers it, and the
	 * constructor, the shape code, the support check and the metadata methods all read it.
	 */
	public static EnumArgumentType     FACING = EnumArgumentType.of(new Object[]{""});
    
    public FacingBlock2() {
        final BlockState baseState = this.stateContainer.getBaseState(new Object[0]);
        final EnumArgumentType facing = FacingBlock2.FACING;
        final Direction north = Direction.NORTH;
        final BlockState defaultState = baseState.withProperty(new Object[] { facing, north });
        this.setDefaultState(new Object[] { defaultState });
    }
    
    @Override
    public void updateConnections(final Object[] array) {
        final IBlockAccess blockAccess = (IBlockAccess)array[0];
        final BlockPos blockPos = (BlockPos)array[1];
        // The facing is read from the world's current state at the position, not from a state
        // argument. The block there therefore has to carry FACING.
        final Direction direction = (Direction)blockAccess.getBlockState(new Object[] { blockPos }).getValue(new Object[] { FacingBlock2.FACING });
        final int[] ids = WoodType.getIds();
        // The slab spans heights 0.28125 to 0.78125, a band 0.5 tall, and is 0.125 thick toward
        // the face it sits on.
        final float bottom = 0.28125f;
        final float top = 0.78125f;
        final float min = 0.0f;
        final float max = 1.0f;
        final float thickness = 0.125f;
        // The full unit box is added first, before any facing is checked, so it is present for
        // every direction.
        this.addBox(new Object[] { 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f });
        switch (FacingBlock2$FacingSwitch.CASES[direction.ordinal()]) {
            case 1: {
                // For NORTH the slab covers the whole width in x and spans z from 0.875 to 1.0.
                this.addBox(new Object[] { min, bottom, 1.0f - thickness, max, top, 1.0f });
                break;
            }
            case 2: {
                this.addBox(new Object[] { min, bottom, 0.0f, max, top, thickness });
                break;
            }
            case 3: {
                // For WEST the slab spans x from 0.875 to 1.0 and covers the whole depth in z.
                this.addBox(new Object[] { 1.0f - thickness, bottom, min, 1.0f, top, max });
                break;
            }
            case 4: {
                this.addBox(new Object[] { 0.0f, bottom, min, thickness, top, max });
                break;
            }
            default:
                break;
        }
    }
    
    @Override
    public void addCollisionBoxes(final Object[] array) {
        final World world = (World)array[0];
        final BlockPos blockPos = (BlockPos)array[1];
        final BlockState blockState = (BlockState)array[2];
        final Block4 block = (Block4)array[3];
        // The supporting block lies opposite the facing. For example, a block facing NORTH checks
        // its SOUTH neighbour.
        final Direction opposite = ((Direction)blockState.getValue(new Object[] { FacingBlock2.FACING })).getOpposite(new Object[0]);
        final BlockPos offset = blockPos.offset(new Object[] { opposite });
        final BlockRenderRule material = world.getBlockState(new Object[] { offset }).getBlock(new Object[0]).getMaterial(new Object[0]);
        // A non-occluding support drops the block and notifies neighbours. The call to super then
        // runs in both cases.
        if (!material.isOccluding(new Object[0])) {
            this.dropBlock(new Object[] { world, blockPos, blockState, 0 });
            world.notifyNeighbors(new Object[] { blockPos });
        }
        super.addCollisionBoxes(new Object[] { world, blockPos, blockState, block });
    }
    
    @Override
    public BlockState getStateFromMeta(final Object[] array) {
        final int intValue = (int)array[0];
        Direction fromMeta = Direction.byIndex(new Object[] { intValue });
        // byIndex can give UP or DOWN. These become NORTH, so FACING only ever holds a horizontal
        // value.
        if (fromMeta.getAxis(new Object[0]) == Direction.Axis.Y) {
            fromMeta = Direction.NORTH;
        }
        final BlockState baseState = this.getDefaultState(new Object[0]);
        final EnumArgumentType facing = FacingBlock2.FACING;
        final Direction direction = fromMeta;
        return baseState.withProperty(new Object[] { facing, direction });
    }
    
    @Override
    public int getMetaFromState(final Object[] array) {
        final BlockState blockState = (BlockState)array[0];
        final Direction direction = (Direction)blockState.getValue(new Object[] { FacingBlock2.FACING });
        // The direction's index is the metadata, the value that byIndex turns back into the same
        // direction.
        return direction.getIndex(new Object[0]);
    }
    
    @Override
    protected BlockStateContainer createBlockState(final Object[] array) {
        return new BlockStateContainer(this, FacingBlock2.FACING);
    }
}
