// Stand-in for the game's gen layer base (not rebuilt here): the layer seed, the parent layer, a cell seed and a plain random draw from it, and which ids are oceans.
package unnamed;

import java.util.Random;

public abstract class GridOperator {
    protected GridOperator parent;
    protected final long seed;
    private final Random random = new Random();

    public GridOperator(long seed) {
        this.seed = seed;
    }

    public abstract int[] generate(Object... args);

    public void initCellSeed(Object... args) {
        // java.util.Random is seeded from a plain mix here; the game's layers step their own
        // 64-bit scramble, so draws differ for one seed.
        this.random.setSeed(this.seed * 31L + ((Number) args[0]).longValue() * 341873128712L + ((Number) args[1]).longValue() * 132897987541L);
    }

    public int nextInt(Object... args) {
        return this.random.nextInt((Integer) args[0]);
    }

    protected int pickRandom(Object... args) {
        final int[] values = (int[]) args[0];
        return values[this.nextInt(values.length)];
    }

    protected int selectOfFour(Object... args) {
        return this.pickRandom(new int[]{(Integer) args[0], (Integer) args[1], (Integer) args[2], (Integer) args[3]});
    }

    protected boolean matches(Object... args) {
        return ((Integer) args[0]).intValue() == (Integer) args[1];
    }

    // Whether an id is an ocean's, which the biome layer keeps as it is.
    protected boolean isTileValid(Object... args) {
        final int id = (Integer) args[0];
        return id == Block.OCEAN_BASE.id || id == Block.ocean.id || id == Block.deepOcean.id;
    }

    public static boolean checkFlag() {
        return false;
    }

    public static boolean isFlagged() {
        return false;
    }

    public static boolean isActive() {
        return false;
    }

    public static boolean isStrict() {
        return false;
    }

    public static boolean checkStrict() {
        return false;
    }

    public static void setStrict(boolean strict) {
    }
}
