// Stand-in for the game's block base class (not rebuilt here): material, bounds, state container and default state; hooks return plain defaults or reach the names the tree's blocks give them.
package unnamed;

import java.util.ArrayList;

import java.util.List;
import java.util.Random;

public class Block4 {
    public final BlockRenderRule material;
    public final Item4 mapColor;
    public final BlockStateContainer stateContainer;
    private BlockState defaultState;
    public boolean randomlyTicks;
    public float hardness;
    public Biome creativeTab;
    public double minX;
    public double minY;
    public double minZ;
    public double maxX = 1.0D;
    public double maxY = 1.0D;
    public double maxZ = 1.0D;

    public static final List<Block4> REGISTRY = new java.util.ArrayList<>();

    public Block4() {
        this(BlockRenderRule.DEFAULT_RULE);
    }

    public Block4(BlockRenderRule material) {
        this(material, material.getContext(new Object[0]));
    }

    public Block4(BlockRenderRule material, float explosionResistance) {
        this(material);
        this.explosionResistance = explosionResistance;
    }

    public Block4(BlockRenderRule material, Item4 mapColor) {
        this.material = material;
        this.mapColor = mapColor;
        this.stateContainer = this.createBlockState(new Object[0]);
        this.defaultState = this.stateContainer.getBaseState(new Object[0]);
        this.lightOpacity = this.isOpaqueCube() ? 255 : 0;
    }

    protected BlockStateContainer createBlockState(Object... args) {
        return new BlockStateContainer(this);
    }

    protected BlockState getDefaultState(Object... args) {
        return this.defaultState;
    }

    protected BlockState defaultState(Object... args) {
        return this.defaultState;
    }

    protected void setDefaultState(Object... args) {
        this.defaultState = (BlockState) args[0];
    }

    protected BlockStateContainer getBlockState(Object... args) {
        return this.stateContainer;
    }

    protected BlockStateContainer getStateContainer(Object... args) {
        return this.stateContainer;
    }

    protected BlockState getStateFromMeta(Object... args) {
        return this.getDefaultState();
    }

    protected int getMetaFromState(Object... args) {
        // Always 0; the game's block throws for a state that has properties unless it overrides
        // this.
        return 0;
    }

    protected BlockState getActualState(Object... args) {
        return (BlockState) args[0];
    }

    protected BlockRenderRule getMaterial(Object... args) {
        return this.material;
    }

    protected BlockRenderRule getRenderRule(Object... args) {
        return this.material;
    }

    protected Item4 getMapColor(Object... args) {
        return this.mapColor;
    }

    protected void setBlockBounds(Object... args) {
        this.minX = ((Number) args[0]).doubleValue();
        this.minY = ((Number) args[1]).doubleValue();
        this.minZ = ((Number) args[2]).doubleValue();
        this.maxX = ((Number) args[3]).doubleValue();
        this.maxY = ((Number) args[4]).doubleValue();
        this.maxZ = ((Number) args[5]).doubleValue();
    }

    protected void setBounds(Object... args) {
        this.setBlockBounds(args);
    }

    protected double getMinX(Object... args) {
        return this.minX;
    }

    protected double getMinY(Object... args) {
        return this.minY;
    }

    protected double getMinZ(Object... args) {
        return this.minZ;
    }

    protected double getMaxX(Object... args) {
        return this.maxX;
    }

    protected double getMaxY(Object... args) {
        return this.maxY;
    }

    protected double getMaxZ(Object... args) {
        return this.maxZ;
    }

    protected Block4 setTickRandomly(Object... args) {
        this.randomlyTicks = (Boolean) args[0];
        return this;
    }

    protected Block4 setTicksRandomly(Object... args) {
        return this.setTickRandomly(args);
    }

    protected Block4 setHardness(Object... args) {
        this.hardness = (Float) args[0];
        return this;
    }

    protected Block4 setBiome(Object... args) {
        this.creativeTab = (Biome) args[0];
        return this;
    }

    protected boolean isSolid(Object... args) {
        return this.isFullBlock(args);
    }

    protected boolean isOpaqueCube(Object... args) {
        return true;
    }

    protected boolean isFullCube(Object... args) {
        return true;
    }

    // A full block and a normal cube are what the block's opaque-cube answer says.
    protected boolean isFullBlock(Object... args) {
        return this.isOpaqueCube(new Object[0]);
    }

    protected boolean isNormalCube(Object... args) {
        // The game's block asks instead that its material is opaque, it is a full cube and it
        // gives no power.
        return this.isOpaqueCube(new Object[0]);
    }

