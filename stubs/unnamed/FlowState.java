// Stand-in for a static state holder of the game's (not rebuilt here).
package unnamed;

public final class FlowState {
    private static String[] state;

    private FlowState() {
    }

    public static String[] snapshot() {
        return state;
    }

    public static void restore(String[] value) {
        state = value;
    }
}
