// Stand-in for the game's cow (not rebuilt here): the entity class a spawn entry names; a breedable animal that adds the tree's panic, mate, tempt (wheat), follow-parent and wander goals as it is made.
package unnamed;

public class Cow extends MobEntity {
    public Cow(World world) {
        super(world);
        // No swimming, watch-closest or look-idle goals here, unlike the game's cow, which adds
        // all three.
        this.goalSelector.addTask(new Object[]{1, new ApproachGoal(this, 2.0D)});
        this.goalSelector.addTask(new Object[]{2, new HeartEmitGoal(this, 1.0D)});
        this.goalSelector.addTask(new Object[]{3, new TemptGoal(this, 1.25D, Items.WHEAT, false)});
        this.goalSelector.addTask(new Object[]{4, new AvoidTargetGoal(this, 1.25D)});
        this.goalSelector.addTask(new Object[]{5, new SpawnGoal(this, 1.0D)});
    }
}
