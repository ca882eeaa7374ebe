// Stand-in for the game's base entity (not rebuilt here): keeps its position, motion, rotation and id.
package unnamed;

/**
 * Keeps an entity's position, motion, rotation, size and flags as plain public fields that callers
 * set and read directly; nothing here runs physics, collision or world updates.
 */
public class Entity3 {
    private static boolean stateFlag;
    private static boolean toggle;
    private static int nextId;

    public World world;
    public double posX;
    public double posY;
    public double posZ;
    public double prevPosX;
    public double prevPosY;
    public double prevPosZ;
    public double motionX;
    public double motionY;
    public double motionZ;
    public float yaw;
    public float pitch;
    public boolean onGround;
    public float fallDistance;
    public int ticksExisted;
    private int entityId = nextId++;

    public Entity3(World world) {
        this.world = world;
    }

    public int getEntityId(Object[] args) {
        return this.entityId;
    }

    // An entity the server spawns, or the player the server joins, takes the server's id.
    public void setEntityId(Object[] args) {
        this.entityId = (Integer) args[0];
    }

    public void setPosition(Object[] args) {
        this.posX = (Double) args[0];
        this.posY = (Double) args[1];
        this.posZ = (Double) args[2];
    }

    public void setRotation(Object[] args) {
        this.yaw = (Float) args[0];
        this.pitch = (Float) args[1];
    }

    public void copyPosition(Object[] args) {
        final Entity3 other = (Entity3) args[0];
        this.posX = this.prevPosX = other.posX;
        this.posY = this.prevPosY = other.posY;
        this.posZ = this.prevPosZ = other.posZ;
        this.yaw = other.yaw;
        this.pitch = other.pitch;
    }

    public boolean isSpectator(Object... args) {
        return false;
    }

    /**
     * Only shifts the current position into the previous one and counts the tick; the game's
     * per-tick update also handles fire, water and other per-tick state, none of which happens
     * here.
     */
    public void tickEntity(Object[] args) {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        this.ticksExisted++;
    }

    public static void setStateFlag(boolean flag) {
        stateFlag = flag;
    }

    public static boolean getStateFlag() {
        return stateFlag;
    }

    public static boolean hasStateFlag() {
        return stateFlag;
    }

    public static void setToggle(boolean value) {
        toggle = value;
    }

    public static boolean isActive() {
        return toggle;
    }

    public static boolean isFlagged() {
        return stateFlag;
    }

    public static void setToggled(boolean value) {
        toggle = value;
    }

    public static boolean isToggled() {
        return toggle;
    }

    public static void requireTrue(boolean value) {
    }

    public static boolean isRemote() {
        return stateFlag;
    }

    public static boolean isPresent() {
        return stateFlag;
    }
    public boolean invisible;

    public boolean isInvisible(Object[] args) {
        return this.invisible;
    }

    public static boolean getToggleState() {
        return toggle;
    }

    public static void setToggleState(boolean value) {
        toggle = value;
    }

    public static boolean getFlag() {
        return stateFlag;
    }

    public static void setFlag(boolean flag) {
        stateFlag = flag;
    }

    public static boolean isReady() {
        return stateFlag;
    }

    public static boolean isEnabled() {
        return stateFlag;
    }

    public int getId(Object[] args) {
        return this.entityId;
    }

    public static void setFlagged(boolean flag) {
        stateFlag = flag;
    }

    public int fireTicks;

    public boolean isBurning(Object... args) {
        return this.fireTicks > 0;
    }

    public void extinguish(Object... args) {
        this.fireTicks = 0;
    }

    /**
     * A zero-size box at the feet that ignores width and height, unlike the game, whose box spans
     * the entity's width and height.
     */
    public BoundingBox getBoundingBox(Object... args) {
        return new BoundingBox(this.posX, this.posY, this.posZ, this.posX, this.posY, this.posZ);
    }

    public static void setActive(boolean value) {
        toggle = value;
    }

    public Entity3 passenger;
    public Entity3 vehicle;
    public boolean dead;
    private static boolean flag;

    public boolean isAlive(Object[] args) {
        return !this.dead;
    }

    public boolean isDead(Object[] args) {
        return this.dead;
    }

    public static boolean isFlagSet() {
        return flag;
    }

    public float width = 0.6F;
    public float height = 1.8F;
    public final java.util.Random random = new java.util.Random();

    public float getEyeHeight(Object[] args) {
        return this.height * 0.85F;
    }

    public float getBbHeight(Object[] args) {
        return this.height;
    }

    public boolean isInWater(Object[] args) {
        return this.inWater;
    }

