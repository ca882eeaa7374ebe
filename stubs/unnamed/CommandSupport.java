// Stand-in for a static hook of the game's (not rebuilt here).
package unnamed;

public final class CommandSupport {
    private CommandSupport() {
    }

    public static void ensureLoaded() {
    }
}
