// Stand-in for the game's ender-crystal-like entity (not rebuilt here): its animation ticks as set.
package unnamed;

public class CrystalEntity extends Entity3 {
    public int animationTicks;
    public int innerRotation;

    public CrystalEntity(World world) {
        super(world);
    }
}
