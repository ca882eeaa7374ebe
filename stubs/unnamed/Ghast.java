// Stand-in for the game's ghast (not rebuilt here): a living entity, which the render manager gives the tree's ghast model.
package unnamed;

public class Ghast extends Entity2 {
    public Ghast(World world) {
        super(world);
    }
}
