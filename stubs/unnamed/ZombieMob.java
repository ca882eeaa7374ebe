// Stand-in for the game's zombie (not rebuilt here): a hostile mob (the tree's Selectable) whose villager form is read through its sneaking flag; its shaking flag as set (the tree times the shake by the living entity's limb swing).
package unnamed;

public class ZombieMob extends Mob implements Selectable {
    public boolean swinging;

    public ZombieMob(World world) {
        super(world);
    }

    public boolean isSwinging(Object[] args) {
        return this.swinging;
    }
}
