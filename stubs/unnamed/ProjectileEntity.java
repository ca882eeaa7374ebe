// Stand-in for the game's arrow (not rebuilt here): its shake ticks as set.
package unnamed;

public class ProjectileEntity extends Entity3 {
    public int shake;

    public ProjectileEntity(World world) {
        super(world);
    }
}
