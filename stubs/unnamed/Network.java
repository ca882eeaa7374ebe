// Stand-in for the game's texture upload helpers (not rebuilt here): nothing is uploaded (no GL).
package unnamed;

public final class Network {
    private Network() {
    }

    public static void send(Object[] args) {
    }
}
