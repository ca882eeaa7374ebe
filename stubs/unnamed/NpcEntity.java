// Stand-in for the game's villager entity (not rebuilt here): a mob, the base of the villager stand-ins.
package unnamed;

public class NpcEntity extends TargetingTask {
    public NpcEntity(World world) {
        super(world);
    }
}
