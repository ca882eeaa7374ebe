package unnamed;

public class GrowingMob extends CropBlock {
    @Override
    protected Item getDefaultSprite(final Object[] array) {
        return ConstantTable.CROP_ITEM;
    }

    @Override
    protected Item getAltSprite(final Object[] array) {
        return ConstantTable.CROP_ITEM;
    }

    @Override
    public void updateTick(final Object[] array) {
        final World world = (World)array[(short)0];
        final BlockPos blockPos = (BlockPos)array[(short)1];
        final BlockState blockState = (BlockState)array[(short)2];
        final float floatValue = (float)array[(short)3];
        final int intValue = (int)array[(short)4];
        super.updateTick(new Object[] { world, blockPos, blockState, floatValue, intValue });
        if (!world.isClientSide && (Integer)blockState.getValue(new Object[] { ageKey }) >= 7 && world.random.nextInt(50) == 0) {
            this.dropStack(new Object[] { world, blockPos, new ItemStack(ConstantTable.RARE_CROP_DROP) });
        }
    }
}
