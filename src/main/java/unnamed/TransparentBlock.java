/*
 * A block that is not full, renders in the cutout layer, drops no items and reports itself
 * replaceable; the constructor assigns Biome.TRANSPARENT.
 */
package unnamed;

import java.util.Random;

public class TransparentBlock extends BaseBlock {
   public TransparentBlock(BlockRenderRule rule, boolean flag) {
      super(rule);
      Object[] biomeArgs = new Object[]{Biome.TRANSPARENT};
      this.setBiome(biomeArgs);
   }

   @Override
   public int quantityDropped(Object[] args) {
      Random random = (Random)args[0];
      // Returns zero for any random source.
      return 0;
   }

   @Override
   public BlockRenderLayer getRenderLayer(Object[] args) {
      BlockRenderLayer layer = BlockRenderLayer.CUTOUT;
      return layer;
   }

   @Override
   public boolean isFullBlock(Object[] args) {
      return false;
   }

   /**
    * Returns true unconditionally.
    */
   protected boolean isReplaceable(Object[] args) {
      return true;
   }
}
