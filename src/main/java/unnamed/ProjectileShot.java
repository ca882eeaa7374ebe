/*
 * Launches a projectile supplied by a subclass from the centre of a block toward the way it faces,
 * then consumes one item. fire builds the launch vector from the facing, passes it with
 * getVelocity and getRange to the projectile's execute, and spawns it in the world.
 * sendStartCooldown replaces the base class's world event 1000 with 1002.
 */
package unnamed;

public abstract class ProjectileShot
extends ShotHandler {
    @Override
    public ItemStack fire(Object[] objectArray) {
        BlockContext blockContext = (BlockContext)objectArray[0];
        ItemStack itemStack = (ItemStack)objectArray[1];
        World world = blockContext.getWorld(new Object[0]);
        Vec3 vec3 = FacingBlock.computeCenterPosition(new Object[]{blockContext});
        int n = blockContext.getIndex(new Object[0]);
        Direction direction = FacingBlock.directionFromIndex(new Object[]{n});
        Task task = this.createProjectile(new Object[]{world, vec3});
        double d = direction.getStepX(new Object[0]);
        // Adds a small upward lift: a facing with steps (0, 0, -1) gives the launch vector (0,
        // 0.1, -1).
        double d2 = direction.getStepY(new Object[0]) + 0.1f;
        double d3 = direction.getStepZ(new Object[0]);
        float f = this.getVelocity(new Object[0]);
        float f2 = this.getRange(new Object[0]);
        task.execute(new Object[]{d, d2, d3, f, Float.valueOf(f2)});
        // createProjectile must return an object that is also an Entity3, or this cast throws.
        Entity3 entity = (Entity3)task;
        world.spawnEntity(new Object[]{entity});
        // Removes one item from the stack; the same, now smaller, stack is returned.
        itemStack.split(new Object[]{1});
        if (Entity.isRemote()) {
            ShotHandler.setTag("");
        }
        return itemStack;
    }

    protected abstract Task createProjectile(Object[] objectArray);

    protected float getRange(Object[] objectArray) {
        return 6.0f;
    }

    protected float getVelocity(Object[] objectArray) {
        return 1.1f;
    }

    @Override
    protected void sendStartCooldown(Object[] objectArray) {
        BlockContext blockContext = (BlockContext)objectArray[0];
        World world = blockContext.getWorld(new Object[0]);
        BlockPos blockPos = blockContext.getPos(new Object[0]);
        world.playEvent(new Object[]{1002, blockPos, 0});
    }
}
