/*
 * On each tick, takes the stack from one slot of the block's storage and works on the block in
 * front, as given by the block's facing property. If a container is there, it pushes one item into
 * it; if not, it hands the stack to a ShotHandler. The resulting stack is written back into the
 * slot it came from.
 */
package unnamed;

public class TickAction extends FacingBlock {

    /**
     * One handler per block instance; chooseMode returns it whatever the item is.
     */
    private final Resolver store = new ShotHandler();

    @Override
    protected Resolver chooseMode(Object[] args) {
        ItemStack itemStack = (ItemStack) args[0];
        return store;
    }

    @Override
    public BlockEntity createTileEntity(Object[] args) {
        World level = (World) args[0];
        int state = (int) args[1];
        return new DefaultTracker();
    }

    @Override
    protected void handleTick(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockContext blockSource = new BlockContext(world, pos);
        int[] counter = ConfigHolder.defaults.toArray();
        Scheduler container = (Scheduler) blockSource.getTileEntity(new Object[0]);
        int slot = container.pickSlot(new Object[0]);
        // A negative slot means there is nothing to take, so the block only plays event 1001 and
        // leaves its storage as it was.
        if (slot < 0) {
            world.playEvent(new Object[]{1001, pos, 0});
            return;
        }

        ItemStack nextStack = container.getStack(new Object[]{slot});
        Direction direction = (Direction) world.getBlockState(new Object[]{pos}).getValue(new Object[]{facingProperty});
        BlockPos targetPos = pos.offset(new Object[]{direction});
        Container targetContainer = HopperBlockEntity.findContainer(new Object[]{world, targetPos.getX(new Object[0]), targetPos.getY(new Object[0]), targetPos.getZ(new Object[0])});

        ItemStack error;
        if (targetContainer == null) {
            // The handler's result replaces the slot; a result with a count of zero or less is
            // stored as null, so the slot becomes empty.
            error = store.resolve(new Object[]{blockSource, nextStack});
            if (error != null && error.count <= 0) {
                error = null;
            }
        } else {
            body:
            {
                ItemStack spawn = null;
                spawn = nextStack.copy(new Object[0]).split(new Object[]{1});

                Direction facing = direction.getOpposite(new Object[0]);
                error = nextStack.copy(new Object[0]);
                // A non-null return from spawn leaves error as the full copy, so the count is
                // unchanged. Otherwise one is subtracted: a stack of 5 is written back as 4, and a
                // stack of 1 as null.
                if (HopperBlockEntity.spawn(new Object[]{targetContainer, spawn, facing}) != null) {
                    break body;
                }
                if (--error.count <= 0) {
                    error = (null);
                }
                break body;
            }
        }
        container.setStack(new Object[]{slot, error});
    }
}
