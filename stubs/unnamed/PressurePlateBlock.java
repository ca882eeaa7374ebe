// Stand-in for the game's pressure plate base (not rebuilt here): an entity on the plate sets the plate's power to the strength its subclass counts in the block's space.
package unnamed;

public abstract class PressurePlateBlock extends Block4 {
    protected PressurePlateBlock(BlockRenderRule material, Item4 mapColor) {
        super(material, mapColor);
    }

    @Override
    protected void onEntityCollision(Object... args) {
        final World world = (World) args[0];
        final BlockPos pos = (BlockPos) args[1];
        // Updates on every contact. The game acts only while the plate is unpowered.
        world.setBlockState(new Object[]{pos, this.createValue(new Object[]{world.getBlockState(new Object[]{pos}), this.getNearbyScore(new Object[]{world, pos})})});
    }

    protected BoundingBox getDetectionBox(Object[] args) {
        final BlockPos pos = (BlockPos) args[0];
        final int x = pos.getX(new Object[0]);
        final int y = pos.getY(new Object[0]);
        final int z = pos.getZ(new Object[0]);
        return new BoundingBox(x, y, z, x + 1, y + 1, z + 1);
    }

    protected int getNearbyScore(Object[] args) {
        return 0;
    }

    protected int readValue(Object[] args) {
        return 0;
    }

    protected BlockState createValue(Object[] args) {
        return (BlockState) args[0];
    }
}
