/*
 * Block that drops itself and vanishes when the light around it is too bright. On each scheduled
 * tick it reads the light level at its position, and if that level is above 11 it drops itself as
 * items and removes itself from the world. Every drop is four copies of the same item.
 */
package unnamed;

import java.util.Random;

public class CropBlock2
extends Block4 {
    protected CropBlock2() {
        super(BlockRenderRule.FENCE_RULE);
        Object[] objectArray = new Object[]{true};
        this.setFlag(objectArray);
        Biome biome = Biome.DEFAULT;
        Object[] objectArray2 = new Object[]{biome};
        this.setBiome(objectArray2);
    }

    @Override
    public Item getItemDropped(Object[] args) {
        BlockState state = (BlockState) args[0];
        Random random = (Random) args[1];
        ((Integer) args[2]).intValue();
        return ConstantTable.handle61;
    }

    @Override
    public int quantityDropped(Object[] args) {
        Random random = (Random) args[0];
        // The drop count is fixed at 4 and does not depend on the random source.
        return 4;
    }

    @Override
    public void updateTick(Object[] args) {
        World world = (World) args[0];
        BlockPos blockPos = (BlockPos) args[1];
        BlockState blockState = (BlockState) args[2];
        Random random = (Random) args[3];
        Block3 block3 = Block3.BLOCK;
        Object[] objectArray = new Object[2];
        objectArray[1] = blockPos;
        objectArray[0] = block3;
        // The test is strictly greater than 11, so a light level of exactly 11 leaves the block in
        // place. The light query takes Block3.BLOCK as its first argument.
        if (world.getLightFor(objectArray) > 11) {
            // The state is read again from the world here, and the passed-in state is not used.
            // The drop is issued before removeBlock, while the block is still at blockPos.
            BlockState iblockstate = world.getBlockState(new Object[]{blockPos});
            Object[] objectArray2 = new Object[4];
            objectArray2[3] = 0;
            objectArray2[2] = iblockstate;
            objectArray2[1] = blockPos;
            objectArray2[0] = world;
            this.dropBlockAsItem(objectArray2);
            world.removeBlock(new Object[]{blockPos});
        }
    }
}
