// Stand-in for the game's skin manager (not rebuilt here): no profile has textures; loading a skin does nothing.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class SkinTextureLoader {
    public Map getProfileTextures(Object[] args) {
        return new HashMap();
    }

    public void loadSkin(Object[] args) {
    }
}