    /**
     * Always false here whatever the surroundings, unlike the game, which checks the blocks around
     * the entity for lava.
     */
    public boolean isInLava(Object[] args) {
        return false;
    }

    public void kill(Object[] args) {
        this.dead = true;
    }

    public void discard(Object[] args) {
        this.dead = true;
    }

    private double squaredDistance(Object[] args) {
        double x;
        double y;
        double z;
        if (args[0] instanceof Entity3) {
            x = ((Entity3) args[0]).posX;
            y = ((Entity3) args[0]).posY;
            z = ((Entity3) args[0]).posZ;
        } else if (args[0] instanceof BlockPos) {
            x = ((BlockPos) args[0]).getX(new Object[0]);
            y = ((BlockPos) args[0]).getY(new Object[0]);
            z = ((BlockPos) args[0]).getZ(new Object[0]);
        } else {
            x = ((Number) args[0]).doubleValue();
            y = ((Number) args[1]).doubleValue();
            z = ((Number) args[2]).doubleValue();
        }
        return (this.posX - x) * (this.posX - x) + (this.posY - y) * (this.posY - y) + (this.posZ - z) * (this.posZ - z);
    }

    public float distanceTo(Object[] args) {
        return (float) Math.sqrt(this.squaredDistance(args));
    }

    public double distanceSq(Object[] args) {
        return this.squaredDistance(args);
    }

    public double distanceSqTo(Object[] args) {
        return this.squaredDistance(args);
    }

    public double distanceSqr(Object[] args) {
        return this.squaredDistance(args);
    }

    public double distanceSqrTo(Object[] args) {
        return this.squaredDistance(args);
    }

    public double distanceSqrToBlock(Object[] args) {
        return this.squaredDistance(args);
    }

    public double distanceSqrToBlockCenter(Object[] args) {
        final BlockPos pos = (BlockPos) args[0];
        return this.squaredDistance(new Object[]{pos.getX(new Object[0]) + 0.5D, pos.getY(new Object[0]) + 0.5D, pos.getZ(new Object[0]) + 0.5D});
    }

    public double distanceSqrToEntity(Object[] args) {
        return this.squaredDistance(args);
    }

    public double distanceSqrToPos(Object[] args) {
        return this.squaredDistance(args);
    }

    public double distanceToSqr(Object[] args) {
        return this.squaredDistance(args);
    }

    public double distanceToSqr3(Object[] args) {
        return this.squaredDistance(args);
    }

    public double getDistanceSq(Object[] args) {
        return this.squaredDistance(args);
    }

    private static boolean enabled;
    private static boolean noAi;
    private static boolean readyFlag;

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isNoAi() {
        return noAi;
    }

    public static void setNoAi(boolean value) {
        noAi = value;
    }

    public boolean sneaking;

    public boolean isSneaking(Object[] args) {
        return this.sneaking;
    }

    public static void setMarked(boolean value) {
        toggle = value;
    }

    public static boolean isMarked() {
        return toggle;
    }

    public static boolean isPaused() {
        return toggle;
    }

    public Vec3 getPosition(Object[] args) {
        return new Vec3(this.posX, this.posY, this.posZ);
    }

    public float getVisibilityPercent(Object[] args) {
        return this.invisible ? 0.0F : 1.0F;
    }

    public final java.util.List<Object[]> damage = new java.util.ArrayList<>();

    public float getBlockExplosionResistance(Object[] args) {
        return ((BlockState) args[3]).getBlock(new Object[0]).getExplosionResistance(new Object[]{this});
    }

    public boolean shouldBlockExplode(Object[] args) {
        return true;
    }

    public boolean isImmuneToExplosions(Object[] args) {
        return false;
    }

    public double getDensity(Object[] args) {
        return Math.sqrt(this.squaredDistance(args));
    }

    /**
     * Records each call's arguments in damage and always reports success, with none of the game's
     * invulnerability, armour or health handling.
     */
    public boolean hurt(Object[] args) {
        this.damage.add(args);
        return true;
    }

    public boolean inWater;
    public final java.util.List<ItemStack> drops = new java.util.ArrayList<>();

    public void setSize(Object[] args) {
        this.width = (Float) args[0];
        this.height = (Float) args[1];
    }

    /**
     * Adds the offsets straight to the position with no collision, and leaves onGround and the
     * collision flags as they are, unlike the game's move, which stops at blocks.
     */
    public void move(Object[] args) {
        this.posX += (Double) args[0];
        this.posY += (Double) args[1];
        this.posZ += (Double) args[2];
    }

