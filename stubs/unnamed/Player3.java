// Stand-in for the game's server-side player (not rebuilt here): the chat visibility options.
package unnamed;

public class Player3 extends Entity2 {
    public Player3(World world) {
        super(world);
    }

    public enum ChatVisibility {
        FULL, SYSTEM, HIDDEN
    }
}
