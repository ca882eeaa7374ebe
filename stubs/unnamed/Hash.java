// Stand-in for the game's hash helper (not rebuilt here): a plain default.
package unnamed;

public final class Hash {
    private Hash() {
    }

    public static int mix(Object[] args) {
        return 0;
    }
}
