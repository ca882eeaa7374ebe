/*
 * Samples a block's color for ColorAverager by calling compute on the block with the position.
 */
package unnamed;

final class CountSampler implements ColorAverager.Sampler {
   @Override
   public int sample(Object[] args) {
      Block block = (Block)args[0];
      BlockPos pos = (BlockPos)args[1];
      return block.compute(new Object[]{pos});
   }
}
