// Stand-in for the game's static state cache (not rebuilt here).
package unnamed;

public final class StateCache {
    private static ToggleState[] states;

    private StateCache() {
    }

    public static ToggleState[] getStates() {
        return states;
    }

    public static void setStates(ToggleState[] value) {
        states = value;
    }
}
