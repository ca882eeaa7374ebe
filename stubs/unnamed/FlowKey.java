// Stand-in for a static helper of the game's (not rebuilt here).
package unnamed;

public final class FlowKey {
    private FlowKey() {
    }

    public static int value() {
        return 0;
    }
}
