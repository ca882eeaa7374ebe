// Stand-in for the game's graphics options accessor (not rebuilt here): the advanced texture path is off.
package unnamed;

public final class Config {
    private Config() {
    }

    public static boolean isEnabled(Object[] args) {
        return false;
    }
}
