// Stand-in for the game's statistics (not rebuilt here).
package unnamed;

public final class Stats {
    public static final Object BREED = "stat.animalsBred";

    private Stats() {
    }
}
