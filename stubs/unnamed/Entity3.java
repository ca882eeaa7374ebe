// Stand-in for the game's base entity (not rebuilt here): keeps its position, motion, rotation and id.
package unnamed;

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
    private final int entityId = nextId++;

    public Entity3(World world) {
        this.world = world;
    }

    public int getEntityId(Object[] args) {
        return this.entityId;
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

    public BoundingBox getBoundingBox(Object... args) {
        return new BoundingBox(this.posX, this.posY, this.posZ, this.posX, this.posY, this.posZ);
    }

    public static void setActive(boolean value) {
        toggle = value;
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
}
