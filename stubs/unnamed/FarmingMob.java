// Stand-in for the game's farmer villager: whether it can plant or harvest, its farm inventory and look speed (not rebuilt here); it adds the tree's farming goal as it is made.
package unnamed;

public class FarmingMob extends NpcEntity {
    public boolean canPlant;
    public boolean canHarvest;
    public final Inventory inventory = new Inventory(8);

    public FarmingMob(World world) {
        super(world);
        this.taskList.addTask(new Object[]{6, new PhasedSkillTask(this, 0.6D)});
    }

    public boolean canPlant(Object[] args) {
        return this.canPlant;
    }

    public boolean canHarvest(Object[] args) {
        return this.canHarvest;
    }

    public Inventory getInventory(Object[] args) {
        return this.inventory;
    }

    public float getPitchSpeed(Object[] args) {
        return 40.0F;
    }
}
