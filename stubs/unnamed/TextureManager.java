// Stand-in for the game's texture manager (not rebuilt here): binding a texture draws nothing.
package unnamed;

public class TextureManager {
    public void bindTexture(Object[] args) {
    }

    public static Entity3[] getEntities() {
        return null;
    }
}
