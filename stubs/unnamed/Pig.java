// Stand-in for the game's pig (not rebuilt here): the entity class a spawn entry names.
package unnamed;

public class Pig extends Entity2 {
    public Pig(World world) {
        super(world);
    }
}
