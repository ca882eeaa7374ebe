// Stand-in for the game's thrown projectile entity (not rebuilt here): keeps its thrower.
package unnamed;

public class ShotEntity extends Entity3 {
    public final Entity3 thrower;

    public ShotEntity(World world, Entity3 thrower) {
        super(world);
        this.thrower = thrower;
    }
}