    // Whether a mob walks through it (the world and position): as the game's materials answer, where it has no collision box.
    protected boolean isPassable(Object... args) {
        // The collision box below is never null, so this is false for every block that keeps it,
        // air and water too; the game's block answers whether its material does not block
        // movement.
        return this.getCollisionBoundingBox(args[0], args[1], ((IBlockAccess) args[0]).getBlockState(args[1])) == null;
    }

    // With no arguments, as the ender chest and the trees' leaves read it: whether the block is an opaque cube. With the
    // world and position, whether a block placed there takes its place, as the game's materials answer: air, water, lava,
    // fire, tall grass, vines and snow layers (named as blocks: the stand-ins' materials do not set these apart).
    protected boolean isReplaceable(Object... args) {
        return args.length == 0 ? this.isOpaqueCube(args) : java.util.Arrays.asList(Blocks.AIR, Blocks.WATER, Blocks.FLOWING_WATER, Blocks.LAVA, Blocks.FLOWING_LAVA, Blocks.FIRE, Blocks.GRASS_PLANT, Blocks.VINE, Blocks.SNOW_LAYER).contains(this);
    }

    protected boolean canProvidePower(Object... args) {
        return false;
    }

    protected int getWeakPower(Object... args) {
        return 0;
    }

    protected int getStrongPower(Object... args) {
        return 0;
    }

    protected int getRenderType(Object... args) {
        return 3;
    }

    protected BlockRenderLayer getRenderLayer(Object... args) {
        return BlockRenderLayer.SOLID;
    }

    // The light the block stops: all for an opaque cube, unless set.
    protected int lightOpacity;

    protected int getLightOpacity(Object... args) {
        return this.lightOpacity;
    }

    protected boolean canSurvive(Object... args) {
        return true;
    }

    protected boolean canPlaceAt(Object... args) {
        return true;
    }

    protected BoundingBox getCollisionBoundingBox(Object... args) {
        final BlockPos pos = (BlockPos) args[1];
        final int x = pos.getX(new Object[0]);
        final int y = pos.getY(new Object[0]);
        final int z = pos.getZ(new Object[0]);
        return new BoundingBox(x + this.minX, y + this.minY, z + this.minZ, x + this.maxX, y + this.maxY, z + this.maxZ);
    }

    protected void addCollisionBoxes(Object... args) {
    }

    // The added hook, also under the name the tripwire gives it.
    protected void onBlockAdded(Object... args) {
        this.updatePower(args);
    }

    // The break hook, also under the names the tripwire and the furnace give it.
    protected void breakBlock(Object... args) {
        this.notifyNeighbors(args);
        this.onPlace(args);
    }

    protected void onNeighborChange(Object... args) {
    }

    // The neighbour hook, also under the names the liquids, the coloured pane, the tripwire and the plants give it.
    protected void neighborChanged(Object... args) {
        this.onNeighborBlockChange(args);
        this.onNeighborChanged(args);
        this.updateSurroundingWires(args);
        this.onPlaced(args);
    }

    protected void updateTick(Object... args) {
        this.onRandomTick(args);
        this.onPowerChanged(args);
    }

    protected void randomTick(Object... args) {
        this.updateTick(args);
    }

    // Also under the name the lit furnace writes it.
    protected void randomDisplayTick(Object... args) {
        this.animateTick(args);
    }

    protected boolean onBlockActivated(Object... args) {
        return this.use(args);
    }

    protected void onBlockPlacedBy(Object... args) {
    }

    // An entity in the block's space, also under the name the detector rail gives it.
    protected void onEntityCollision(Object... args) {
        this.tryUpdate(args);
    }

    protected BlockState getStateForPlacement(Object... args) {
        return this.getStateFromMeta(args.length > 6 ? args[6] : 0);
    }

    protected Item getItemDropped(Object... args) {
        // Null here; the game's block drops its own item.
        return null;
    }

    protected int quantityDropped(Object... args) {
        return 1;
    }

    protected int quantityDroppedWithBonus(Object... args) {
        return 1;
    }

    protected void dropBlockAsItem(Object... args) {
    }

    /**
     * Drops nothing; the game's block, on the server only, spawns quantityDroppedWithBonus stacks
     * of getItemDropped, each kept with the given chance.
     */
    protected void dropBlockAsItemWithChance(Object... args) {
    }

    /**
     * Spawns nothing; the game's block drops the stack as an item entity at a random point in the
     * block while tile drops are on.
     */
    protected void spawnAsEntity(Object... args) {
    }

