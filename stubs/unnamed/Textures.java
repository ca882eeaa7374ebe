// Stand-in for the game's texture ids (not rebuilt here).
package unnamed;

public final class Textures {
    public static NamespacedId slotBackground;

    private Textures() {
    }

    public static NamespacedId blockAtlas;
    public static NamespacedId defaultTexture;
}
