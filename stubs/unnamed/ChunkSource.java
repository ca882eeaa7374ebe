// Stand-in for the game's chunk (not rebuilt here): its world and position, the block states of the primer it was built from (read by cell or by position), and its biome bytes; its tile entities are its world's; its other hooks answer plain defaults.
package unnamed;

/**
 * Block reads come from the primer the chunk was built with; the world-only constructor gives it a
 * fresh primer. A position's x and z are masked to 0–15 while y passes unchanged, so x=37 reads
 * column 5 and x=-1 reads column 15. Any other arguments go straight on to the primer's own
 * lookup.
 */
public class ChunkSource {
    public final World world;
    public final int chunkX;
    public final int chunkZ;
    private final ChunkBuilder primer;
    private final byte[] biomeArray = new byte[256];

    public ChunkSource(World world, int chunkX, int chunkZ) {
        this(world, new ChunkBuilder(), chunkX, chunkZ);
    }

    public ChunkSource(World world, ChunkBuilder primer, int chunkX, int chunkZ) {
        this.world = world;
        this.primer = primer;
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
    }

    public BlockState getBlockState(Object... args) {
        if (args[0] instanceof BlockPos) {
            final BlockPos pos = (BlockPos) args[0];
            return this.primer.getBlockState(pos.getX(new Object[0]) & 15, pos.getY(new Object[0]), pos.getZ(new Object[0]) & 15);
        }
        return this.primer.getBlockState(args);
    }

    public ChunkBuilder getPrimer(Object... args) {
        return this.primer;
    }

    public byte[] getBiomeArray(Object... args) {
        return this.biomeArray;
    }

    public void recalculate(Object... args) {
    }

    public World getWorld(Object... args) {
        return this.world;
    }

    public boolean isMatch(Object... args) {
        return false;
    }

    public int getStatus(Object... args) {
        return 0;
    }

    public void reset(Object... args) {
    }

    public void onUnload(Object... args) {
    }

    public Block4 getDefaultState(Object... args) {
        return null;
    }

    public int getSkyLight(Object... args) {
        return 0;
    }

    public int getBlockLight(Object... args) {
        return 0;
    }

    public int getLightValue(Object... args) {
        return 0;
    }

    public void applyLight(Object... args) {
    }

    public int getOpacity(Object... args) {
        return 0;
    }

    public void onEntityEnter(Object... args) {
    }

    public void onEntityLeave(Object... args) {
    }

    public void onEntityTick(Object... args) {
    }

    public BlockEntity createTileEntity(Object... args) {
        return null;
    }

    public void onNeighborChange(Object... args) {
    }

    public void onBlockAdded(Object... args) {
    }

    public void onBlockRemoved(Object... args) {
    }

    public void onRandomTick(Object... args) {
    }

    public void onExplode(Object... args) {
    }

    public void onNeighborUpdate(Object... args) {
    }

    public void collectBoxes(Object... args) {
    }

    public void collectBoxesFor(Object... args) {
    }

    public boolean isSolid(Object... args) {
        return false;
    }

    public java.util.Random createRandom(Object... args) {
        return null;
    }

    public boolean isFullCube(Object... args) {
        return false;
    }

    public boolean canConnect(Object... args) {
        return false;
    }

    // The tile entity at a position: the world's.
    public BlockEntity getBlockEntity(Object... args) {
        return this.world != null ? this.world.getTileEntity(args[0]) : null;
    }

    public int getLight(Object... args) {
        return 0;
    }

    public boolean coversHeight(Object... args) {
        return false;
    }
}
