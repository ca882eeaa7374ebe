/*
 * While navigation is active, keeps a tamable mob standing for as long as it follows a freshly
 * found path. The constructor accepts only mobs whose controller is a TamableAnimal. canUse finds
 * a path from the mob's block, and start clears the sitting and ordered-to-sit states. tick
 * advances the path each tick, and stop sets both states back to sitting and drops the path.
 */
package unnamed;

public class RestrictOpenDoorGoal extends Goal
{
    private static final String decoded;
    static {
        // XOR-decodes the string constant with a fixed seed and a repeating 7-entry key
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 7) {
                case 0: chars[i] = (char)(chars[i] ^ (81 ^ 0x1)); break;
                case 1: chars[i] = (char)(chars[i] ^ (81 ^ 0xe)); break;
                case 2: chars[i] = (char)(chars[i] ^ (81 ^ 72)); break;
                case 3: chars[i] = (char)(chars[i] ^ (81 ^ ';')); break;
                case 4: chars[i] = (char)(chars[i] ^ (81 ^ 'Y')); break;
                case 5: chars[i] = (char)(chars[i] ^ (81 ^ 0x3)); break;
                default: chars[i] = (char)(chars[i] ^ (81 ^ 0x76)); break;
            }
        }
        decoded = new String(chars).intern();
    }
    
    private TargetingTask mob;
    /**
     * This field is set only by a successful canUse and is cleared in stop. canContinueToUse and
     * tick dereference it, so they rely on that order of calls.
     */
    private PathNavigation path;

    public RestrictOpenDoorGoal(TargetingTask mob) {
        this.mob = mob;
        // The check runs in the constructor, so every later cast to TamableAnimal in start and
        // stop is backed by it.
        if (!(mob.getController(new Object[0]) instanceof TamableAnimal)) {
            throw new IllegalArgumentException("Unsupported mob type for RestrictOpenDoorGoal");
        }
    }

    @Override
    public boolean canUse(Object[] args) {
        if (mob.navigation.isDone(new Object[0])) {
            return false;
        } else {
            BlockPos pos = new BlockPos(mob);
            path = mob.navigation.getPathFinder(new Object[0]).findPath(new Object[]{pos, 0x10});
            return path != null;
        }
    }

    @Override
    public boolean canContinueToUse(Object[] args) {
        // The goal keeps running only while navigation is active, the path is not marked in
        // progress and the path has a node at the mob's current block.
        return !mob.navigation.isDone(new Object[0]) && !path.isInProgress(new Object[0]) && path.hasNodeAt(new Object[]{new BlockPos(mob)}) ? true : false;
    }

    @Override
    public void start(Object[] args) {
        ((TamableAnimal)mob.getController(new Object[0])).setSitting(new Object[]{false});
        ((TamableAnimal)mob.getController(new Object[0])).setOrderedToSit(new Object[]{false});
    }

    @Override
    public void stop(Object[] args) {
        ((TamableAnimal)mob.getController(new Object[0])).setSitting(new Object[]{true});
        ((TamableAnimal)mob.getController(new Object[0])).setOrderedToSit(new Object[]{true});
        // Clearing the path here forces the next activation to search again through canUse.
        path = null;
    }

    @Override
    public void tick(Object[] args) {
        // The path is advanced once per goal tick.
        path.tick(new Object[0]);
    }

    private static IllegalArgumentException passThrough(IllegalArgumentException e) {
        return e;
    }
}
