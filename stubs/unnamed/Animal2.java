// Stand-in for the game's ageable creature (not rebuilt here).
package unnamed;

public abstract class Animal2 extends Animal {
    public Animal2(World world) {
        super(world);
    }
}
