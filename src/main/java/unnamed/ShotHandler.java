/*
 * Dispenses an item from a block: resolve calls fire, then sendStartCooldown, then sendEndCooldown
 * with the block's facing, and returns what fire gave back. The default fire splits off one item
 * and throws it as a ThrownItem with spread 6; subclasses may override fire and the two event
 * methods, but resolve is final so that order holds.
 */
package unnamed;

public class ShotHandler
implements Resolver {
    private static String tag;

    @Override
    public final ItemStack resolve(Object[] objectArray) {
        BlockContext blockContext = (BlockContext)objectArray[0];
        ItemStack itemStack = (ItemStack)objectArray[1];
        ItemStack itemStack2 = this.fire(new Object[]{blockContext, itemStack});
        // Runs only after fire returns, so events play after the item has left the stack.
        this.sendStartCooldown(new Object[]{blockContext});
        int n = blockContext.getIndex(new Object[0]);
        Direction direction = FacingBlock.directionFromIndex(new Object[]{n});
        this.sendEndCooldown(new Object[]{blockContext, direction});
        return itemStack2;
    }

    protected ItemStack fire(Object[] objectArray) {
        BlockContext blockContext = (BlockContext)objectArray[0];
        ItemStack itemStack = (ItemStack)objectArray[1];
        int n = blockContext.getIndex(new Object[0]);
        Direction direction = FacingBlock.directionFromIndex(new Object[]{n});
        Vec3 vec3 = FacingBlock.computeCenterPosition(new Object[]{blockContext});
        // Detaches one item to throw; the original stack, reduced by one, is returned.
        ItemStack itemStack2 = itemStack.split(new Object[]{1});
        World world = blockContext.getWorld(new Object[0]);
        ShotHandler.spawnProjectile(new Object[]{world, itemStack2, 6, direction, vec3});
        return itemStack;
    }

    public static void spawnProjectile(Object[] objectArray) {
        World world = (World)objectArray[0];
        ItemStack itemStack = (ItemStack)objectArray[1];
        // Scales the random spread: each motion component gets a Gaussian times 0.0075 times n, so
        // n = 6 gives a standard deviation of 0.045.
        int n = (Integer)objectArray[2];
        Direction direction = (Direction)objectArray[3];
        Vec3 vec3 = (Vec3)objectArray[4];
        double d = vec3.getX(new Object[0]);
        double d2 = vec3.getY(new Object[0]);
        double d3 = vec3.getZ(new Object[0]);
        Direction.Axis d4 = direction.getAxisDirection(new Object[0]);
        double d5 = d2;
        // A vertical facing lowers the spawn by a further 0.125, so with the 0.15625 below it the
        // item appears 0.28125 under the centre.
        if (d4 == Direction.Axis.Y) {
            d5 -= 0.125;
            Entity.setRemote(!Entity.isRemote());
        }
        ThrownItem thrownItem = new ThrownItem(world, d, d5 - 0.15625, d3, itemStack);
        // Horizontal speed is picked from [0.2, 0.3) and scaled by the facing's x and z steps.
        double d6 = world.random.nextDouble() * 0.1 + 0.2;
        thrownItem.motionX = direction.getStepX(new Object[0]) * d6;
        thrownItem.motionY = 0.20000000298023224;
        thrownItem.motionZ = direction.getStepZ(new Object[0]) * d6;
        thrownItem.motionX += world.random.nextGaussian() * 0.007499999832361937 * (double)n;
        thrownItem.motionY += world.random.nextGaussian() * 0.007499999832361937 * (double)n;
        thrownItem.motionZ += world.random.nextGaussian() * 0.007499999832361937 * (double)n;
        world.spawnEntity(new Object[]{thrownItem});
    }

    protected void sendStartCooldown(Object[] objectArray) {
        BlockContext blockContext = (BlockContext)objectArray[0];
        World world = blockContext.getWorld(new Object[0]);
        BlockPos blockPos = blockContext.getPos(new Object[0]);
        world.playEvent(new Object[]{1000, blockPos, 0});
    }

    protected void sendEndCooldown(Object[] objectArray) {
        BlockContext blockContext = (BlockContext)objectArray[0];
        Direction direction = (Direction)objectArray[1];
        World world = blockContext.getWorld(new Object[0]);
        BlockPos blockPos = blockContext.getPos(new Object[0]);
        // Passes the facing to the client as event data.
        int n = this.computeIndex(new Object[]{direction});
        world.playEvent(new Object[]{2000, blockPos, n});
    }

    private int computeIndex(Object[] objectArray) {
        Direction direction = (Direction)objectArray[0];
        // Maps x and z steps, each -1 to 1, onto 0 to 8: steps (1, 0) give 2 + 1 * 3 = 5, and
        // steps (0, 0), as for a vertical facing, give 4.
        return direction.getStepX(new Object[0]) + 1 + (direction.getStepZ(new Object[0]) + 1) * 3;
    }

    public static void setTag(String string) {
        tag = string;
    }

    public static String getTag() {
        return tag;
    }

    static {
        if (ShotHandler.getTag() != null) {
            ShotHandler.setTag("");
        }
    }
}
