// Stand-in for the game's GL state statics under their obfuscated names (not rebuilt here): no GL context, so each call does nothing.
package unnamed;

public final class Zl {
    private Zl() {
    }

    public static void z(Object[] args) {
    }

    public static void TP(Object[] args) {
    }

    public static void w(Object[] args) {
    }

    public static void d(Object[] args) {
    }
}
