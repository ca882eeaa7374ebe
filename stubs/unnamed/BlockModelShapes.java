// Stand-in for the game's block model shapes (not rebuilt here): gives each block state's particle sprite, the sprites set into it kept by state, else one default sprite.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class BlockModelShapes {
    public final Map<BlockState, BiomeState> textures = new HashMap<>();
    public final BiomeState missing = new BiomeState();

    public BiomeState getTexture(Object[] args) {
        final BiomeState sprite = this.textures.get((BlockState) args[0]);
        return sprite != null ? sprite : this.missing;
    }
}