    public void dropItem(Object[] args) {
        this.drops.add((ItemStack) args[0]);
    }

    public float prevYaw;
    public float prevPitch;
    public boolean noPhysics;
    public boolean ignoreFrustumCheck;
    public boolean horizontalCollision;
    public boolean verticalCollision;

    public void push(Object[] args) {
        this.motionX += (Double) args[0];
        this.motionY += (Double) args[1];
        this.motionZ += (Double) args[2];
    }

    public void setPos(Object[] args) {
        this.setPosition(args);
    }

    public void setRot(Object[] args) {
        this.setRotation(args);
    }

    public void moveTo(Object[] args) {
        this.posX = this.prevPosX = ((Number) args[0]).doubleValue();
        this.posY = this.prevPosY = ((Number) args[1]).doubleValue();
        this.posZ = this.prevPosZ = ((Number) args[2]).doubleValue();
        this.yaw = ((Number) args[3]).floatValue();
        this.pitch = ((Number) args[4]).floatValue();
    }

    public void saveOldPosition(Object[] args) {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
    }

    /**
     * Empty, so motion never changes here, unlike the game, which turns movement input into
     * motion.
     */
    public void moveRelative(Object[] args) {
    }

    public boolean isSilent(Object[] args) {
        return false;
    }

    public boolean isOnGround(Object[] args) {
        return this.onGround;
    }

    public void remove(Object[] args) {
        this.dead = true;
    }

    public boolean isImmune(Object[] args) {
        return false;
    }

    public Entity3[] getDragonParts(Object[] args) {
        return null;
    }

    public boolean canBeCollidedWith(Object[] args) {
        return false;
    }

    protected void onStart(Object[] args) {
    }

    protected void onTick(Object[] args) {
    }

    protected void onStop(Object[] args) {
    }

    public boolean isValidTarget(Object[] args) {
        return this.hurt(args);
    }

    public boolean isSelfOrOwner(Object[] args) {
        return this == args[0];
    }

    public boolean isMounted(Object[] args) {
        return this.vehicle != null;
    }

    public void startRiding(Object[] args) {
        if (this.vehicle != null) {
            this.vehicle.passenger = null;
        }
        this.vehicle = (Entity3) args[0];
        if (this.vehicle != null) {
            this.vehicle.passenger = this;
        }
    }

    public boolean isEnabled(Object[] args) {
        return false;
    }

    private final DataWatcher dataWatcher = new DataWatcher();

    public DataWatcher getDataWatcher(Object[] args) {
        return this.dataWatcher;
    }

    public void setPositionAndRotation(Object[] args) {
        this.posX = (Double) args[0];
        this.posY = (Double) args[1];
        this.posZ = (Double) args[2];
        this.yaw = (Float) args[3];
        this.pitch = (Float) args[4];
    }

    public static void assertState(boolean state) {
    }

    public static boolean isAssertionsDisabled() {
        return false;
    }

    /**
     * Null here, unlike the game, which gives the entity's display or type name.
     */
    public String getName(Object[] args) {
        return null;
    }

    private static boolean globalFlag;

    public static boolean getGlobalFlag() {
        return globalFlag;
    }

    public static void setGlobalFlag(boolean flag) {
        globalFlag = flag;
    }

    public int getMaxFallHeight(Object[] args) {
        return 3;
    }

    private static boolean passive;

    public static boolean isPassive() {
        return passive;
    }

    public static void setPassive(boolean value) {
        passive = value;
    }

    public static boolean isValid() {
        return true;
    }

    public boolean isInWeb;

    public void setInWeb(Object[] args) {
        this.isInWeb = true;
    }

    private static boolean marker;

    public static boolean hasMarker() {
        return marker;
    }

    public static void setMarker(boolean value) {
        marker = value;
    }

    // The entity hooks the thrown eye (Wisp) overrides: plain defaults; the velocity is kept.
    protected void onCreate(Object[] args) {
    }

    public boolean isInRange(Object[] args) {
        return false;
    }

    public void setVelocity(Object[] args) {
        this.motionX = (Double) args[0];
        this.motionY = (Double) args[1];
        this.motionZ = (Double) args[2];
    }

    protected void readSaveData(Object[] args) {
    }

    protected void writeSaveData(Object[] args) {
    }

    public float getScale(Object[] args) {
        return 0.0F;
    }

    public int getExperience(Object[] args) {
        return 0;
    }

    public boolean canDespawn(Object[] args) {
        return false;
    }

    // A player right-clicks the entity (argument: the player); true where the entity takes the click.
    public boolean interactFirst(Object[] args) {
        return false;
    }
}
