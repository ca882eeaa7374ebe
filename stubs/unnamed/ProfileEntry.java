// Stand-in for the game's profile list entry (not rebuilt here): holds one profile.
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

public class ProfileEntry extends JsonBackedValue {
    public ProfileEntry(GameProfile profile) {
        super(profile);
    }

    public ProfileEntry(JsonObject json) {
        super(null, json);
    }
}
