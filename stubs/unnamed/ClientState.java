// Stand-in for the game's static tag helper (not rebuilt here).
package unnamed;

public final class ClientState {
    private ClientState() {
    }

    public static String getTag() {
        return null;
    }
}
