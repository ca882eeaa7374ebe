/*
 * Base for the generators. Subclasses implement generate, and postProcess does nothing unless
 * overridden. placeBlock writes a state with flag 2, with an extra write using flag 3 first when
 * doubleBlock is set. The static seed is shared by every subclass; it starts at 0, so the static
 * block sets it to 120 when the class loads.
 */
package unnamed;

public abstract class FeatureBase {
    private final boolean doubleBlock;
    private static int seed = 0;

    static {
        if (FeatureBase.getSeed() == 0) {
            FeatureBase.setSeed(120);
        }
    }

    public FeatureBase() {
        this(false);
    }

    public FeatureBase(boolean doubleBlock) {
        this.doubleBlock = doubleBlock;
    }

    public abstract boolean generate(Object[] args);

    public void postProcess(Object[] args) {
    }

    protected void placeBlock(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];
        int currentSeed = FeatureBase.getSeed();
        if (doubleBlock) {
            world.setBlockState(new Object[]{pos, state, 3});
        }
        world.setBlockState(new Object[]{pos, state, 2});
    }

    public static void setSeed(int newSeed) {
        seed = newSeed;
    }

    public static int getSeed() {
        return seed;
    }

    /**
     * Returns 48; the getSeed call does not affect the result.
     */
    public static int getDefaultHeight() {
        getSeed();
        return 48;
    }
}
