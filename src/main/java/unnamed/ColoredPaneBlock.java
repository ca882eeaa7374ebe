/*
 * Defines a translucent pane block that adds a dye-color property to the four connection flags it
 * inherits from ConnectingPaneBlock. Only the color is carried in metadata: getStateFromMeta turns
 * a number into a DyeColor, and getMetaFromState and getColorIndex read the same number back.
 * getSubBlocks lists one item stack per DyeColor value. Neighbor changes and breaking both call
 * GlassBlock.scheduleCheckBelow for the position, and only when the world is not remote.
 */
package unnamed;

import java.util.List;

public class ColoredPaneBlock extends ConnectingPaneBlock {
    /**
     * Static and shared by the constructor, the metadata methods and createBlockState; clinitProxy
     * reassigns it.
     */
    public static BiomeKey colorProperty = BiomeKey.create(new Object[]{"", DyeColor.class});
    
    public ColoredPaneBlock() {
        super(BlockRenderRule.MIRROR_RULE, false);
        // Default is all four connection flags false and color WHITE; withProperty only works for
        // properties that createBlockState registered, so all five must appear there.
        this.setDefaultState(new Object[] { this.stateContainer.getBaseState(new Object[0]).withProperty(new Object[] { ConnectingPaneBlock.northProperty, false }).withProperty(new Object[] { ConnectingPaneBlock.southProperty, false }).withProperty(new Object[] { ConnectingPaneBlock.eastProperty, false }).withProperty(new Object[] { ConnectingPaneBlock.westProperty, false }).withProperty(new Object[] { ColoredPaneBlock.colorProperty, DyeColor.WHITE }) });
        this.setBiome(new Object[] { Biome.DECORATIONS });
    }
    
    @Override
    public int getColorIndex(final Object[] array) {
        // Gives the same number as getMetaFromState, so the color index and the stored metadata
        // always match.
        return ((DyeColor)((BlockState)array[0]).getValue(new Object[] { ColoredPaneBlock.colorProperty })).getMetadata(new Object[0]);
    }
    
    @Override
    public void getSubBlocks(final Object[] array) {
        final Item item = (Item)array[0];
        final Biome biome = (Biome)array[1];
        final List list = (List)array[2];
        FlowGuard.INSTANCE.flags();
        int i = 0;
        // Item damage runs from 0 to values().length - 1, one stack per color; for n colors that
        // is damages 0 through n-1.
        while (i < DyeColor.values().length) {
            list.add(new ItemStack(item, 1, i));
            i++;
        }
    }
    
    @Override
    public Color getItemColor(final Object[] array) {
        return ((DyeColor)((BlockState)array[0]).getValue(new Object[] { ColoredPaneBlock.colorProperty })).getColorItem(new Object[0]);
    }
    
    @Override
    public BlockRenderLayer getRenderLayer(final Object[] array) {
        // Overrides the parent's CUTOUT_MIPPED layer.
        return BlockRenderLayer.TRANSLUCENT;
    }
    
    @Override
    public BlockState getStateFromMeta(final Object[] array) {
        // Starts from the base state, so the connection flags are not stored here; getActualState
        // in the parent recomputes them from the four neighbors.
        return this.getBaseState(new Object[0]).withProperty(new Object[] { ColoredPaneBlock.colorProperty, DyeColor.byMetadata(new Object[] { (int)array[0] }) });
    }
    
    @Override
    public int getMetaFromState(final Object[] array) {
        return ((DyeColor)((BlockState)array[0]).getValue(new Object[] { ColoredPaneBlock.colorProperty })).getMetadata(new Object[0]);
    }
    
    @Override
    protected BlockStateContainer createBlockState(final Object[] array) {
        // Repeats the parent's four direction properties and adds colorProperty, which the color
        // lookups elsewhere in this class depend on.
        return new BlockStateContainer(this, ConnectingPaneBlock.northProperty, ConnectingPaneBlock.southProperty, ConnectingPaneBlock.westProperty, ConnectingPaneBlock.eastProperty, ColoredPaneBlock.colorProperty);
    }
    
    @Override
    public void onNeighborChanged(final Object[] array) {
        final World world = (World)array[0];
        final BlockPos blockPos = (BlockPos)array[1];
        final BlockState blockState = (BlockState)array[2];
        if (!world.isRemote) {
            GlassBlock.scheduleCheckBelow(new Object[] { world, blockPos });
        }
    }
    
    @Override
    public void onBlockBroken(final Object[] array) {
        final World world = (World)array[0];
        final BlockPos blockPos = (BlockPos)array[1];
        final BlockState blockState = (BlockState)array[2];
        if (!world.isRemote) {
            GlassBlock.scheduleCheckBelow(new Object[] { world, blockPos });
        }
    }
    
    // Decodes the property name; the property itself is left unset.
    static void clinitProxy() {
        final char[] chars = "".toCharArray();
        final int length = chars.length;
        int index = 0;
        final int xorKey = 64;
        // checkEnd defers the end test until after each character is transformed, so the loop
        // alternates between transforming one character and testing the index.
        boolean checkEnd = length > 1;
        while (true) {
            if (checkEnd) {
                if (length <= index) {
                    final String name = new String(chars).intern();
                    final Object[] args = new Object[2];
                    args[1] = null;
                    args[0] = name;
                    ColoredPaneBlock.colorProperty = null;
                    return;
                }
                checkEnd = false;
                continue;
            }
            int mask;
            // The mask cycles with index % 7, so the pattern repeats every seven characters; index
            // 7 uses the same mask as index 0.
            switch (index % 7) {
                case 0:
                    mask = 55;
                    break;
                case 1:
                    mask = 106;
                    break;
                case 2:
                    mask = 21;
                    break;
                case 3:
                    mask = 8;
                    break;
                case 4:
                    mask = 123;
                    break;
                case 5:
                    mask = 49;
                    break;
                default:
                    mask = 37;
                    break;
            }
            // Each character is XORed with xorKey combined with that position's mask, and the
            // array is changed in place before being interned.
            chars[index] = (char)(chars[index] ^ (xorKey ^ mask));
            ++index;
            checkEnd = true;
        }
    }
}
