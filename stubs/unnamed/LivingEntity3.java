// Stand-in for the game's TNT minecart (not rebuilt here): its fuse as set, -1 while unlit.
package unnamed;

public class LivingEntity3 extends BlockEntity2 {
    public int fuse = -1;

    public LivingEntity3(World world) {
        super(world);
    }

    public int getFuse(Object[] args) {
        return this.fuse;
    }
}
