// Stand-in for a static state holder of the game's (not rebuilt here).
package unnamed;

public final class StateStore {
    private static ToggleState[] states;

    private StateStore() {
    }

    public static ToggleState[] getStates() {
        return states;
    }

    public static void setStates(ToggleState[] value) {
        states = value;
    }
}
