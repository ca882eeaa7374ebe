// Stand-in for the game's skin manager (not rebuilt here): the textures the session service gave each profile; loading a skin downloads its URL once through the client's ProxyFetchThread and keeps the bytes.
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SkinTextureLoader {
    // Each profile id's textures by type, as the session service answered.
    public final Map<UUID, Map> profileTextures = new ConcurrentHashMap<>();
    // Each skin URL's downloaded bytes.
    public final Map<String, byte[]> skins = new ConcurrentHashMap<>();
    private final Set<String> requested = ConcurrentHashMap.newKeySet();

    public Map getProfileTextures(Object[] args) {
        // Returns only stored textures; the game's skin manager asks the session service on a
        // miss.
        final Map textures = this.profileTextures.get(((GameProfile) args[0]).getId());
        return textures == null ? new HashMap() : textures;
    }

    public void loadSkin(Object[] args) {
        final String url = ((MinecraftProfileTexture) args[0]).getUrl();
        if (this.requested.add(url)) {
            new ProxyFetchThread(url, result -> this.skins.put((String) result[0], (byte[]) result[1])).start();
        }
    }
}
