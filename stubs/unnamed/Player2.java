// Stand-in for the game's player (not rebuilt here): profile, rotation and data watcher.
package unnamed;

import com.mojang.authlib.GameProfile;

public class Player2 extends Entity2 {
    private final GameProfile profile;
    public final DataWatcher entityData = new DataWatcher();
    public float rotationYaw;
    public float rotationPitch;

    public Player2(World world, GameProfile profile) {
        super(world);
        this.profile = profile;
    }

    public GameProfile getGameProfile(Object[] args) {
        return this.profile;
    }

    public DataWatcher getDataWatcher(Object[] args) {
        return this.entityData;
    }

    public static class Kind {
        private final int id;

        private Kind(int id) {
            this.id = id;
        }

        public static Kind fromId(Object[] args) {
            return new Kind((Integer) args[0]);
        }

        public int getId(Object[] args) {
            return this.id;
        }
    }

    public final Container3 inventoryContainer = new Container3();
}
