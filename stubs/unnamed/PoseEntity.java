// Stand-in for the game's entity with an alternate pose (not rebuilt here): the pose flag as set.
package unnamed;

public class PoseEntity extends Entity3 {
    public boolean posed;

    public PoseEntity(World world) {
        super(world);
    }

    public boolean isPosed(Object[] args) {
        return this.posed;
    }
}
