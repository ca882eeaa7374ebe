// Stand-in for the game's player as some callers name it (not rebuilt here): the base of Player2, the same player.
package unnamed;

import com.mojang.authlib.GameProfile;

public class Player extends Entity {

    public Player(World world) {
        super(world, null);
    }

    public Player(World world, GameProfile profile) {
        super(world, profile);
    }

    public void setItemInUse(Object[] args) {
        this.itemInUse = (ItemStack) args[0];
        this.itemInUseCount = (Integer) args[1];
    }

    public static Entity3[] markers() {
        return null;
    }
}
