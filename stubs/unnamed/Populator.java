// Stand-in for the game's chest-loot filler (not rebuilt here): fills nothing.
package unnamed;

public class Populator {
    public static void populate(Object... args) {
    }

    public static void populateContainer(Object... args) {
    }

    public static void populateScheduler(Object... args) {
    }
}
