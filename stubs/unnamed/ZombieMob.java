// Stand-in for the game's zombie (not rebuilt here): a hostile mob (the tree's Selectable) whose villager form is read through its sneaking flag; its shaking flag as set (the tree times the shake by the living entity's limb swing); it adds the tree's door-breaking, attack, flee-sun and target goals as it is made.
package unnamed;

public class ZombieMob extends TargetingTask implements Selectable {
    public boolean swinging;

    public ZombieMob(World world) {
        super(world);
        this.goalSelector.addTask(new Object[]{1, new BreakDoorGoal(this)});
        this.goalSelector.addTask(new Object[]{2, new PursueTargetGoal(this, Player2.class, 1.0D, false)});
        this.goalSelector.addTask(new Object[]{2, new MeleeAttackGoal(this)});
        this.goalSelector.addTask(new Object[]{3, new WanderTask(this, 1.0D)});
        this.targetSelector.addTask(new Object[]{1, new DefendAllyGoal(this, true)});
        this.targetSelector.addTask(new Object[]{2, new NearestAttackableTargetGoal(this, Player2.class)});
        this.targetSelector.addTask(new Object[]{2, new NearestAttackableTargetGoal(this, Worker.class)});
    }

    public boolean isSwinging(Object[] args) {
        return this.swinging;
    }
}
