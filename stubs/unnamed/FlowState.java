// Stand-in for a static state holder of the game's (not rebuilt here).
package unnamed;

public final class FlowState {
    private static String[] state;
    private static boolean active;

    private FlowState() {
    }

    public static String[] snapshot() {
        return state;
    }

    public static void restore(String[] value) {
        state = value;
    }

    public static boolean isActive() {
        return active;
    }

    public static void setActive(boolean value) {
        active = value;
    }

    public static FlowState current() {
        return null;
    }

    public static FlowState get() {
        return null;
    }

    public static final FlowState INSTANCE = new FlowState();

    public int[] getFlags() {
        return new int[0];
    }
}