    protected void dropStack(Object... args) {
        this.spawnAsEntity(args);
    }

    // The block a block item places.
    public static Block4 fromItem(Object[] args) {
        return args[0] instanceof ItemUsage ? ((ItemUsage) args[0]).getBlock(new Object[0]) : null;
    }

    public static int getIdFromBlock(Object... args) {
        return Blocks.getId((Block4) args[0]);
    }

    public static int getId(Object... args) {
        return getIdFromBlock(args);
    }

    public static int getRawId(Object... args) {
        return getIdFromBlock(args);
    }

    protected void addBoundingShapes(Object... args) {
    }

    protected void addCollisionBoxesToList(Object... args) {
    }

    protected void addSelectionShape(Object... args) {
    }

    protected void addStemShapes(Object... args) {
    }

    protected void addSubItems(Object... args) {
    }

    protected void animateTick(World world, BlockPos pos, BlockState state, Random rand) {
    }

    protected void animateTick(Object... args) {
    }

    protected void applyBoneMeal(Object... args) {
    }

    protected boolean canBeReplaced(Object... args) {
        return false;
    }

    protected boolean canCollideCheck(Object... args) {
        return true;
    }

    protected boolean canConnect(Object... args) {
        return false;
    }

    protected boolean canConnectRedstone(Object... args) {
        return false;
    }


    protected boolean canGrow(IBlockAccess world, BlockPos pos) {
        return false;
    }

    protected boolean canGrow(Object... args) {
        return false;
    }

    protected boolean canMove(Object... args) {
        return false;
    }

    protected boolean canPaneConnect(Object... args) {
        return false;
    }

    // The ground a plant stays on: grass, dirt or farmland.
    protected boolean canPlaceOn(Object... args) {
        return !(args[0] instanceof Block4) || args[0] == Blocks.GRASS || args[0] == Blocks.DIRT || args[0] == Blocks.FARMLAND;
    }

    protected boolean canSpawn(Object... args) {
        return false;
    }

    protected boolean canSpawnAt(Object... args) {
        return false;
    }

    protected boolean canUseBonemeal(Object... args) {
        return false;
    }

    // The colour a block is tinted with at a position (world, position, tint index); the tree's leaves and stems give
    // theirs as getColorAt; white where a block gives none.
    protected int colorMultiplier(Object... args) {
        return this.getColorAt(args);
    }

    protected BlockState createAge(Object... args) {
        return this.getDefaultState();
    }

    protected BlockEntity createBlockEntity(Object... args) {
        return this.newBlockEntity(args);
    }

    // The tile entity a block makes as it is set, under the names the tree's blocks give it.
    protected BlockEntity createTileEntity(Object... args) {
        return this.createBlockEntity(args);
    }

    protected int getAge(Object... args) {
        return 0;
    }

    protected Item getAltSprite(Object... args) {
        return null;
    }

    protected Item3 getAmbientSound(Object... args) {
        return null;
    }

    protected int getAnalogOutputSignal(Object... args) {
        return 0;
    }

    protected BoundingBox getBoundingBox(Object... args) {
        return null;
    }

    protected BoundingBox getCollisionShape(World world, BlockPos pos, BlockState state) {
        return null;
    }

    protected BoundingBox getCollisionShape(Object... args) {
        return null;
    }

    protected int getColor(Object... args) {
        return 0;
    }

    protected int getColorAt(Object... args) {
        return 16777215;
    }

    protected int getColorId(Object... args) {
        return 0;
    }

    protected int getColorIndex(Object... args) {
        return 0;
    }

    protected int getComparatorInputOverride(Object... args) {
        return 0;
    }

    protected int getCount(Object... args) {
        return 0;
    }

    protected Item getDefaultSprite(Object... args) {
        return null;
    }

    protected Item getDrop(Object... args) {
        return null;
    }

    protected int getDropCount(int fortune, Random random) {
        return 0;
    }

    protected int getDropCount(Object... args) {
        return 0;
    }

    protected Item3 getDropItem(Object... args) {
        return null;
    }

    protected Object getDropType(ItemStack stack) {
        return null;
    }

    protected Item getDropType(Object... args) {
        return null;
    }

    protected Item3 getDrops(Object... args) {
        return null;
    }

    protected BlockType getFacingProperty(Object... args) {
        return null;
    }

    protected Item3 getFallbackSprite(Object... args) {
        return null;
    }

    protected Item3 getFallbackState(Object... args) {
        return null;
    }

