// Stand-in for the game's blaze mob (not rebuilt here).
package unnamed;

public class Mob2 extends Mob {
    public Mob2(World world) {
        super(world);
    }
}
