// Stand-in for the game's explosion knockback calculator (gives the strength unchanged) (not rebuilt here).
package unnamed;

public final class DamageCalculator {
    private DamageCalculator() {
    }

    public static double calculate(Object[] args) {
        return (Double) args[1];
    }
}
