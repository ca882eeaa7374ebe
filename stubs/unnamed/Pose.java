// Stand-in for the game's item model mesher (not rebuilt here): gives each item's particle sprite, the sprites set into it kept by item, else one default sprite; each stack's model is one blank model.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class Pose {
    public final Map<Item, BiomeState> sprites = new HashMap<>();
    public final BiomeState missing = new BiomeState();

    public final Command2 model = new Command2() {
    };

    public Command2 createCommand(Object[] args) {
        return this.model;
    }

    public BiomeState getBounds(Object[] args) {
        final BiomeState sprite = this.sprites.get((Item) args[0]);
        return sprite != null ? sprite : this.missing;
    }
}
