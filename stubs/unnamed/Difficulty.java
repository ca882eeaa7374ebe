// Stand-in for the game's difficulty enum (not rebuilt here).
package unnamed;

public enum Difficulty {
    PEACEFUL, EASY, NORMAL, HARD;

    public static Difficulty byId(Object... args) {
        return values()[(Integer) args[0] % values().length];
    }

    public int getId(Object... args) {
        return this.ordinal();
    }

    public float getFactor(Object[] args) {
        return (float) this.ordinal();
    }
}
