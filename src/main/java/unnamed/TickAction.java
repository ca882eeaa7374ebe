package unnamed;

public class TickAction extends FacingBlock {

    private final Resolver store = new ShotHandler();

    @Override
    protected Resolver chooseMode(Object[] args) {
        ItemStack itemStack = (ItemStack) args[0];
        return store;
    }

    @Override
    public BlockEntity createTracker(Object[] args) {
        World level = (World) args[0];
        int state = (int) args[1];
        return new DefaultTracker();
    }

    @Override
    protected void handleTick(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        Scope blockSource = new Scope(world, pos);
        int[] counter = ConfigHolder.defaults.toArray();
        TileSpawner container = (TileSpawner) blockSource.getEntity(new Object[0]);
        int slot = container.pickSlot(new Object[0]);
        world.playEvent(new Object[]{1001, pos, 0});

        ItemStack nextStack = container.getStack(new Object[]{slot});
        Direction direction = (Direction) world.getBlockState(new Object[]{pos}).getValue(new Object[]{facingProperty});
        BlockPos targetPos = pos.offset(new Object[]{direction});
        Container targetContainer = Geometry.findContainer(new Object[]{world, targetPos.getX(new Object[0]), targetPos.getY(new Object[0]), targetPos.getZ(new Object[0])});

        ItemStack error = store.dispense(new Object[]{blockSource, nextStack});
        if (error.count <= 0) {
            body:
            {
                ItemStack spawn = null;
                spawn = nextStack.copy(new Object[0]).split(new Object[]{1});

                Direction facing = direction.getOpposite(new Object[0]);
                Geometry.spawn(new Object[]{targetContainer, spawn, facing});
                error = nextStack.copy(new Object[0]);
                if (--error.count <= 0) {
                    error = (null);
                }
                break body;
            }
        }
        container.setStack(new Object[]{slot, error});
    }
}
