// Stand-in for the game's entity with a variant (not rebuilt here): the variant it is given.
package unnamed;

public class Unit extends Entity2 {
    public int variant;

    public Unit(World world) {
        super(world);
    }

    public int getVariant(Object[] args) {
        return this.variant;
    }
}
