// Stand-in for the game's burning mob kind the dynamic-light code tells apart (not rebuilt here).
package unnamed;

public class Mob3 extends Entity3 {
    public Mob3(World world) {
        super(world);
    }
}
