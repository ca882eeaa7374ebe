// Stand-in for the game's villager entity (not rebuilt here).
package unnamed;

public class NpcEntity extends Entity2 {
    public NpcEntity(World world) {
        super(world);
    }
}
