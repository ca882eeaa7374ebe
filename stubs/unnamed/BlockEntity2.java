// Stand-in for the game's minecart entity (not rebuilt here): keeps its position, kind, name, damage and display offset; follows no rails; the save, event and tick hooks do nothing.
package unnamed;

/**
 * Keeps a minecart's position, kind, name and ride counters in plain fields; the kind passed to
 * the constructor is stored in the type field, yet getType and getBehaviorType always report
 * RIDEABLE and the display block is always air, unlike the game, where chest, furnace and other
 * minecarts report their own kind and block.
 */
public class BlockEntity2 extends Entity3 {
    public EntityType type = EntityType.RIDEABLE;
    public String customName;

    public BlockEntity2(World world) {
        super(world);
    }

    public BlockEntity2(World world, double x, double y, double z, EntityType type) {
        this(world, x, y, z);
        this.type = type;
    }

    public static BlockEntity2 create(Object[] args) {
        return new BlockEntity2((World) args[0], (Double) args[1], (Double) args[2], (Double) args[3], (EntityType) args[4]);
    }

    public void setCustomName(Object[] args) {
        this.customName = (String) args[0];
    }

    public BlockEntity2(World world, double x, double y, double z) {
        super(world);
        this.setPosition(new Object[]{x, y, z});
        this.prevPosX = x;
        this.prevPosY = y;
        this.prevPosZ = z;
    }

    public int rideTicks;
    public int rollingDirection = 1;
    public int rollingTicks;
    public float damage;

    public boolean canAddPassenger(Object[] args) {
        return false;
    }

    protected void initialize(Object[] args) {
    }

    protected void onLoadData(Object[] args) {
    }

    protected void onDetach(Object[] args) {
    }

    public BlockEntity2.EntityType getType(Object[] args) {
        return this.getMobType(args);
    }

    public BlockState getDefaultState(Object[] args) {
        return this.getSpawnerBlock(args);
    }

    public void tickSync(Object[] args) {
    }

    public boolean onInteract(Object[] args) {
        return false;
    }

    public void handleMessage(Object[] args) {
    }

    public BlockEntity2.EntityType getBehaviorType(Object[] args) {
        return this.getMobType(args);
    }

    public int getRideTicks(Object[] args) {
        return this.rideTicks;
    }

    public int getStride(Object[] args) {
        return this.rollingDirection;
    }

    public void setYaw(Object[] args) {
        this.rollingDirection = (Integer) args[0];
    }

    public void setTicks(Object[] args) {
        this.rideTicks = (Integer) args[0];
    }

    public void setHealth(Object[] args) {
        this.damage = (Float) args[0];
    }

    public void reset(Object[] args) {
        this.rollingTicks = 0;
    }

    public BlockEntity2.EntityType getMobType(Object... args) {
        return BlockEntity2.EntityType.RIDEABLE;
    }

    public BlockState getSpawnerBlock(Object... args) {
        return Blocks.AIR.getDefaultState(new Object[0]);
    }

    protected void writeSaveData(Object... args) {
    }

    protected void readSaveData(Object... args) {
    }

    public void handleEvent(Object... args) {
    }

    public void updateFlight(Object... args) {
        this.tickEntity(new Object[0]);
    }

    public int displayTileOffset;

    public int getDisplayTileOffset(Object[] args) {
        return this.displayTileOffset;
    }

    public float getDamage(Object[] args) {
        return this.damage;
    }

    // The rail point under a position and the point an offset along the rail: none (no rails are followed).
    public Vec3 getPos(Object[] args) {
        return null;
    }

    public Vec3 getPosOffset(Object[] args) {
        return null;
    }

    public float getBrightness(Object[] args) {
        return this.world.getBrightness(new Object[]{new BlockPos(this)});
    }

    public enum EntityType {
        RIDEABLE,
        CHEST,
        FURNACE,
        TNT,
        SPAWNER,
        HOPPER,
        COMMAND_BLOCK;

        private static boolean active;

        public static void activate() {
            active = true;
        }
    }
}
