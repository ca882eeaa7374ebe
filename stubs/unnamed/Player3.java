// Stand-in for the game's server-side player (not rebuilt here), the same player as Player2: the chat visibility options, the screens and
// statistics given to it; also made as a falling block carrying a block state. The game's own and other players are
// Player3s too (through Entity), as the tree's player model sees them.
package unnamed;

public class Player3 extends Player2 {
    public BlockState fallTile;
    public final java.util.List<Object> openedGuis = new java.util.ArrayList<>();
    public final java.util.List<Item2> stats = new java.util.ArrayList<>();

    public Player3(World world) {
        super(world);
        this.interactionManager.player = this;
    }

    public Player3(World world, com.mojang.authlib.GameProfile profile) {
        super(world, profile);
        this.interactionManager.player = this;
    }

    public Player3(World world, double x, double y, double z, BlockState fallTile) {
        super(world);
        this.setPosition(new Object[]{x, y, z});
        this.fallTile = fallTile;
    }

    public BlockState getDisplayState(Object[] args) {
        return this.fallTile;
    }

    public World getWorld(Object[] args) {
        return this.world;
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

    // The game's one server, which the player is on (none without a game).
    public final Clock2 server = GameSession.getInstance(new Object[0]) != null ? GameSession.getInstance(new Object[0]).server : null;
    public final ParticleListener handler = new ParticleListener();
    public final java.util.List<Object> minedBlocks = new java.util.ArrayList<>();
    public final java.util.List<Object> openedInterfaces = new java.util.ArrayList<>();
    public int containerRefreshes;

    public void sendAbilities(Object[] args) {
    }

    public void recordBlockMined(Object[] args) {
        this.minedBlocks.add(args[0]);
    }

    public void destroyHeldItem(Object[] args) {
        this.inventory.items[this.inventory.selected] = null;
    }

    public void refreshContainer(Object[] args) {
        this.containerRefreshes++;
    }

    public final InteractionController interactionManager = new InteractionController(this.world);
}
