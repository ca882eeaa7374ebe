/*
 * A small hanging entity fixed to a block position. Player interaction either ties nearby leashed
 * mobs to it or removes it. The block-position constructor centres it in the block and gives it a
 * thin box. spawn wraps that constructor, marks the entity persistent and adds it to the world,
 * while findExisting scans a small box around a position for one already there. Leash handling
 * searches a 7-unit cube around this entity for TargetingTask entities and compares each one's
 * holder with the player or with this entity.
 */
package unnamed;

import java.util.Iterator;

public class BlockAttachedEntity extends HangingEntity {


    public BlockAttachedEntity(World world) {
        super(world);
    }

    /**
     * Centres the entity in the block and builds a box 0.375 wide on x and z and 0.5 tall, raised
     * 0.125 above centre. For the block at (0, 64, 0) the position is (0.5, 64.5, 0.5) and the box
     * runs from (0.3125, 64.375, 0.3125) to (0.6875, 64.875, 0.6875).
     */
    public BlockAttachedEntity(World world, BlockPos pos) {
        super(world, pos);
        double x = (double)pos.getX(new Object[0]) + 0.5;
        double y = (double)pos.getY(new Object[0]) + 0.5;
        double z = (double)pos.getZ(new Object[0]) + 0.5;
        float f = 0.125f;
        float f2 = 0.1875f;
        float f3 = 0.25f;
        this.setPosition(new Object[]{x, y, z});
        BoundingBox axixAlignedBB = new BoundingBox(this.posX - (double)f2, this.posY - (double)f3 + (double)f, this.posZ - (double)f2, this.posX + (double)f2, this.posY + (double)f3 + (double)f, this.posZ + (double)f2);
        this.setBoundingBox(new Object[]{axixAlignedBB});
    }

    @Override
    protected void onLoad(Object[] args) {
        super.onLoad(new Object[0]);
    }

    @Override
    public void onInteract(Object[] args) {
        Direction enumFacing = (Direction)args[0];
    }

    @Override
    public int getTrackingRange(Object[] args) {
        return 9;
    }

    @Override
    public int getUpdateInterval(Object[] args) {
        return 9;
    }

    @Override
    public float getStandingEyeHeight(Object[] args) {
        return -0.0625f;
    }

    /**
     * Returns true only while args[0] is below 1024.0; nothing else about the entity is consulted.
     */
    @Override
    public boolean isWithinRenderDistance(Object[] args) {
        double d = (double)args[0];
        return d < 1024.0;
    }

    @Override
    public void onCollide(Object[] args) {
        Entity2 entity = (Entity2)args[0];
    }

    @Override
    public boolean canBeTargetedBy(Object[] args) {
        CompoundTag nBTTagCompound = (CompoundTag)args[0];
        return false;
    }

    @Override
    public void onEntityEnter(Object[] args) {
        CompoundTag list = (CompoundTag)args[0];
    }

    @Override
    public void onEntityLeave(Object[] args) {
        CompoundTag list = (CompoundTag)args[0];
    }