    protected int getFlammability(World world) {
        return 0;
    }

    protected int getFlammability(Object... args) {
        return 0;
    }

    protected Item3 getFluidState(Object... args) {
        return null;
    }

    protected int getGrowthHeight(Object... args) {
        return 0;
    }

    protected Item3 getItem(Object... args) {
        return null;
    }

    protected BlockType getItemBlock(Object... args) {
        return null;
    }

    protected Color getItemColor(Object... args) {
        return null;
    }

    protected Item4 getMapColor(BlockState state) {
        return null;
    }

    protected Item3 getMaterial(BlockState state, Random rand, int i) {
        return null;
    }

    protected Item3 getMaterialColor(Object... args) {
        return null;
    }

    protected int getMetaFromState(BlockState state) {
        return 0;
    }

    protected int getMixedBrightness(Object... args) {
        return 0;
    }

    protected BoundingBox getOutlineShape(Object... args) {
        return null;
    }

    protected Item3 getPickBlockState(Object... args) {
        return null;
    }

    // The state a block item places: the block's placement hook, which reads the item's metadata.
    protected BlockState getPlacementState(Object... args) {
        return this.getStateForPlacement(args);
    }

    protected int getQuantity(Object... args) {
        return 0;
    }

    protected int getRedstoneSignal(Object... args) {
        return 0;
    }

    protected Item3 getRenderShape(Object... args) {
        return null;
    }

    protected int getRotationIndex(Object... args) {
        return 0;
    }

    protected int getSignal(Object... args) {
        return 0;
    }

    protected Item3 getSpriteForState(Object... args) {
        return null;
    }


    protected BoundingBox getStateForNeighbor(Object... args) {
        return null;
    }

    protected BlockState getStateForRotation(Object... args) {
        return (BlockState) args[0];
    }

    protected BlockState getStateFromMeta(int i) {
        return this.getDefaultState();
    }

    protected void getSubBlocks(Object... args) {
    }

    protected int getTickDelay(Object... args) {
        return 0;
    }

    protected int getTickDelayForState(Object... args) {
        return 0;
    }

    protected int getTickRate(Object... args) {
        return 0;
    }

    protected BlockEntity getTileEntity(Object... args) {
        return null;
    }

    protected void grow(Object... args) {
    }

    protected void growPlant(Object... args) {
    }

    protected boolean hasRandomTicks(Object... args) {
        return false;
    }

    protected boolean isConnectable(Object... args) {
        return false;
    }

    protected boolean isNotMaxAge(Object... args) {
        return false;
    }

    protected boolean isOpaque(Object... args) {
        return false;
    }

    protected boolean isPathfindable(Object... args) {
        return false;
    }

    protected boolean isSupported(Object... args) {
        return false;
    }

    protected boolean isValidNeighbor(Object... args) {
        return false;
    }

    protected boolean isYoung(Object... args) {
        return false;
    }

    protected Vec3 modifyAcceleration(Object... args) {
        return null;
    }

    protected BlockEntity newBlockEntity(Object... args) {
        return null;
    }

    protected void notifyNeighbors(Object... args) {
    }

    protected void onBlockBroken(Object... args) {
    }

    protected void onBlockClicked(Object... args) {
    }

    protected BlockState onBlockPlaced(Object... args) {
        return (BlockState) args[0];
    }

    protected void onFallOn(Object... args) {
    }

    protected void onNeighborBlockChange(Object... args) {
    }

    protected void onNeighborChange(World world, BlockPos pos, BlockState state, Block4 neighbor) {
    }

    protected void onNeighborChanged(Object... args) {
    }

    protected void onNeighborUpdate(Object... args) {
    }

    protected void onPlace(World world, BlockPos pos, BlockState state, Entity3 entity) {
    }

    protected void onPlace(Object... args) {
    }

    protected void onPlaced(Object... args) {
    }

    protected void onPowerChanged(Object... args) {
    }

    protected void onRandomTick(Object... args) {
    }

    protected void randomTick(World world, BlockPos pos, BlockState state, Random random) {
    }

    protected void resetBounds(Object... args) {
    }

    protected BlockState rotate(Object... args) {
        return (BlockState) args[0];
    }

    protected BlockState rotateState(Object... args) {
        return (BlockState) args[0];
    }

    protected void setBlockBoundsBasedOnState(Object... args) {
    }

    protected void setBoundsForItemRender(Object... args) {
    }

    protected void setDefaultShape(Object... args) {
    }

    protected void setPlacedBy(Object... args) {
    }

