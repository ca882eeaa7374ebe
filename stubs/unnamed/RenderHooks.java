// Stand-in for the game's render hook statics (not rebuilt here): they do nothing.
package unnamed;

public final class RenderHooks {
    private RenderHooks() {
    }

    public static void beginUpdate() {
    }

    public static void beforeRender() {
    }
}
