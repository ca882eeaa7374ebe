// Stand-in for the game's movement input (not rebuilt here): forward (yaw) and strafe (pitch), as the keys set them.
package unnamed;

public class MovementInput {
    public float yaw;
    public float pitch;
}
