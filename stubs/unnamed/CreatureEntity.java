// Stand-in for the game's monster creature base used by the skeleton (not rebuilt here).
package unnamed;

public abstract class CreatureEntity extends TargetingTask {
    public CreatureEntity(World world) {
        super(world);
    }
}