    protected boolean shouldRenderFace(Object... args) {
        return true;
    }

    protected boolean shouldSideBeRendered(Object... args) {
        // Always true; the game's block hides a face that lies flush against an opaque cube.
        return true;
    }

    protected boolean shouldTick(Object... args) {
        return false;
    }

    protected void tick(Object... args) {
    }

    protected void tryAttachFruit(Object... args) {
    }

    protected void tryUpdate(Object... args) {
    }

    protected void updateConnections(Object... args) {
    }

    protected void updateHeight(Object... args) {
    }

    protected void updateIfPowered(Object... args) {
    }

    protected void updateOnTick(Object... args) {
    }

    protected void updatePower(Object... args) {
    }

    protected void updateShape(IBlockAccess world, BlockPos pos) {
    }

    protected void updateShape(Object... args) {
    }

    protected void updateSurroundingWires(Object... args) {
    }

    protected boolean use(Object... args) {
        return false;
    }

    protected BlockState withAge(Object... args) {
        return this.getDefaultState();
    }

    protected BlockState withCount(Object... args) {
        return this.getDefaultState();
    }

    protected BlockState getBaseState(Object... args) {
        return this.stateContainer.getBaseState(new Object[0]);
    }

    protected void addBox(Object... args) {
        this.setBlockBounds(args);
    }

    protected void setShape(Object... args) {
        this.setBlockBounds(args);
    }

    protected void dropBlock(Object... args) {
        this.dropBlockAsItem(args);
    }

    protected void spawnDrop(Object... args) {
        this.spawnAsEntity(args);
    }

    protected Block4 setRandomTicks(Object... args) {
        return this.setTickRandomly(args);
    }

    protected Block4 setRandomlyTicking(Object... args) {
        return this.setTickRandomly(args);
    }

    // An opacity is kept; the tripwire hands a flag under this name, which is none.
    protected Block4 setLightOpacity(Object... args) {
        if (args[0] instanceof Integer) {
            this.lightOpacity = (Integer) args[0];
        }
        return this;
    }

    protected int getOpacity(Object... args) {
        return this.getLightOpacity(args);
    }

    protected Block4 disableStats(Object... args) {
        return this;
    }

    protected boolean triggerEvent(Object... args) {
        return false;
    }

    protected boolean canSpread(Object... args) {
        return false;
    }

    // With a block, the ground check of the plants (canPlaceOn); with a position, their drop.
    protected boolean handleBlock(Object... args) {
        return !(args[0] instanceof Block4) || this.canPlaceOn(args);
    }

    protected void updateBlockState(Object... args) {
    }

    protected boolean isValidPosition(Object... args) {
        return false;
    }

    protected static final Block4.FluidKind plantKind = Block4.FluidKind.PLANT;

    protected Block4 setFluidKind(Object... args) {
        return this;
    }

    protected int getRenderColor(Object... args) {
        return 16777215;
    }

    public enum FluidKind {
        PLANT
    }

    protected Block4 setFlag(Object... args) {
        return this;
    }

    protected boolean canPlaceBlockOnSide(Object... args) {
        // Always true; the game's block asks canPlaceBlockAt, which is false here.
        return true;
    }

    protected Item2 collisionRayTrace(Object... args) {
        return null;
    }

    public static void validate() {
    }

    // The block of a state id (its low 12 bits); an id the block list does not hold is air.
    public static Block4 getStateById(Object[] args) {
        return Blocks.byId((Integer) args[0] & 0xFFF);
    }

    // A state's id: its block's id with its metadata above bit 12 (a block's, with none).
    public static int getStateId(Object[] args) {
        return args[0] instanceof BlockState ? getIdFromBlock(((BlockState) args[0]).getBlock()) | ((BlockState) args[0]).getBlock().getMetaFromState(args) << 12 : getIdFromBlock(args);
    }

    public double tickRate;
    public static int blockId(Object[] args) {
        return REGISTRY.indexOf(args[0]);
    }

    public int getMetaOf(Object[] args) {
        return 0;
    }

    public int getLightValue(Object[] args) {
        return this.defaultLightValue;
    }

    private float explosionResistance;

    public boolean isAir(Object[] args) {
        return this.material == BlockRenderRule.NO_RULE;
    }

    public float getExplosionResistance(Object[] args) {
        // The kept value as set; the game's block gives its stored resistance over 5, and its
        // hardness setter raises that store to at least five times the hardness.
        return this.explosionResistance;
    }

    public BlockState defaultBlockState(Object[] args) {
        return this.defaultState;
    }

