// Stand-in for the game's player (not rebuilt here).
package unnamed;

public class Player extends Entity3 {
    public Player(World world) {
        super(world);
    }
}
