// Stand-in for the game's bat-like mob with an alternate (hanging) pose (not rebuilt here): the pose flag as set.
package unnamed;

public class PoseEntity extends Mob {
    public boolean posed;

    public PoseEntity(World world) {
        super(world);
    }

    public boolean isPosed(Object[] args) {
        return this.posed;
    }
}
