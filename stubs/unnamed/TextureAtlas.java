// Stand-in for the game's block texture atlas (not rebuilt here): every sprite is a blank one.
package unnamed;

public class TextureAtlas {
    public BiomeState getSprite(Object[] args) {
        return new BiomeState();
    }
}
