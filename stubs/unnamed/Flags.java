// Stand-in for the game's game-mode enum (not rebuilt here): each mode with its id and the abilities it gives.
package unnamed;

public enum Flags {
    NOT_SET(-1), SURVIVAL(0), CREATIVE(1), ADVENTURE(2), SPECTATOR(3);

    private final int id;

    Flags(int id) {
        this.id = id;
    }

    public int getId(Object... args) {
        return this.id;
    }

    public static Flags fromId(Object... args) {
        for (Flags flags : values()) {
            if (flags.id == (Integer) args[0]) {
                return flags;
            }
        }
        return SURVIVAL;
    }

    public static boolean isReady() {
        return true;
    }

    public static boolean isInitialized() {
        return true;
    }

    // A mode's abilities, as the game gives them: creative in creative mode; damage disabled there and in spectator mode.
    public void configureAbilities(Object... args) {
        ((Player2.Abilities) args[0]).set(this == CREATIVE, this == CREATIVE || this == SPECTATOR);
    }

    public boolean isAllowed(Object... args) {
        return false;
    }

    public boolean isBuildMode(Object... args) {
        return false;
    }

    public boolean isRestricted(Object... args) {
        return false;
    }

    public static void get() {
    }
}
