// Stand-in for the game's math helper (not rebuilt here).
package unnamed;

public final class MathHelper {
    private MathHelper() {
    }

    public static float sqrt(Object[] args) {
        return (float) Math.sqrt(((Number) args[0]).doubleValue());
    }
}
