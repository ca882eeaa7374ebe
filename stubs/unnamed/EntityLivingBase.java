// Stand-in for the game's enderman-like mob (not rebuilt here), a mob as its renderer casts it: the block it carries (air unless set), whether it screams, its light for drawing.
package unnamed;

public class EntityLivingBase extends Mob {
    public BlockState heldBlockState = Blocks.AIR.getDefaultState(new Object[0]);
    public boolean moving;

    public EntityLivingBase(World world) {
        super(world);
    }

    public BlockState getHeldBlockState(Object[] args) {
        return this.heldBlockState;
    }

    public boolean isMoving(Object[] args) {
        return this.moving;
    }

    public int getBrightness(Object[] args) {
        return 0;
    }
}