    public boolean canDropFromExplosion(Object[] args) {
        // False here; the game's block lets an explosion drop it unless it says otherwise.
        return false;
    }

    public void dropBlockWithChance(Object[] args) {
    }

    public void onBlockExploded(Object[] args) {
    }

    public static int getBlockId(Object[] args) {
        return REGISTRY.indexOf(args[0]);
    }

    private static String label;
    public final SoundType stepSound = new SoundType("stone", 1.0F, 1.0F);
    public final java.util.List<Object[]> drops = new java.util.ArrayList<>();

    public static String getLabel() {
        return label;
    }

    public static void setLabel(String value) {
        label = value;
    }

    public void dropAsItem(Object[] args) {
        this.drops.add(args);
    }

    public void onPlacedBy(Object[] args) {
    }

    public static final class SoundType {
        private final String name;
        private final float volume;
        private final float pitch;

        public SoundType(String name, float volume, float pitch) {
            this.name = name;
            this.volume = volume;
            this.pitch = pitch;
        }

        public String getPlaceSound(Object[] args) {
            // The step sound here; the game's sound type places with its dig sound.
            return "step." + this.name;
        }

        public String getBreakSound(Object[] args) {
            return "dig." + this.name;
        }

        public float getVolume(Object[] args) {
            return this.volume;
        }

        public float getPitch(Object[] args) {
            return this.pitch;
        }
    }


    // Whether the block may be placed at a position, as the lily pad's generator asks: where it is supported.
    protected boolean canGrowAt(Object... args) {
        return this.isSupported(new Object[]{args[0], args[1], this.getDefaultState()});
    }

    protected boolean canAttachTo(Object... args) {
        return false;
    }

    public int defaultLightValue;

    public float getHardness(Object... args) {
        return this.hardness;
    }

    protected BlockState adjustState(Object... args) {
        return (BlockState) args[2];
    }

    protected void harvestBlock(Object... args) {
    }

    public static final SoundType grassSound = new SoundType("grass", 1.0F, 1.0F);

    protected Block4 setSoundType(Object... args) {
        return this;
    }

    protected int getDropDamage(Object... args) {
        return 0;
    }

    protected int getDroppedMeta(Object... args) {
        return 0;
    }

    protected ItemStack getPickBlock(Object... args) {
        return null;
    }

    protected boolean isVisuallyOpaque(Object... args) {
        // Always true; the game's block asks that its material blocks movement and it is a full
        // cube.
        return true;
    }

    protected BoundingBox getSelectedBoundingBox(Object... args) {
        // Null here; the game's block gives its bounds moved to the position, as the collision box
        // above does.
        return null;
    }

    // The share of the block a player breaks in a tick: the held tool's speed on it over its hardness and 30.
    public float getBreakProgress(Object[] args) {
        final ItemStack held = ((Entity2) args[0]).getHeldItem(new Object[0]);
        // The held stack's speed alone, always over 30; the game's block divides by 100 where the
        // player cannot harvest it, and its dig speed also weighs efficiency, haste, fatigue,
        // water and being off the ground.
        return this.hardness < 0.0F ? 0.0F : (held != null ? held.getStrVsBlock(new Object[]{this}) : 1.0F) / this.hardness / 30.0F;
    }

    public void onClicked(Object[] args) {
    }

    public void onBreaking(Object[] args) {
    }

    public void onBroken(Object[] args) {
    }

    public void harvest(Object[] args) {
    }

    public boolean onActivated(Object[] args) {
        return this.onBlockActivated(args);
    }

    public boolean canPlaceBlockAt(Object[] args) {
        // Always false; the game's block answers whether the block now at the position has a
        // replaceable material.
        return false;
    }

    protected ItemStack createStackedBlock(Object... args) {
        // Null here; the game's block gives one of its own item, with the state's metadata where
        // that item has subtypes.
        return null;
    }

    /**
     * Spawns no orbs; the game's block splits the amount into experience orbs at the position on
     * the server.
     */
    protected void dropXpOnBlockBreak(Object... args) {
    }

    protected String getTranslationKey(Object... args) {
        // Empty here; the game's block gives tile. before the name it was given.
        return "";
    }

    public float blockParticleGravity = 1.0F;

    // The state of a state id: the state of its block (air for an id the block list does not hold) for the metadata above bit 12.
    public static BlockState getBlockStateById(Object[] args) {
        return getStateById(args).getStateFromMeta(new Object[]{(Integer) args[0] >> 12 & 15});
    }
}
