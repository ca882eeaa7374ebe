// Stand-in for the game's model texture offset pair (not rebuilt here): the two offsets it is made with.
package unnamed;

public class Region {
    public final int textureX;
    public final int textureY;

    public Region(int textureX, int textureY) {
        this.textureX = textureX;
        this.textureY = textureY;
    }
}
