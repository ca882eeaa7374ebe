// Stand-in for a static check of the game's (not rebuilt here); it does nothing.
package unnamed;

public final class ProtocolChecks {
    private ProtocolChecks() {
    }

    public static void check() {
    }
}
