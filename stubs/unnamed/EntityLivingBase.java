// Stand-in for the game's living entity (not rebuilt here).
package unnamed;

public class EntityLivingBase extends Entity3 {
    public EntityLivingBase(World world) {
        super(world);
    }
}
