/*
 * Finds a door block next to the mob and tracks when the mob has walked past it. canUse first
 * checks the next few points of the mob's route for a door within reach and otherwise checks the
 * block above the mob, storing the spot in path and the door in doorBlock. start records the
 * horizontal offset from the mob to the centre of path, and tick compares the current offset with
 * it, setting done once the mob has passed the centre. canContinueToUse ends the goal when done is
 * set. Subclasses supply what happens at the door.
 */
package unnamed;

/**
 * Goal for a mob that deals with a door on its path.
 */
public abstract class DoorInteractGoal extends Goal {
    private static final String DECODED_TEXT;

    /**
     * Returns the given exception unchanged.
     */
    private static IllegalArgumentException passThrough(IllegalArgumentException exception) {
        return exception;
    }

    // Decodes the obfuscated text constant
    static {
        char[] source = "".toCharArray();
        int length = source.length;
        int index = 0;
        int limit = length;
        char[] buffer = source;
        int seed = 82;
        boolean decoded = length > 1;
        while (true) {
            if (!decoded && index < limit) {
                int mask = seed;
                char[] target = buffer;
                int position = index;
                while (true) {
                    int key;
                    switch (index % 7) {
                        case 0:
                            key = 27;
                            break;
                        case 1:
                            key = 52;
                            break;
                        case 2:
                            key = 119;
                            break;
                        case 3:
                            key = 37;
                            break;
                        case 4:
                            key = 74;
                            break;
                        case 5:
                            key = 102;
                            break;
                        default:
                            key = 91;
                            break;
                    }
                    target[position] = (char) (target[position] ^ (mask ^ key));
                    index++;
                    if (seed != 0) {
                        break;
                    }
                    mask = seed;
                    target = buffer;
                    position = seed;
                }
                decoded = true;
                continue;
            }
            if (limit <= index) {
                DECODED_TEXT = new String(buffer).intern();
                break;
            }
            decoded = false;
        }
    }

    /**
     * Entity using this Goal
     */
    protected Mob mob;
    protected BlockPos path;
    protected BlockUtils doorBlock;
    /**
     * Set by tick once the mob has crossed the door centre; cleared by start.
     */
    boolean done;
    /**
     * Offset from the mob to the door centre at start, kept as the reference direction for tick.
     */
    float offsetX;
    float offsetZ;

    public DoorInteractGoal(Mob mob) {
        this.path = BlockPos.ORIGIN;
        this.mob = mob;
        // Construction fails unless the mob's entity is a TamableAnimal, which canUse relies on
        // when it casts.
        if (!(mob.getEntity(new Object[0]) instanceof TamableAnimal)) {
            throw new IllegalArgumentException("Unsupported mob type for DoorInteractGoal");
        }
    }

    @Override
    public boolean canUse(Object[] args) {
        Goal.warmUp();
        if (!this.mob.isAlive(new Object[0])) {
            return false;
        }
        TamableAnimal tamableAnimal = (TamableAnimal) this.mob.getEntity(new Object[0]);
        SlotCursor slotCursor = tamableAnimal.getCursor(new Object[0]);
        // No route, a finished route or an animal that cannot move means no door search along the
        // route.
        if (slotCursor == null || slotCursor.isExhausted(new Object[0]) || !tamableAnimal.canMove(new Object[0])) {
            return false;
        }
        int n = 0;
        // Checks route slots from index 0 up to, but not including, the smaller of the current
        // position plus 2 and the slot count. For example, at position 3 of 10 slots it checks
        // slots 0 to 4.
        while (n < Math.min(slotCursor.getPosition(new Object[0]) + 2, slotCursor.getCount(new Object[0]))) {
            Anchor anchor = slotCursor.getSlot(new Object[]{n});
            this.path = new BlockPos(anchor.xCoord, anchor.yCoord + 1, anchor.zCoord);
            // The mob's own posY is passed, so only the X and Z differences affect the check
            // against 2.25. Because of the &&, doorBlock is only looked up for a route point
            // within that distance.
            if (this.mob.distanceSqr(new Object[]{(double) this.path.getX(new Object[0]), (double) this.mob.posY, (double) this.path.getZ(new Object[0])}) <= 2.25 && (this.doorBlock = this.findDoor(new Object[]{this.path})) != null) {
                return true;
            }
            ++n;
        }
        // Fallback when no route point qualifies: the block directly above the mob's current
        // block.
        this.path = new BlockPos(this.mob).above(new Object[0]);
        this.doorBlock = this.findDoor(new Object[]{this.path});
        return this.doorBlock != null;
    }

    @Override
    public boolean canContinueToUse(Object[] args) {
        return !this.done;
    }

    @Override
    public void start(Object[] args) {
        this.done = false;
        this.offsetX = (float) (this.path.getX(new Object[0]) + 0.5F - this.mob.posX);
        this.offsetZ = (float) (this.path.getZ(new Object[0]) + 0.5F - this.mob.posZ);
    }

    @Override
    public void tick(Object[] args) {
        // Same offset as in start, recomputed from the mob's current position.
        float dx = (float) (this.path.getX(new Object[0]) + 0.5F - this.mob.posX);
        float dz = (float) (this.path.getZ(new Object[0]) + 0.5F - this.mob.posZ);
        float dot = this.offsetX * dx + this.offsetZ * dz;
        // A negative dot product means the mob is now on the other side of the door centre along
        // its approach direction. For example, with a start offset of (1, 0) and a current offset
        // of (-0.2, 0), the dot product is -0.2 and done is set.
        if (dot < 0.0f) {
            this.done = true;
        }
    }

    private BlockUtils findDoor(Object[] args) {
        BlockPos blockPos = (BlockPos) args[0];
        Block4 block = this.mob.world.getBlockState(new Object[]{blockPos}).getBlock(new Object[0]);
        // Only a BlockUtils block whose render rule is SHADOWED_RULE counts as a door; anything
        // else returns null.
        return block instanceof BlockUtils && block.getRenderRule(new Object[0]) == BlockRenderRule.SHADOWED_RULE ? (BlockUtils) block : null;
    }
}
