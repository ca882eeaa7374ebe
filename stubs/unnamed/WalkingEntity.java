// Stand-in for the game's entity with a walk/squish progress (not rebuilt here): the progress values it is given.
package unnamed;

public class WalkingEntity extends Entity2 {
    public float prevProgress;
    public float progress;
    public float walkSpeed;

    public WalkingEntity(World world) {
        super(world);
    }
}
