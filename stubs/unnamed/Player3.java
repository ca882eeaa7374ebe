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

    /**
     * As a falling block: on its first tick it takes its block from the world (or dies where the block is gone), then
     * each tick it falls by the game's 0.04 a tick (slowed by 0.98) and, once the block under it stops it, sets its
     * block on it and dies.
     */
    @Override
    public void tickEntity(Object[] args) {
        super.tickEntity(args);
        if (this.fallTile == null || this.dead) {
            return;
        }
        final BlockPos at = new BlockPos(MathHelper.floor(this.posX), MathHelper.floor(this.posY), MathHelper.floor(this.posZ));
        if (this.ticksExisted == 1) {
            if (this.world.getBlockState(new Object[]{at}).getBlock(new Object[0]) != this.fallTile.getBlock(new Object[0])) {
                this.dead = true;
                return;
            }
            this.world.setBlockToAir(new Object[]{at});
        }
        // Damped before the move here. The game moves by the pulled speed and only then damps it
        // by 0.98.
        this.motionY = (this.motionY - 0.04D) * 0.98D;
        BlockPos landed = null;
        for (BlockPos below = at.down(new Object[0]); landed == null && below.getY(new Object[0]) >= MathHelper.floor(this.posY + this.motionY); below = below.down(new Object[0])) {
            if (below.getY(new Object[0]) < 0 || !ChunkFlags.canFallInto(this.world, below)) {
                landed = below.up(new Object[0]);
            }
        }
        if (landed == null) {
            this.posY += this.motionY;
        } else {
            this.posY = landed.getY(new Object[0]);
            this.onGround = true;
            this.dead = true;
            this.world.setBlockState(new Object[]{landed, this.fallTile});
        }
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

    /**
     * Sends nothing. The game sends the player's abilities to its client.
     */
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
