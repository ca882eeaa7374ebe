// Stand-in for the game's tripwire hook block (not rebuilt here): its facing property; updating its state does nothing.
package unnamed;

public class TripwireHook extends Block4 {
    public static final EnumArgumentType FACING = EnumArgumentType.of(new Object[]{"facing"});

    public TripwireHook() {
        super(BlockRenderRule.CUTOUT_RULE);
    }

    @Override
    protected BlockStateContainer createBlockState(Object... args) {
        return new BlockStateContainer(this, FACING);
    }

    /**
     * Does nothing; the game's hook updates its state and wire.
     */
    public void updateHookState(Object... args) {
    }
}
