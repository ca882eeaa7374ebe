// Stand-in for the game's texture upload helpers (not rebuilt here): nothing is uploaded (no GL) and no image is read (its data is empty).
package unnamed;

public final class Network {
    private Network() {
    }

    public static void send(Object[] args) {
    }

    public static int[] resolve(Object[] args) {
        return new int[0];
    }
}
