// Stand-in for the game's texture manager (not rebuilt here): binding a texture draws nothing; a loaded texture is kept under its id.
package unnamed;

public class TextureManager {
    public void bindTexture(Object[] args) {
    }

    public static Entity3[] getEntities() {
        return null;
    }

    public static void getEntries() {
    }

    public final java.util.Map<NamespacedId, Object> loaded = new java.util.HashMap<>();

    public void loadTexture(Object[] args) {
        this.loaded.put((NamespacedId) args[0], args[1]);
    }

    public BaseTexture getTexture(Object[] args) {
        return (BaseTexture) this.loaded.get((NamespacedId) args[0]);
    }

    /**
     * Unlike the game's, no counter: a repeat overwrites.
     */
    public NamespacedId getDynamicTextureLocation(Object[] args) {
        NamespacedId id = new NamespacedId("dynamic/" + args[0]);
        this.loaded.put(id, args[1]);
        return id;
    }

    public void deleteTexture(Object[] args) {
        this.loaded.remove(args[0]);
    }
}
