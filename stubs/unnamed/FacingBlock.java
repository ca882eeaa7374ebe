// Stand-in for the game's dispenser block statics (not rebuilt here): the behaviour registry, the facing of a block source's index and the point items leave from; and for the dispenser block: its facing property, metadata the facing's index, its block entity's nine slots, its scheduled tick firing the stack of a filled slot through the behaviour the registry holds for its item (the dropper writes its own).
package unnamed;

public class FacingBlock extends Block4 {
    public static final DispenserRegistry tickChooser = new DispenserRegistry();
    public static final EnumArgumentType facingProperty = EnumArgumentType.of(new Object[]{"facing"});

    public static Direction directionFromIndex(Object[] args) {
        return Direction.values()[((Integer) args[0] & 7) % 6];
    }

    /**
     * Gives the source's own point; the game moves it 0.7 toward the facing side.
     */
    public static Vec3 computeCenterPosition(Object[] args) {
        final BlockContext source = (BlockContext) args[0];
        return new Vec3(source.getX(new Object[0]), source.getY(new Object[0]), source.getZ(new Object[0]));
    }

    @Override
    protected BlockStateContainer createBlockState(Object... args) {
        return new BlockStateContainer(this, facingProperty);
    }

    @Override
    protected int getMetaFromState(Object... args) {
        return ((Direction) ((BlockState) args[0]).getValue(new Object[]{facingProperty})).getIndex(new Object[0]);
    }

    @Override
    protected void updateTick(Object... args) {
        // Fires on every tick call; the game skips this on a client world.
        this.handleTick(new Object[]{args[0], args[1]});
    }

    @Override
    protected BlockEntity createTileEntity(Object... args) {
        return new Scheduler();
    }

    protected Resolver chooseMode(Object[] args) {
        return DispenserRegistry.getBehaviour(new Object[]{((ItemStack) args[0]).getItem(new Object[0])});
    }

    // The dispense: with no filled slot it clicks (1001); else the slot's stack is fired and what is left of it kept.
    protected void handleTick(Object[] args) {
        final BlockContext source = new BlockContext((World) args[0], (BlockPos) args[1]);
        final Scheduler dispenser = (Scheduler) source.getTileEntity(new Object[0]);
        final int slot = dispenser.pickSlot();
        if (slot < 0) {
            ((World) args[0]).playEvent(new Object[]{1001, args[1], 0});
            return;
        }
        final ItemStack stack = dispenser.getStack(new Object[]{slot});
        final ItemStack left = this.chooseMode(new Object[]{stack}).resolve(new Object[]{source, stack});
        dispenser.setStack(new Object[]{slot, left.count <= 0 ? null : left});
    }
}
