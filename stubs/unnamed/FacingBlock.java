// Stand-in for the game's dispenser block statics (not rebuilt here): the behaviour registry, the facing of a block source's index and the point items leave from; and for the dispenser block: its facing property, metadata the facing's index, its scheduled tick firing through the dispense hook its subclasses write.
package unnamed;

public class FacingBlock extends Block4 {
    public static final DispenserRegistry tickChooser = new DispenserRegistry();
    public static final EnumArgumentType facingProperty = EnumArgumentType.of(new Object[]{"facing"});

    public static Direction directionFromIndex(Object[] args) {
        return Direction.values()[((Integer) args[0] & 7) % 6];
    }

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
        this.handleTick(new Object[]{args[0], args[1]});
    }

    protected Resolver chooseMode(Object[] args) {
        return null;
    }

    protected void handleTick(Object[] args) {
    }
}
