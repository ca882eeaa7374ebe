/*
 * AgedBlock adds an integer age property to the block state and drops itself when the block
 * underneath loses its support. The constructor sets age 0 as the default state. The age travels
 * one-to-one between state and metadata through getStateFromMeta and getMetaFromState.
 * addCollisionBoxes re-checks the block below each time it runs.
 */
package unnamed;

public class AgedBlock extends ExtendedBlock
{
	static void clinitProxy() {
		final char[] chars = "".toCharArray();
		int i = 0;
		// each character is XOR-ed with 11 and a key that repeats every seven characters
		do {
			int key;
			switch (i % 7) {
				case 0:
					key = 107;
					break;
				case 1:
					key = 9;
					break;
				case 2:
					key = 63;
					break;
				case 3:
					key = 18;
					break;
				case 4:
					key = 124;
					break;
				case 5:
					key = 33;
					break;
				default:
					key = 11;
					break;
			}
			chars[i] = (char)(chars[i] ^ (11 ^ key));
			++i;
		} while (i < chars.length);
		final String name = new String(chars).intern();
		final Object[] args = new Object[] { name, 0, 15 };
		AGE = null;
	}

	/**
	 * The single age property shared by every AgedBlock. It is registered with the state container
	 * in createBlockState and read back by the metadata methods.
	 */
	public static AgeProperty     AGE = AgeProperty.create(new Object[]{"", 0, 15});
    
    public AgedBlock() {
        // The default state is built from the container's base state, so createBlockState must
        // already have registered AGE before this runs.
        final BlockState baseState = this.stateContainer.getBaseState(new Object[0]);
        final AgeProperty age = AgedBlock.AGE;
        final Integer initialAge = 0;
        final BlockState defaultState = baseState.withProperty(new Object[] { age, initialAge });
        this.setDefaultState(new Object[] { defaultState });
    }
    
    @Override
    public void addCollisionBoxes(final Object[] array) {
        final World world = (World)array[0];
        final BlockPos blockPos = (BlockPos)array[1];
        final BlockState blockState = (BlockState)array[2];
        final Block4 block = (Block4)array[3];
        // The support test looks only at the material of the block directly below the given
        // position.
        final BlockRenderRule material = world.getBlockState(new Object[] { blockPos.down(new Object[0]) }).getBlock(new Object[0]).getMaterial(new Object[0]);
        if (!material.isOccluding(new Object[0])) {
            // A non-occluding material below drops this block with a trailing 0 argument and
            // notifies neighbours. The call to super still follows in both cases.
            this.dropBlock(new Object[] { world, blockPos, blockState, 0 });
            world.notifyNeighbors(new Object[] { blockPos });
        }
        super.addCollisionBoxes(new Object[] { world, blockPos, blockState, block });
    }
    
    @Override
    public BlockState getStateFromMeta(final Object[] array) {
        // The metadata value becomes the age unchanged, with no clamping here. For example, meta 7
        // gives age 7, and getMetaFromState turns it back into 7.
        final int intValue = (int)array[0];
        final BlockState defaultState = this.getDefaultState(new Object[0]);
        final AgeProperty age = AgedBlock.AGE;
        final Integer ageValue = intValue;
        return defaultState.withProperty(new Object[] { age, ageValue });
    }
    
    @Override
    public int getMetaFromState(final Object[] array) {
        final BlockState blockState = (BlockState)array[0];
        final Object value = blockState.getValue(new Object[] { AgedBlock.AGE });
        return (int)value;
    }
    
    @Override
    protected BlockStateContainer createBlockState(final Object[] array) {
        return new BlockStateContainer(this, AgedBlock.AGE);
    }
}
