// Stand-in for the game's skull model (not rebuilt here): a model with its texture offset and size; it draws nothing.
package unnamed;

public class HeadModel extends SpawnTable {
    public HeadModel(int textureOffsetX, int textureOffsetY, int textureWidth, int textureHeight) {
    }
}
