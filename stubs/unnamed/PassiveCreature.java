// Stand-in for the game's passive animal entity (not rebuilt here).
package unnamed;

public class PassiveCreature extends Entity2 {
    public PassiveCreature(World world) {
        super(world);
    }
}
