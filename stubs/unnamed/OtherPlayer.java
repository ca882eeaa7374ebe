// Stand-in for the game's other-player entity (not rebuilt here).
package unnamed;

import com.mojang.authlib.GameProfile;

public class OtherPlayer extends Entity {
    public OtherPlayer(World world, GameProfile profile) {
        super(world, profile);
    }
}
