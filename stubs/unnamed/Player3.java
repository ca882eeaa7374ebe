// Stand-in for the game's server-side player (not rebuilt here), the same player as Player2: the chat visibility options, the screens and
// statistics given to it; also made as a falling block carrying a block state.
package unnamed;

public class Player3 extends Player2 {
    public BlockState fallTile;
    public final java.util.List<Object> openedGuis = new java.util.ArrayList<>();
    public final java.util.List<Item2> stats = new java.util.ArrayList<>();

    public Player3(World world) {
        super(world);
    }

    public Player3(World world, double x, double y, double z, BlockState fallTile) {
        super(world);
        this.setPosition(new Object[]{x, y, z});
        this.fallTile = fallTile;
    }

    public void openGui(Object... args) {
        this.openedGuis.add(args[0]);
    }

    public void addStat(Object... args) {
        this.stats.add((Item2) args[0]);
    }

    public enum ChatVisibility {
        FULL, SYSTEM, HIDDEN
    }
}
