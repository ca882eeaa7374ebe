// Stand-in for the game's world (not rebuilt here): keeps its time, seed, biome (a column's from its loaded chunk), world info, the block states, tile entities, entities and scoreboard set into it; setting a block calls its hooks and tells its neighbours; it loads chunks from a generator and ticks its blocks.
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

    /**
     * No entity is ever found by id here, not even one spawned into this world, while the game
     * looks the id up among the world's entities.
     */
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
        final ChunkBuilder chunk = state == null ? this.loadedChunk((BlockPos) args[0]) : null;
        return state != null ? state : chunk != null ? chunk.getBlockState(((BlockPos) args[0]).getX(new Object[0]) & 15, ((BlockPos) args[0]).getY(new Object[0]), ((BlockPos) args[0]).getZ(new Object[0]) & 15) : Blocks.AIR.getDefaultState(new Object[0]);
    }

    /**
     * Sets a block as the game does: a new block removes the old one (its break hook), makes its tile entity and is
     * added (its added hook); with flag 1 (the default flags are 3) the neighbours are told of the change.
     */
    public boolean setBlockState(Object... args) {
        final BlockPos pos = (BlockPos) args[0];
        final BlockPos key = new BlockPos(pos.getX(new Object[0]), pos.getY(new Object[0]), pos.getZ(new Object[0]));
        final BlockState old = this.getBlockState(key);
        final BlockState state = args[1] != null ? (BlockState) args[1] : Blocks.AIR.getDefaultState(new Object[0]);
        final ChunkBuilder chunk = this.loadedChunk(key);
        if (chunk != null) {
            this.blockStates.remove(key);
            chunk.setBlockState(key.getX(new Object[0]) & 15, key.getY(new Object[0]), key.getZ(new Object[0]) & 15, state);
        } else {
            this.blockStates.put(key, state);
        }
        final Block4 block = state.getBlock(new Object[0]);
        this.trackRandomTicks(key, block);
        if (old.getBlock(new Object[0]) != block) {
            old.getBlock(new Object[0]).breakBlock(new Object[]{this, key, old});
            this.removeTileEntity(key);
            if (this.getTileEntity(key) == null) {
                final BlockEntity tileEntity = block.createTileEntity(new Object[]{this, block.getMetaFromState(new Object[]{state})});
                if (tileEntity != null) {
                    this.setTileEntity(key, tileEntity);
                }
            }
            block.onBlockAdded(new Object[]{this, key, state});
        }
        if (args.length < 3 || ((Integer) args[2] & 1) != 0) {
            this.notifyNeighborsOfStateChange(key, block);
        }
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

    // A tile entity set at a position is kept there and knows this world and its position.
    public void setTileEntity(Object... args) {
        final BlockPos pos = (BlockPos) args[0];
        final BlockPos key = new BlockPos(pos.getX(new Object[0]), pos.getY(new Object[0]), pos.getZ(new Object[0]));
        ((BlockEntity) args[1]).setWorld(new Object[]{this});
        ((BlockEntity) args[1]).setPos(new Object[]{key});
        this.blockEntities.put(key, (BlockEntity) args[1]);
    }

    public void removeTileEntity(Object... args) {
        this.blockEntities.remove(args[0]);
    }

    /**
     * Every position reads as full sky and block light here, 15 in each packed field, while the
     * game reads the light stored in the chunk for that position.
     */
    @Override
    public int getCombinedLight(Object... args) {
        return 15 << 20 | 15 << 4;
    }

    /**
     * Always full light, 15, here, and getLightFor and getLightLevel below give 15 the same way,
     * while the game works the level out from the sky and nearby light sources.
     */
    public int getLight(Object... args) {
        return 15;
    }

    // An update is kept once for a position and block, to run when its delay has passed.
    public void scheduleUpdate(Object... args) {
        for (Object[] update : this.scheduledUpdates) {
            if (update[0].equals(args[0]) && update[1] == args[1]) {
                return;
            }
        }
        final Object[] update = args.clone();
        update[0] = new BlockPos(((BlockPos) args[0]).getX(new Object[0]), ((BlockPos) args[0]).getY(new Object[0]), ((BlockPos) args[0]).getZ(new Object[0]));
        this.scheduledUpdates.add(update);
        this.scheduledTimes.add(this.tickTime + ((Number) args[2]).longValue());
    }

    public java.util.List<Object[]> getScheduledUpdates(Object... args) {
        return this.scheduledUpdates;
    }

    // Each of the six neighbours of the position is told that the block there changed.
    public void notifyNeighborsOfStateChange(Object... args) {
        for (Direction side : Direction.values()) {
            final BlockPos neighbor = ((BlockPos) args[0]).offset(new Object[]{side});
            final BlockState state = this.getBlockState(neighbor);
            if (state.getBlock(new Object[0]) != Blocks.AIR) {
                state.getBlock(new Object[0]).neighborChanged(new Object[]{this, neighbor, state, args[1]});
            }
        }
    }

    public void spawnParticle(Object... args) {
        if (this.renderer != null) {
            this.renderer.spawnParticle(args);
        }
    }

    /**
     * A sound is only kept in sounds here and nothing is played, while the game plays it to the
     * listeners near it.
     */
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

    // The sky seen in the cold, as the lake asks under this name (the crops ask it only in the dark, which the full
    // light here never is): nothing but air above the position, in a biome of 0.15 or colder.
    public boolean canSeeSky(Object... args) {
        final BlockPos pos = (BlockPos) args[0];
        return this.getBiome(pos).getTemperature(new Object[]{pos}) <= 0.15F && this.getHeight(pos).getY(new Object[0]) <= pos.getY(new Object[0]) + 1;
    }

    /**
     * It never rains here, while the game answers from the weather, whether the position sees the
     * sky, and the biome there.
     */
    public boolean isRainingAt(Object... args) {
        return false;
    }

    /**
     * Every area counts as loaded here, and so does every block (isBlockLoaded, isLoaded), even
     * where loadChunk was never called, while the game answers from the chunks it holds.
     */
    public boolean isAreaLoaded(Object... args) {
        return true;
    }

    /**
     * No position is ever powered here, while the game checks the redstone power reaching the
     * position from its six neighbours.
     */
    public boolean isBlockPowered(Object... args) {
        return false;
    }

    public void scheduleBlockTick(Object... args) {
        this.scheduleUpdate(args);
    }

    // With a block: the neighbours are told of its change; the position alone asks for nothing here.
    public void notifyNeighbors(Object... args) {
        if (args.length > 1) {
            this.notifyNeighborsOfStateChange(args);
        }
    }

    public void notifyNeighborsOfChange(Object... args) {
    }

    public void updateNeighbors(Object... args) {
    }

    public void neighborChanged(Object... args) {
    }

    public void addBlockEvent(Object... args) {
        this.blockEvents.add(args);
    }

    // The block events added: position, block, event id and parameter.
    public final List<Object[]> blockEvents = new ArrayList<>();

    public void playEvent(Object... args) {
        this.levelEvents.add(args);
    }

    public void playSoundEffect(Object... args) {
        this.playSound(args);
    }

    // A particle is kept and handed to the effect renderer, as spawnParticle does.
    public void addParticle(Object... args) {
        this.particles.add(args);
        this.spawnParticle(args);
    }

    public boolean spawnEntity(Object... args) {
        this.entities.add((Entity3) args[0]);
        return true;
    }

    /**
     * An entity counts here when the point at its feet (posX, posY, posZ) lies in the box, edges
     * included, while the game tests the entity's whole box against the given box.
     */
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
        return this.getBiome(args);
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

    /**
     * Only the position and state are passed on and the flags are dropped, so the neighbours are
     * always told of the change, while the game goes by the flags given.
     */
    public void setBlockWithFlags(Object[] args) {
        this.setBlockState(new Object[]{args[0], args[1]});
    }

    public List getEntitiesInBox(Object[] args) {
        final List found = this.getEntitiesOfClass(new Object[]{Entity3.class, args[1]});
        found.remove(args[0]);
        return found;
    }

    /**
     * Always 1 here, while the game gives the share of rays from the explosion that reach the box
     * without being blocked.
     */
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

        /**
         * A rule never put into values reads as true here, while the game gives each of its rules
         * its own default (keepInventory starts off) and reads an unknown name as false.
         */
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

    // A block may be placed where the one there is replaceable and, where its third argument does not skip the check, no
    // loaded entity's box (its width about its feet, its height above them) meets the block's collision box there; dead
    // entities, thrown stacks, experience orbs, arrows and other thrown things do not count.
    public boolean mayPlace(Object[] args) {
        final Block4 block = (Block4) args[0];
        final BoundingBox box = args.length > 2 && !(Boolean) args[2] ? block.getCollisionBoundingBox(this, args[1], block.getDefaultState()) : null;
        for (Entity3 entity : this.getLoadedEntities(new Object[0])) {
            if (entity.dead || entity instanceof ThrownItem || entity instanceof ExperienceOrb || entity instanceof ProjectileEntity
                    || entity instanceof ShotEntity || entity instanceof Projectile || entity instanceof ThrowableEntity) {
                continue;
            }
            if (box != null && box.intersects(new Object[]{new BoundingBox(entity.posX - entity.width / 2.0F, entity.posY, entity.posZ - entity.width / 2.0F,
                    entity.posX + entity.width / 2.0F, entity.posY + entity.height, entity.posZ + entity.width / 2.0F)})) {
                return false;
            }
        }
        return this.getBlockState(args[1]).getBlock(new Object[0]).isReplaceable(new Object[]{this, args[1]});
    }

    public GameRules getSettings(Object[] args) {
        return this.gameRules;
    }

    /**
     * The block is only set to air here, so no break effect plays and nothing drops whatever is
     * asked, while the game plays the break event and can drop the block.
     */
    public boolean destroyBlock(Object[] args) {
        this.removeBlock(new Object[]{args[0]});
        return true;
    }

    public Block getBlock(Object... args) {
        return this.getBiome(args);
    }

    public float celestialAngle;

    public float getPartialTicks(Object[] args) {
        return this.celestialAngle;
    }

    /**
     * Always full brightness, 1, here, while the game takes the brightness from the light level at
     * the position.
     */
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

    // A column's biome: the one its loaded chunk's generator wrote for it; the world's biome where no chunk holds the
    // column, or everywhere once the world is given one biome.
    public Block getBiome(Object... args) {
        final BlockPos pos = (BlockPos) args[0];
        final byte[] ids = this.oneBiome ? null : this.biomeIds.get(chunkKey(pos.getX(new Object[0]) >> 4, pos.getZ(new Object[0]) >> 4));
        return ids != null ? Block.byId(ids[(pos.getZ(new Object[0]) & 15) << 4 | pos.getX(new Object[0]) & 15] & 255) : this.biome;
    }

    private boolean oneBiome;

    public void setBiome(Object... args) {
        this.biome = (Block) args[0];
        this.oneBiome = true;
    }

    // The biome provider the world's chunk generators ask: one biome's where the world is given one, else the biome layers.
    public BiomeInit getBiomeSource(Object... args) {
        return this.oneBiome ? new ConstantFiller(this.biome, 0.0F) : new BiomeInit(this);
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
        this.playEvent(args);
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
        final ChunkBuilder loaded = this.chunks.get(chunkKey(chunkX, chunkZ));
        final ChunkBuilder primer = loaded != null ? new ChunkBuilder(loaded) : new ChunkBuilder();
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

    private final List<Long> scheduledTimes = new ArrayList<>();
    private long tickTime;
    private final Map<Long, ChunkBuilder> chunks = new HashMap<>();
    private final Map<Long, byte[]> biomeIds = new HashMap<>();
    private final java.util.Set<Long> populated = new java.util.HashSet<>();
    private final Map<Long, List<BlockPos>> randomTicking = new HashMap<>();
    private final java.util.Set<BlockPos> randomTicked = new java.util.HashSet<>();

    private ChunkBuilder loadedChunk(BlockPos pos) {
        final int y = pos.getY(new Object[0]);
        return y < 0 || y >= 256 || this.chunks.isEmpty() ? null : this.chunks.get(chunkKey(pos.getX(new Object[0]) >> 4, pos.getZ(new Object[0]) >> 4));
    }

    private static long chunkKey(int chunkX, int chunkZ) {
        return (long) chunkX << 32 | chunkZ & 0xFFFFFFFFL;
    }

    // A block that ticks randomly is kept in the list of its 16-cube section.
    private void trackRandomTicks(BlockPos pos, Block4 block) {
        if (block.randomlyTicks) {
            if (this.randomTicked.add(pos)) {
                this.randomTicking.computeIfAbsent(chunkKey(pos.getX(new Object[0]) >> 4, pos.getZ(new Object[0]) >> 4) * 16 + (pos.getY(new Object[0]) >> 4), key -> new ArrayList<>()).add(pos);
            }
        }
    }

    public boolean isChunkLoaded(Object... args) {
        return this.chunks.containsKey(chunkKey((Integer) args[0], (Integer) args[1]));
    }

    /**
     * Loads a chunk from a chunk generator (the dimension's) into the world; the blocks set into the world before
     * stay over it. Once its neighbours on the positive sides are loaded too, each chunk is populated once, as the
     * game does.
     */
    public void loadChunk(Object... args) {
        final Chunk generator = (Chunk) args[0];
        final int chunkX = (Integer) args[1];
        final int chunkZ = (Integer) args[2];
        final ChunkSource chunk = generator.generateChunk(new Object[]{chunkX, chunkZ});
        final ChunkBuilder primer = chunk.getPrimer();
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = 0; y < 256; y++) {
                    final BlockState state = primer.getBlockState(x, y, z);
                    if (state.getBlock(new Object[0]).randomlyTicks) {
                        this.trackRandomTicks(new BlockPos(chunkX * 16 + x, y, chunkZ * 16 + z), state.getBlock(new Object[0]));
                    }
                }
            }
        }
        this.chunks.put(chunkKey(chunkX, chunkZ), primer);
        this.biomeIds.put(chunkKey(chunkX, chunkZ), chunk.getBiomeArray());
        for (int x = chunkX - 1; x <= chunkX; x++) {
            for (int z = chunkZ - 1; z <= chunkZ; z++) {
                if (this.isChunkLoaded(x, z) && this.isChunkLoaded(x + 1, z) && this.isChunkLoaded(x, z + 1) && this.isChunkLoaded(x + 1, z + 1) && this.populated.add(chunkKey(x, z))) {
                    generator.populateChunk(new Object[]{generator, x, z});
                }
            }
        }
    }

    /**
     * The world's tick: its time moves on by one, the scheduled updates whose time has come run (each where its block still stands), three
     * blocks of each section's randomly ticking ones, picked at random, get a random tick, and each entity touches
     * the blocks its box is in.
     */
    public void tick(Object... args) {
        this.tickTime++;
        this.worldTime++;
        final List<Object[]> due = new ArrayList<>();
        for (int i = 0; i < this.scheduledUpdates.size(); i++) {
            if (this.scheduledTimes.get(i) <= this.tickTime) {
                due.add(this.scheduledUpdates.remove(i));
                this.scheduledTimes.remove(i--);
            }
        }
        for (Object[] update : due) {
            final BlockState state = this.getBlockState(update[0]);
            if (state.getBlock(new Object[0]) == update[1]) {
                state.getBlock(new Object[0]).updateTick(new Object[]{this, update[0], state, this.rand});
            }
        }
        for (List<BlockPos> section : new ArrayList<>(this.randomTicking.values())) {
            for (int i = 0; i < 3 && !section.isEmpty(); i++) {
                final int index = this.rand.nextInt(section.size());
                final BlockState state = this.getBlockState(section.get(index));
                if (state.getBlock(new Object[0]).randomlyTicks) {
                    state.getBlock(new Object[0]).randomTick(new Object[]{this, section.get(index), state, this.rand});
                } else {
                    this.randomTicked.remove(section.remove(index));
                }
            }
        }
        for (Entity3 entity : new ArrayList<>(this.getLoadedEntities(new Object[0]))) {
            final int minX = MathHelper.floor(entity.posX - entity.width / 2.0F + 0.001D);
            final int maxX = MathHelper.floor(entity.posX + entity.width / 2.0F - 0.001D);
            final int minZ = MathHelper.floor(entity.posZ - entity.width / 2.0F + 0.001D);
            final int maxZ = MathHelper.floor(entity.posZ + entity.width / 2.0F - 0.001D);
            for (Object at : BlockPos.getAllInBox(new BlockPos(minX, MathHelper.floor(entity.posY + 0.001D), minZ), new BlockPos(maxX, MathHelper.floor(entity.posY + entity.height - 0.001D), maxZ))) {
                final BlockPos pos = (BlockPos) at;
                final BlockState state = this.getBlockState(pos);
                state.getBlock(new Object[0]).onEntityCollision(new Object[]{this, pos, state, entity});
            }
        }
    }

    // The world is emptied of its blocks, chunks, tile entities, entities, block ticks and one biome, as a new world for another dimension.
    public void unloadChunks(Object... args) {
        this.blockStates.clear();
        this.blockEntities.clear();
        this.getLoadedEntities(new Object[0]).clear();
        this.chunks.clear();
        this.biomeIds.clear();
        this.oneBiome = false;
        this.populated.clear();
        this.randomTicking.clear();
        this.randomTicked.clear();
        this.scheduledUpdates.clear();
        this.scheduledTimes.clear();
    }
}
