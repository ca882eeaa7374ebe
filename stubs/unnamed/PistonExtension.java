// Stand-in for the game's piston extension block (not rebuilt here), the piston head: the piston types, the facing by metadata and its facing, type and short properties.
package unnamed;

public class PistonExtension extends Block4 {
    public static final EnumArgumentType FACING = EnumArgumentType.of(new Object[]{"facing"});
    public static final BiomeKey TYPE = BiomeKey.create(new Object[]{"type", PistonType.class});
    public static final BooleanArgumentType COMPACT = BooleanArgumentType.create(new Object[]{"short"});

    public PistonExtension() {
        super(BlockRenderRule.DEFAULT_RULE);
    }

    @Override
    protected BlockStateContainer createBlockState(Object... args) {
        return new BlockStateContainer(this, FACING, TYPE, COMPACT);
    }

    public static Direction getFacing(Object... args) {
        final int index = (Integer) args[0] & 7;
        return index > 5 ? null : Direction.byIndex(index);
    }

    public enum PistonType {
        DEFAULT,
        STICKY
    }
}
