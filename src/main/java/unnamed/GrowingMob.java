/*
 * A crop block that uses CROP_ITEM for both of its sprites and adds a rare extra drop to the
 * normal crop drops.
 */
package unnamed;

public class GrowingMob extends CropBlock4 {
    @Override
    protected Item3 getDefaultSprite(final Object[] array) {
        return Items.CROP_ITEM;
    }

    @Override
    protected Item3 getAltSprite(final Object[] array) {
        return Items.CROP_ITEM;
    }

    @Override
    public void dropBlockAsItemWithChance(final Object[] array) {
        final World world = (World)array[(short)0];
        final BlockPos blockPos = (BlockPos)array[(short)1];
        final BlockState blockState = (BlockState)array[(short)2];
        final float floatValue = (float)array[(short)3];
        final int intValue = (int)array[(short)4];
        super.dropBlockAsItemWithChance(new Object[] { world, blockPos, blockState, floatValue, intValue });
        // Only on the server, and only at age 7 or higher, there is a 1-in-50 chance of one extra
        // RARE_CROP_DROP on top of the parent's drops.
        if (!world.isRemote && (Integer)blockState.getValue(new Object[] { ageKey }) >= 7 && world.rand.nextInt(50) == 0) {
            this.dropStack(new Object[] { world, blockPos, new ItemStack(Items.RARE_CROP_DROP) });
        }
    }
}
