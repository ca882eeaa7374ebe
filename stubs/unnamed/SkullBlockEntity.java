// Stand-in for the game's skull tile entity (not rebuilt here): its block metadata, rotation, skull type and owner's profile, as set.
package unnamed;

import com.mojang.authlib.GameProfile;

public class SkullBlockEntity extends BlockEntity {
    public int metadata;
    public int rotation;
    public int skullType;
    public GameProfile profile;

    public int getMetadata(Object[] args) {
        return this.metadata;
    }

    public int getRotation(Object[] args) {
        return this.rotation;
    }

    public int getSkullType(Object[] args) {
        return this.skullType;
    }

    public GameProfile getProfile(Object[] args) {
        return this.profile;
    }
}
