// Stand-in for the game's own player (not rebuilt here): its connection and camera bob.
package unnamed;

import com.mojang.authlib.GameProfile;

public class LocalPlayer extends Entity {
    public final ClientConnection connection;
    public float cameraYaw;
    public float cameraPitch;
    public int swings;

    public LocalPlayer(World world, GameProfile profile, ClientConnection connection) {
        super(world, profile);
        this.connection = connection;
    }

    public void swing(Object[] args) {
        this.swings++;
    }
}
