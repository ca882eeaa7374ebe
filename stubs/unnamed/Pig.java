// Stand-in for the game's pig (not rebuilt here): the entity class a spawn entry names; a breedable animal that adds the tree's panic, mate, tempt (carrot), follow-parent and wander goals as it is made.
package unnamed;

public class Pig extends MobEntity {
    public Pig(World world) {
        super(world);
        // The game's pig also swims, looks around and watches players.
        this.goalSelector.addTask(new Object[]{1, new ApproachGoal(this, 1.25D)});
        this.goalSelector.addTask(new Object[]{3, new HeartEmitGoal(this, 1.0D)});
        this.goalSelector.addTask(new Object[]{4, new TemptGoal(this, 1.2D, (Item3) Items.CARROT, false)});
        this.goalSelector.addTask(new Object[]{5, new AvoidTargetGoal(this, 1.1D)});
        this.goalSelector.addTask(new Object[]{6, new SpawnGoal(this, 1.0D)});
    }
}
