// Stand-in for the game's sound attenuation type holder (not rebuilt here).
package unnamed;

public final class Ranks {
    private Ranks() {
    }

    public enum DontationRank {
        NONE,
        LINEAR
    }
}
