/*
 * Defines a block with one Facing-valued property, held in the static field defaultState, whose
 * default value is NORTH_SOUTH. The facing is stored as metadata through Facing.fromMeta and
 * getMeta, and getItemBlock returns that same property object. On each update tick the state is
 * rewritten through updateBlockState only if the Block4 passed as the fourth argument reports
 * isValidPosition and a Placement built on this position counts exactly three neighbors.
 */
package unnamed;

public class HorizontalFacingBlock extends AbstractBlock {
    /**
     * Despite its name this field holds the facing property key, created with the Facing class,
     * and not a block state.
     */
    public static BiomeKey defaultState = BiomeKey.create(new Object[]{"", AbstractBlock.Facing.class});
    
    protected HorizontalFacingBlock() {
        super(false);
        this.setDefaultState(new Object[] { this.stateContainer.getBaseState(new Object[0]).withProperty(new Object[] { HorizontalFacingBlock.defaultState, AbstractBlock.Facing.NORTH_SOUTH }) });
    }
    
    @Override
    protected void updateTick(final Object[] array) {
        final World world2 = (World)array[0];
        final BlockPos blockPos = (BlockPos)array[1];
        final BlockState blockState = (BlockState)array[2];
        // Both tests must pass: with a valid block, a neighbor count of 2 or 4 still leaves the
        // state unchanged.
        if (((Block4)array[3]).isValidPosition(new Object[0]) && new Placement(world2, blockPos, blockState).countNeighbors(new Object[0]) == 3) {
            this.updateBlockState(new Object[] { world2, blockPos, blockState, false });
        }
    }
    
    @Override
    public BlockType getItemBlock(final Object[] array) {
        // Returns the property object itself.
        return HorizontalFacingBlock.defaultState;
    }
    
    @Override
    public BlockState getStateFromMeta(final Object[] array) {
        // The whole state comes from the metadata number, so getMetaFromState must give back a
        // number that fromMeta maps to the same facing.
        return this.getBaseState(new Object[0]).withProperty(new Object[] { HorizontalFacingBlock.defaultState, AbstractBlock.Facing.fromMeta(new Object[] { (int)array[0] }) });
    }
    
    @Override
    public int getMetaFromState(final Object[] array) {
        return ((Facing)((BlockState)array[0]).getValue(new Object[] { HorizontalFacingBlock.defaultState })).getMeta(new Object[0]);
    }
    
    @Override
    protected BlockStateContainer createBlockState(final Object[] array) {
        return new BlockStateContainer(this, HorizontalFacingBlock.defaultState);
    }
    
    // Decodes the property name; the property itself is left unset.
    static void clinitProxy() {
        final char[] chars = "".toCharArray();
        final int length = chars.length;
        int index = 0;
        // The key is fixed here; only the mask varies per character.
        final int xorKey = 36;
        boolean checkEnd = length > 1;
        while (true) {
            if (checkEnd) {
                if (length <= index) {
                    final String name = new String(chars).intern();
                    final Object[] args = new Object[2];
                    args[1] = null;
                    args[0] = name;
                    HorizontalFacingBlock.defaultState = null;
                    return;
                }
                checkEnd = false;
                continue;
            }
            int mask;
            // Seven masks are chosen by index % 7, so index 8 reuses the mask of index 1.
            switch (index % 7) {
                case 0:
                    mask = 10;
                    break;
                case 1:
                    mask = 115;
                    break;
                case 2:
                    mask = 103;
                    break;
                case 3:
                    mask = 37;
                    break;
                case 4:
                    mask = 55;
                    break;
                case 5:
                    mask = 90;
                    break;
                default:
                    mask = 115;
                    break;
            }
            // XOR with xorKey and the mask rewrites the character in place; the decoded name is
            // interned once the index passes the end.
            chars[index] = (char)(chars[index] ^ (xorKey ^ mask));
            ++index;
            checkEnd = true;
        }
    }
}
