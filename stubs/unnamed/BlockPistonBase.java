// Stand-in for the game's piston base block (not rebuilt here): its extended and facing properties.
package unnamed;

public class BlockPistonBase extends Block4 {
    public static final BooleanArgumentType EXTENDED = BooleanArgumentType.create(new Object[]{"extended"});
    public static final EnumArgumentType FACING = EnumArgumentType.of(new Object[]{"facing"});
    public final boolean isSticky;

    public BlockPistonBase(boolean isSticky) {
        super(BlockRenderRule.DEFAULT_RULE);
        this.isSticky = isSticky;
    }

    @Override
    protected BlockStateContainer createBlockState(Object... args) {
        return new BlockStateContainer(this, FACING, EXTENDED);
    }
}