    /**
     * Always reports the interaction as handled. On the server, a held lead moves every leashable
     * TargetingTask in range whose holder is the player onto this entity, and flag2 records
     * whether at least one moved.
     */
    @Override
    public boolean onPlayerInteract(Object[] args) {
        Player3 entity = (Player3)args[0];
        boolean flag = Attributes.isCreative();
        ItemStack itemstack = entity.getHeldItem(new Object[0]);
        boolean isCreative = flag;
        boolean flag2 = false;
        if (itemstack.getItem(new Object[0]) == Items.LEAD && !this.world.isClient) {
            double d0 = 7.0;
            World world = this.world;
            Class<TargetingTask> lowerFenceEntityClass = TargetingTask.class;
            // The cube has half-size 7 around this entity's position, not around the player.
            BoundingBox axixAlignedBB = new BoundingBox(this.posX - d0, this.posY - d0, this.posZ - d0, this.posX + d0, this.posY + d0, this.posZ + d0);
            Iterator iterator = world.getEntities(new Object[]{lowerFenceEntityClass, axixAlignedBB}).iterator();
            while (iterator.hasNext()) {
                TargetingTask lowerFenceEntity = (TargetingTask) iterator.next();
                if (lowerFenceEntity.isLeashable(new Object[0]) && lowerFenceEntity.getHolder(new Object[0]) == entity) {
                    lowerFenceEntity.attachLeash(new Object[]{this, true});
                    flag2 = true;
                }
            }
        }
        // On the server this entity is removed after interaction unless it has just taken leashes.
        // In creative mode, leashes held by this entity are then released.
        if (!flag2 && !this.world.isClient) {
            this.remove(new Object[0]);
            if (entity.abilities.creativeMode) {
                double d0 = 7.0;
                World world = this.world;
                Class<TargetingTask> lowerFenceEntityClass = TargetingTask.class;
                BoundingBox axixAlignedBB = new BoundingBox(this.posX - d0, this.posY - d0, this.posZ - d0, this.posX + d0, this.posY + d0, this.posZ + d0);
                Iterator iterator = world.getEntities(new Object[]{lowerFenceEntityClass, axixAlignedBB}).iterator();
                while (iterator.hasNext()) {
                    TargetingTask lowerFenceEntity = (TargetingTask) iterator.next();
                    if (lowerFenceEntity.isLeashable(new Object[0]) && lowerFenceEntity.getHolder(new Object[0]) == this) {
                        lowerFenceEntity.detachLeash(new Object[]{true, false});
                    }
                }
            }
        }
        return true;
    }

    /**
     * True only when the block at hangingPos is a FenceBlock; any other block, including air,
     * gives false.
     */
    public boolean isAttachedToBlock(Object[] args) {
        return this.world.getBlockState(new Object[]{this.hangingPos}).getBlock(new Object[0]) instanceof FenceBlock;
    }

    /**
     * Expects args[0] as the World and args[1] as the BlockPos.
     */
    public static BlockAttachedEntity spawn(Object[] args) {
        World world = (World)args[0];
        BlockPos blockPos = (BlockPos)args[1];
        BlockAttachedEntity lowerFenceEntity = new BlockAttachedEntity(world, blockPos);
        lowerFenceEntity.persistent = true;
        world.addEntity(new Object[]{lowerFenceEntity});
        return lowerFenceEntity;
    }

    /**
     * Returns the first BlockAttachedEntity in the search box whose getPos equals blockPos, or
     * null when none matches.
     */
    public static BlockAttachedEntity findExisting(Object[] args) {
        World world = (World)args[0];
        BlockPos blockPos = (BlockPos)args[1];
        int x = blockPos.getX(new Object[0]);
        int y = blockPos.getY(new Object[0]);
        int z = blockPos.getZ(new Object[0]);
        boolean flag = Attributes.isFlying();
        Class<BlockAttachedEntity> lowerFenceEntityClass = BlockAttachedEntity.class;
        // The box spans ±1 around the block's integer corner, which still covers an entity centred
        // at +0.5 in that block. The equals check then rejects neighbours caught by the box.
        BoundingBox axixAlignedBB = new BoundingBox((double)x - 1.0, (double)y - 1.0, (double)z - 1.0, (double)x + 1.0, (double)y + 1.0, (double)z + 1.0);
        Iterator iterator = world.getEntities(new Object[]{lowerFenceEntityClass, axixAlignedBB}).iterator();
        boolean isFlying = flag;
        while (iterator.hasNext()) {
            BlockAttachedEntity lowerFenceEntity = (BlockAttachedEntity) iterator.next();
            if (lowerFenceEntity.getPos(new Object[0]).equals(blockPos)) {
                return lowerFenceEntity;
            }
        }
        return null;
    }
}
