// Stand-in for the game's player entity type (not rebuilt here).
package unnamed;

import com.mojang.authlib.GameProfile;

public class PlayerEntity extends Entity {
    public PlayerEntity(World world, GameProfile profile) {
        super(world, profile);
    }
}
