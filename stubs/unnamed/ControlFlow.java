// Stand-in for a static of the game's (not rebuilt here).
package unnamed;

public final class ControlFlow {
    private ControlFlow() {
    }

    public static int[] newIntArray() {
        return new int[0];
    }
}
