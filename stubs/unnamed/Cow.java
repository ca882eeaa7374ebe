// Stand-in for the game's cow (not rebuilt here): the entity class a spawn entry names.
package unnamed;

public class Cow extends Entity2 {
    public Cow(World world) {
        super(world);
    }
}
