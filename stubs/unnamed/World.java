// Stand-in for the game's world (not rebuilt here): keeps its time, seed, biome, world info, the block states, tile entities, entities and scoreboard set into it.
package unnamed;

import java.util.Map;

import java.util.List;

import java.util.HashMap;

import java.util.Collection;

import java.util.Arrays;

import java.util.ArrayList;

import com.google.common.base.Predicate;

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

    /**
     * Whether a block other than air stands at the position.
     */
    public boolean isBlocked(Object... args) {
        return !this.isAirBlock(args);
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
        this.sounds.add(args);
    }

    public WorldProvider dimension = new WorldProvider();
    public ChunkWatcherBase scoreboard;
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
        this.levelEvents.add(args);
    }

    public void playSoundEffect(Object... args) {
    }

    public void addParticle(Object... args) {
        this.particles.add(args);
    }

    public boolean spawnEntity(Object... args) {
        this.entities.add((Entity3) args[0]);
        return true;
    }

    public java.util.List<Entity3> getEntitiesWithinAABB(Object... args) {
        final java.util.List<Entity3> found = new java.util.ArrayList<>();
        for (Entity3 entity : this.getLoadedEntities(new Object[0])) {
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
    private static List<Integer> key(BlockPos pos) {
        return Arrays.asList(pos.getX(new Object[0]), pos.getY(new Object[0]), pos.getZ(new Object[0]));
    }

    public boolean isClientSide;

    public Collection<Entity3> getLoadedEntities(Object[] args) {
        return this.entities;
    }

    public void addEntity(Object[] args) {
        this.spawnEntity(args);
    }

    public List getEntitiesOfClass(Object[] args) {
        final Class type = (Class) args[0];
        final BoundingBox box = (BoundingBox) args[1];
        final Predicate filter = args.length > 2 ? (Predicate) args[2] : null;
        final List<Entity3> found = new ArrayList<>();
        for (Entity3 entity : new ArrayList<>(this.getLoadedEntities(new Object[0]))) {
            if (type.isInstance(entity) && entity.getBoundingBox(new Object[0]).intersects(new Object[]{box}) && (filter == null || filter.apply(entity))) {
                found.add(entity);
            }
        }
        return found;
    }

    public List getEntitiesWithPredicate(Object[] args) {
        return this.getEntitiesOfClass(args);
    }

    public List findEntities(Object[] args) {
        return this.getEntitiesOfClass(args);
    }

    public Entity3 findNearestEntity(Object[] args) {
        final Entity3 from = (Entity3) args[2];
        Entity3 nearest = null;
        for (Object entity : this.getEntitiesOfClass(new Object[]{args[0], args[1]})) {
            if (entity != from && (nearest == null || from.distanceSq(new Object[]{entity}) < from.distanceSq(new Object[]{nearest}))) {
                nearest = (Entity3) entity;
            }
        }
        return nearest;
    }

    public Player2 getClosestPlayer(Object[] args) {
        final Entity3 from = (Entity3) args[0];
        final double range = (Double) args[1];
        Player2 nearest = null;
        for (Entity3 entity : new ArrayList<>(this.getLoadedEntities(new Object[0]))) {
            if (entity instanceof Player2 && (range < 0.0D || from.distanceSq(new Object[]{entity}) < range * range)
                    && (nearest == null || from.distanceSq(new Object[]{entity}) < from.distanceSq(new Object[]{nearest}))) {
                nearest = (Player2) entity;
            }
        }
        return nearest;
    }

    public static boolean isSolid(Object[] args) {
        return !((World) args[0]).isAirBlock(new Object[]{args[1]});
    }

    public final List<Object[]> sounds = new ArrayList<>();
    public final List<Object[]> particles = new ArrayList<>();
    private static int[] cache;

    public static int[] getCache() {
        return cache;
    }

    public void setBlockWithFlags(Object[] args) {
        this.setBlockState(new Object[]{args[0], args[1]});
    }

    public List getEntitiesInBox(Object[] args) {
        final List found = this.getEntitiesOfClass(new Object[]{Entity3.class, args[1]});
        found.remove(args[0]);
        return found;
    }

    public float getBlockDensity(Object[] args) {
        return 1.0F;
    }

    public Explosion newExplosion(Object[] args) {
        final Explosion explosion = new Explosion(this, (Entity3) args[0], (Double) args[1], (Double) args[2], (Double) args[3], (Float) args[4], (Boolean) args[5], (Boolean) args[6]);
        explosion.computeAffectedBlocks(new Object[0]);
        explosion.applyExplosionEffects(new Object[]{true});
        return explosion;
    }

    public final List<Object[]> entityStatuses = new ArrayList<>();
    public int seaLevel = 63;

    public boolean isFree(Object[] args) {
        return true;
    }

    public void sendEntityStatus(Object[] args) {
        this.entityStatuses.add(args);
    }

    public int getSeaLevel(Object[] args) {
        return this.seaLevel;
    }

    public boolean containsMaterial(Object[] args) {
        return false;
    }

    public final GameRules gameRules = new GameRules();
    public final List<Object[]> levelEvents = new ArrayList<>();

    public List<Player2> getPlayers(Object[] args) {
        final List<Player2> players = new ArrayList<>();
        for (Entity3 entity : this.getLoadedEntities(new Object[0])) {
            if (entity instanceof Player2) {
                players.add((Player2) entity);
            }
        }
        return players;
    }

    public GameRules getGameRules(Object[] args) {
        return this.gameRules;
    }

    public boolean isBlockLoaded(Object[] args) {
        return true;
    }

    public void levelEvent(Object[] args) {
        this.levelEvents.add(args);
    }

    public void addFreshEntity(Object[] args) {
        this.addEntity(args);
    }

    public static class GameRules {
        public final Map<String, Boolean> values = new HashMap<>();

        public boolean getBoolean(Object[] args) {
            return this.values.getOrDefault((String) args[0], true);
        }

        public boolean isSet(Object[] args) {
            return this.getBoolean(args);
        }
    }

    public final Map<BlockPos, Integer> breakProgress = new HashMap<>();
    public Difficulty difficulty = Difficulty.NORMAL;

    public void sendBlockBreakProgress(Object[] args) {
        this.breakProgress.put((BlockPos) args[1], (Integer) args[2]);
    }

    public Difficulty getDifficulty(Object[] args) {
        return this.difficulty;
    }

    public GameRules getLevelData(Object[] args) {
        return this.gameRules;
    }

    public boolean daytime = true;

    public boolean isActive(Object[] args) {
        return this.daytime;
    }

    public boolean isExposed(Object[] args) {
        return true;
    }

    public boolean mayPlace(Object[] args) {
        return this.isAirBlock(new Object[]{args[1]});
    }

    public GameRules getSettings(Object[] args) {
        return this.gameRules;
    }

    public boolean destroyBlock(Object[] args) {
        this.removeBlock(new Object[]{args[0]});
        return true;
    }

    public Block getBlock(Object... args) {
        return this.biome;
    }

    public float celestialAngle;

    public float getPartialTicks(Object[] args) {
        return this.celestialAngle;
    }

    public float getBrightness(Object[] args) {
        return 1.0F;
    }

    private long seed;
    private final WorldInfo worldInfo = new WorldInfo();

    public long getSeed(Object... args) {
        return this.seed;
    }

    public void setSeed(Object... args) {
        this.seed = (Long) args[0];
    }

    public Block getBiome(Object... args) {
        return this.biome;
    }

    public void setBiome(Object... args) {
        this.biome = (Block) args[0];
    }

    public BiomeInit getBiomeSource(Object... args) {
        return new BiomeInit(this);
    }

    public WorldInfo getWorldInfo(Object... args) {
        return this.worldInfo;
    }

    public BlockPos spawnPoint = new BlockPos(0, 64, 0);

    public BlockPos getSpawnPoint(Object... args) {
        return this.spawnPoint;
    }

    public static boolean isSolidAt(Object... args) {
        return !((World) args[0]).isAirBlock(args[1]);
    }


    public void notifyPlaced(Object... args) {
    }

    public static int[] flags() {
        return null;
    }

    public Block4 getTopBlock(Object... args) {
        return Blocks.AIR;
    }

    public int getBaseHeight(Object... args) {
        return 63;
    }

    public BlockPos getHeight(Object... args) {
        final BlockPos pos = (BlockPos) args[0];
        int y = 255;
        while (y > 0 && this.isAirBlock(new BlockPos(pos.getX(new Object[0]), y - 1, pos.getZ(new Object[0])))) {
            y--;
        }
        return new BlockPos(pos.getX(new Object[0]), y, pos.getZ(new Object[0]));
    }

    public BlockPos getTopSolidBlock(Object... args) {
        return this.getHeight(args);
    }

    public boolean isClient;

    public final java.util.List<Entity3> spawned = this.entities;

    public void playAuxSFX(Object[] args) {
    }

    public void playSoundAt(Object[] args) {
        this.playSound(args);
    }

    public boolean isEmptyAt(Object[] args) {
        return this.isAirBlock(args);
    }

    public boolean putBlockState(Object[] args) {
        return this.setBlockState(args);
    }

    public boolean canPlaceBlock(Object[] args) {
        return this.setBlockState(args);
    }

    public boolean canPlace(Object[] args) {
        return true;
    }

    public boolean isUnobstructed(Object[] args) {
        return true;
    }

    public static boolean isWorldBounds(Object[] args) {
        return true;
    }

    public java.util.List<Entity3> getEntitiesInBoxMatching(Object[] args) {
        final java.util.List<Entity3> found = this.getEntitiesWithinAABB(args[0], args[1]);
        found.removeIf(entity -> !((com.google.common.base.Predicate) args[2]).apply(entity));
        return found;
    }

    public void setSeaLevel(Object[] args) {
        this.seaLevel = (Integer) args[0];
    }

    public boolean handleClick(Object[] args) {
        return false;
    }

    /** The collision boxes met by an entity's box: none here. */
    public List getCollisions(Object... args) {
        return new java.util.ArrayList();
    }

    public static int[] prepareLighting() {
        return null;
    }

    /** The chunk at chunk coordinates: a chunk holding the block states set into the world in its column. */
    public ChunkSource getChunkFromChunkCoords(Object... args) {
        final int chunkX = (Integer) args[0];
        final int chunkZ = (Integer) args[1];
        final ChunkBuilder primer = new ChunkBuilder();
        for (Map.Entry<BlockPos, BlockState> entry : this.blockStates.entrySet()) {
            final BlockPos pos = entry.getKey();
            final int y = pos.getY(new Object[0]);
            if (pos.getX(new Object[0]) >> 4 == chunkX && pos.getZ(new Object[0]) >> 4 == chunkZ && y >= 0 && y < 256) {
                primer.setBlockState(pos.getX(new Object[0]) & 15, y, pos.getZ(new Object[0]) & 15, entry.getValue());
            }
        }
        return new ChunkSource(this, primer, chunkX, chunkZ);
    }

    // The world's border, made by its dimension.
    public ZoomAnimator border;

    // The tile entities set into the world, by position, as the game's frame draws them.
    public Map<BlockPos, BlockEntity> getLoadedTileEntities(Object... args) {
        return this.blockEntities;
    }
}
