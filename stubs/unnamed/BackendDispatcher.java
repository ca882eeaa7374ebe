// Stand-in for the game's translation call (not rebuilt here): no language is loaded, the key is its text.
package unnamed;

public final class BackendDispatcher {
    private BackendDispatcher() {
    }

    public static String invoke(Object[] args) {
        return Translator.format(args);
    }

    public static int[] getSharedValue() {
        return null;
    }
}
