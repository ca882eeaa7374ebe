// Stand-in for the game's zombie (not rebuilt here): a mob whose villager form is read through its sneaking flag; its shaking flag and shake clock, as set.
package unnamed;

public class ZombieMob extends Mob {
    public boolean swinging;
    public float limbSwing;

    public ZombieMob(World world) {
        super(world);
    }

    public boolean isSwinging(Object[] args) {
        return this.swinging;
    }
}
