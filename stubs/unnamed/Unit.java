// Stand-in for the game's entity with a variant (not rebuilt here): a mob with the variant it is given.
package unnamed;

public class Unit extends Mob {
    public int variant;

    public Unit(World world) {
        super(world);
    }

    public int getVariant(Object[] args) {
        return this.variant;
    }
}
