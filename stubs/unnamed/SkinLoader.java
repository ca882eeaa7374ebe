// Stand-in for the game's skin statics (not rebuilt here): no skins are loaded, no default skin is given.
package unnamed;

public final class SkinLoader {
    private SkinLoader() {
    }

    public static NamespacedId getSkinLocation(Object[] args) {
        return null;
    }

    public static void loadSkin(Object[] args) {
    }

    public static void refresh(Object[] args) {
    }

    public static NamespacedId getSkinFor(Object[] args) {
        return null;
    }
}
