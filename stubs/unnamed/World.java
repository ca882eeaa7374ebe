// Stand-in for the game's world (not rebuilt here): keeps its time, the block states and tile entities set into it.
package unnamed;

public class World implements IBlockAccess {
    private long worldTime;

    public long getWorldTime(Object[] args) {
        return this.worldTime;
    }

    public void setWorldTime(Object[] args) {
        this.worldTime = (Long) args[0];
    }

    public Entity3 getEntityById(Object[] args) {
        return null;
    }

    public static int[] getBlockIds() {
        return null;
    }

    public boolean isRemote;
    public final java.util.Random rand = new java.util.Random();
    private final java.util.Map<BlockPos, BlockState> blockStates = new java.util.HashMap<>();
    private final java.util.Map<BlockPos, BlockEntity> blockEntities = new java.util.HashMap<>();
    private final java.util.List<Object[]> scheduledUpdates = new java.util.ArrayList<>();

    @Override
    public BlockState getBlockState(Object... args) {
        final BlockState state = this.blockStates.get(args[0]);
        return state != null ? state : Blocks.AIR.getDefaultState(new Object[0]);
    }

    public boolean setBlockState(Object... args) {
        final BlockPos pos = (BlockPos) args[0];
        final BlockPos key = new BlockPos(pos.getX(new Object[0]), pos.getY(new Object[0]), pos.getZ(new Object[0]));
        this.blockStates.put(key, (BlockState) args[1]);
        return true;
    }

    public boolean setBlockToAir(Object... args) {
        return this.setBlockState(args[0], Blocks.AIR.getDefaultState(new Object[0]));
    }

    public boolean isAirBlock(Object... args) {
        return this.getBlockState(args[0]).getBlock(new Object[0]) == Blocks.AIR;
    }

    @Override
    public BlockEntity getTileEntity(Object... args) {
        return this.blockEntities.get(args[0]);
    }

    public void setTileEntity(Object... args) {
        final BlockPos pos = (BlockPos) args[0];
        this.blockEntities.put(new BlockPos(pos.getX(new Object[0]), pos.getY(new Object[0]), pos.getZ(new Object[0])), (BlockEntity) args[1]);
    }

    public void removeTileEntity(Object... args) {
        this.blockEntities.remove(args[0]);
    }

    @Override
    public int getCombinedLight(Object... args) {
        return 15 << 20 | 15 << 4;
    }

    public int getLight(Object... args) {
        return 15;
    }

    public void scheduleUpdate(Object... args) {
        this.scheduledUpdates.add(args);
    }

    public java.util.List<Object[]> getScheduledUpdates(Object... args) {
        return this.scheduledUpdates;
    }

    public void notifyNeighborsOfStateChange(Object... args) {
    }

    public void spawnParticle(Object... args) {
        if (this.renderer != null) {
            this.renderer.spawnParticle(args);
        }
    }

    public void playSound(Object... args) {
    }

    public WorldProvider dimension = new WorldProvider();
    private final java.util.List<Entity3> entities = new java.util.ArrayList<>();

    public BlockState setBlock(Object... args) {
        this.setBlockState(args);
        return (BlockState) args[1];
    }

    public boolean setBlockStateWithFlags(Object... args) {
        return this.setBlockState(args);
    }

    public boolean setBlockStateFlags(Object... args) {
        return this.setBlockState(args);
    }

    public boolean removeBlock(Object... args) {
        return this.setBlockToAir(args);
    }

    public BlockEntity getBlockEntity(Object... args) {
        return this.getTileEntity(args);
    }

    public void setBlockEntity(Object... args) {
        this.setTileEntity(args);
    }

    public static boolean hasSolidTopSurface(Object... args) {
        final World world = (World) args[0];
        return world.getBlockState(args[1]).getBlock(new Object[0]).isOpaqueCube(new Object[0]);
    }

    public static boolean hasSolidTop(Object... args) {
        return hasSolidTopSurface(args);
    }

    public int getLightFor(Object... args) {
        return 15;
    }

    public int getLightLevel(Object... args) {
        return 15;
    }

    public boolean canSeeSky(Object... args) {
        return true;
    }

    public boolean isRainingAt(Object... args) {
        return false;
    }

    public boolean isAreaLoaded(Object... args) {
        return true;
    }

    public boolean isBlockPowered(Object... args) {
        return false;
    }

    public void scheduleBlockTick(Object... args) {
        this.scheduleUpdate(args);
    }

    public void notifyNeighbors(Object... args) {
    }

    public void notifyNeighborsOfChange(Object... args) {
    }

    public void updateNeighbors(Object... args) {
    }

    public void neighborChanged(Object... args) {
    }

    public void addBlockEvent(Object... args) {
    }

    public void playEvent(Object... args) {
    }

    public void playSoundEffect(Object... args) {
    }

    public void addParticle(Object... args) {
    }

    public boolean spawnEntity(Object... args) {
        this.entities.add((Entity3) args[0]);
        return true;
    }

    public java.util.List<Entity3> getEntitiesWithinAABB(Object... args) {
        final java.util.List<Entity3> found = new java.util.ArrayList<>();
        for (Entity3 entity : this.entities) {
            final BoundingBox box = (BoundingBox) args[1];
            if ((args[0] == null || ((Class) args[0]).isInstance(entity)) && entity.posX >= box.minX && entity.posX <= box.maxX
                    && entity.posY >= box.minY && entity.posY <= box.maxY && entity.posZ >= box.minZ && entity.posZ <= box.maxZ) {
                found.add(entity);
            }
        }
        return found;
    }

    public java.util.List<Entity3> getEntities(Object... args) {
        return this.getEntitiesWithinAABB(args);
    }

    public java.util.List<Entity3> getEntitiesMatching(Object... args) {
        final java.util.List<Entity3> found = this.getEntitiesWithinAABB(args);
        found.removeIf(entity -> !((com.google.common.base.Predicate) args[2]).apply(entity));
        return found;
    }

    public boolean isLoaded(Object... args) {
        return true;
    }

    private final java.util.List<Object[]> entityEvents = new java.util.ArrayList<>();

    public void triggerEvent(Object... args) {
        this.entityEvents.add(args);
    }

    public java.util.List<Object[]> getEntityEvents(Object... args) {
        return this.entityEvents;
    }

    public Chunk getChunk(Object... args) {
        return null;
    }

    public Block biome = new Block();

    public Block getBlockContext(Object... args) {
        return this.biome;
    }

    public final java.util.Random random = new java.util.Random();
    public RenderProvider renderer;
}
