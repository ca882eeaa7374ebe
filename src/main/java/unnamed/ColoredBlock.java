/*
 * ColoredBlock stores a DyeColor in its block state, with WHITE as the default, and marks the
 * block with the DYED biome value. Every accessor reads that one COLOR property. The colour id and
 * the metadata both come from the colour's getMetadata, and getMapColor delegates to the colour.
 * addSubItems lists one item stack per dye colour, so the item variants match the metadata values
 * that getStateFromMeta accepts.
 */
package unnamed;

import java.util.List;

public class ColoredBlock extends Block4
{
	static void clinitProxy() {
		final char[] chars = "".toCharArray();
		int i = 0;
		// each character is XOR-ed with 54 and a key that repeats every seven characters
		do {
			int key;
			switch (i % 7) {
				case 0:
					key = 120;
					break;
				case 1:
					key = 74;
					break;
				case 2:
					key = 29;
					break;
				case 3:
					key = 115;
					break;
				case 4:
					key = 79;
					break;
				case 5:
					key = 29;
					break;
				default:
					key = 65;
					break;
			}
			chars[i] = (char)(chars[i] ^ (54 ^ key));
			++i;
		} while (i < chars.length);
		final String name = new String(chars).intern();
		final Object[] args = new Object[] { name, null };
		COLOR = null;
	}

	/**
	 * The colour property shared by every instance, keyed to the DyeColor class. createBlockState
	 * registers it, and every state lookup in this class reads it.
	 */
	public static BiomeKey        COLOR = BiomeKey.create(new Object[]{"", DyeColor.class});
    
    public ColoredBlock(final BlockRenderRule rule) {
        super(rule);
        final BlockState baseState = this.stateContainer.getBaseState(new Object[0]);
        final BiomeKey color = ColoredBlock.COLOR;
        final DyeColor white = DyeColor.WHITE;
        final BlockState defaultState = baseState.withProperty(new Object[] { color, white });
        this.setDefaultState(new Object[] { defaultState });
        this.setBiome(new Object[] { Biome.DYED });
    }
    
    /**
     * The colour id equals the dye colour's metadata, so it always matches getMetaFromState for
     * the same state.
     */
    @Override
    public int getColorId(final Object[] array) {
        final BlockState color = (BlockState)array[0];
        final DyeColor metadata = (DyeColor)color.getValue(new Object[] { ColoredBlock.COLOR });
        return metadata.getMetadata(new Object[0]);
    }
    
    @Override
    public void addSubItems(final Object[] array) {
        final Item3 item = (Item3)array[0];
        final Biome biome = (Biome)array[1];
        final List list = (List)array[2];
        final int[] ids = WoodType.getIds();
        final DyeColor[] colors = DyeColor.values();
        // The stacks follow DyeColor.values() order, one per colour. Each has a count of 1 and a
        // damage value equal to that colour's metadata.
        for (int length = colors.length, i = 0; i < length; ++i) {
            final DyeColor dyeColor = colors[i];
            list.add(new ItemStack(item, 1, dyeColor.getMetadata(new Object[0])));
        }
    }
    
    /**
     * The map colour is whatever the stored dye colour reports, so this block adds no per-block
     * choice of its own.
     */
    @Override
    public Item4 getMapColor(final Object[] array) {
        final BlockState blockState = (BlockState)array[0];
        final DyeColor dyeColor = (DyeColor)blockState.getValue(new Object[] { ColoredBlock.COLOR });
        return dyeColor.getMapColor(new Object[0]);
    }
    
    @Override
    public BlockState getStateFromMeta(final Object[] array) {
        final int intValue = (int)array[0];
        final BlockState defaultState = this.getDefaultState(new Object[0]);
        final BiomeKey color = ColoredBlock.COLOR;
        // The metadata is turned into a colour by DyeColor.fromMetadata. getMetaFromState reverses
        // it through getMetadata, so a value that round-trips returns the same colour.
        final DyeColor dyeColor = DyeColor.fromMetadata(new Object[] { intValue });
        return defaultState.withProperty(new Object[] { color, dyeColor });
    }
    
    @Override
    public int getMetaFromState(final Object[] array) {
        final BlockState blockState = (BlockState)array[0];
        final DyeColor dyeColor = (DyeColor)blockState.getValue(new Object[] { ColoredBlock.COLOR });
        return dyeColor.getMetadata(new Object[0]);
    }
    
    @Override
    protected BlockStateContainer createBlockState(final Object[] array) {
        return new BlockStateContainer(this, ColoredBlock.COLOR);
    }
}
