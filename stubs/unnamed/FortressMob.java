// Stand-in for the game's blaze mob (not rebuilt here): the class the fortress's spawn list names.
package unnamed;

public class FortressMob extends Entity3 {
    public FortressMob(World world) {
        super(world);
    }
}
