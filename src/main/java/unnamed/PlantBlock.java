/*
 * A base for small plants that need a suitable block beneath them. onPlaced and onRandomTick both
 * route through handleUnsupported. That method asks isSupported and, when it fails, calls
 * handleBlock with the state and then replaces the position with air. CropBlock4 overrides
 * isSupported to add a light rule. The plant has no collision box, is not a full block, and
 * renders in the cutout layer.
 */
package unnamed;

import java.util.Random;

public class PlantBlock extends Block4 {
   /**
    * A static array given three slots by the static initializer if nothing has set it first; read
    * and replaced through getCache and setCache.
    */
   private static int[] cache;

   protected PlantBlock() {
      // Chains through WATER_RULE and its context to the full constructor.
      this(BlockRenderRule.WATER_RULE);
   }

   protected PlantBlock(BlockRenderRule rule) {
      this(rule, rule.getContext(new Object[0]));
   }

   protected PlantBlock(BlockRenderRule rule, Item4 context) {
      super(rule, context);
      Object[] tickArgs = new Object[]{true};
      this.setTickRandomly(tickArgs);
      float halfWidth = 0.2F;
      // A half width of 0.2 gives a box from 0.3 to 0.7 horizontally and 0.6 high (three times the
      // half width).
      Object[] boundsArgs = new Object[]{0.5F - halfWidth, 0.0F, 0.5F - halfWidth, 0.5F + halfWidth, halfWidth * 3.0F, 0.5F + halfWidth};
      this.setBlockBounds(boundsArgs);
      Biome biome = Biome.PLANTS;
      Object[] biomeArgs = new Object[]{biome};
      this.setBiome(biomeArgs);
   }

   @Override
   public boolean isValidNeighbor(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      Object[] superArgs = new Object[]{world, pos};
      boolean valid = super.isValidNeighbor(superArgs);
      if (valid) {
         Object[] downArgs = new Object[0];
         BlockPos below = pos.down(downArgs);
         Object[] belowArgs = new Object[]{below};
         BlockState belowState = world.getBlockState(belowArgs);
         Object[] blockArgs = new Object[0];
         Block4 belowBlock = belowState.getBlock(blockArgs);
         // Refuses a position whose block below is this same plant, so the plant does not stack on
         // itself.
         if (this != belowBlock) {
            return true;
         }
      }

      return false;
   }

   @Override
   public void onPlaced(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = (BlockState)args[2];
      Block4 neighbor = (Block4)args[3];
      Object[] superArgs = new Object[]{world, pos, state, neighbor};
      super.onPlaced(superArgs);
      Object[] checkArgs = new Object[]{world, pos, state};
      // Re-checks support after the superclass handler has run; an unsupported plant is removed.
      this.handleUnsupported(checkArgs);
   }

   @Override
   public void onRandomTick(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = (BlockState)args[2];
      Random random = (Random)args[3];
      Object[] checkArgs = new Object[]{world, pos, state};
      // A random tick here only re-checks support; CropBlock4 adds growth after calling this.
      this.handleUnsupported(checkArgs);
   }

   protected void handleUnsupported(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = (BlockState)args[2];
      Object[] supportArgs = new Object[]{world, pos, state};
      boolean supported = this.isSupported(supportArgs);
      if (!supported) {
         Object[] dropArgs = new Object[]{world, pos, state, 0};
         // handleBlock runs before the air replacement, while the plant's state is still in the
         // world.
         this.handleBlock(dropArgs);
         Object[] defaultArgs = new Object[0];
         BlockState airState = Blocks.AIR.getDefaultState(defaultArgs);
         Object[] setArgs = new Object[]{pos, airState, 3};
         // Uses flag 3 here, whereas CropBlock4 passes 2 for its age changes.
         world.setBlockState(setArgs);
      }
   }

   public boolean isSupported(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = (BlockState)args[2];
      Object[] downArgs = new Object[0];
      BlockPos below = pos.down(downArgs);
      Object[] belowArgs = new Object[]{below};
      BlockState belowState = world.getBlockState(belowArgs);
      Object[] blockArgs = new Object[0];
      Block4 belowBlock = belowState.getBlock(blockArgs);
      Object[] handleArgs = new Object[]{belowBlock};
      // Default rule: support depends only on handleBlock's answer for the block below.
      return this.handleBlock(handleArgs);
   }

   @Override
   public BoundingBox getCollisionBoundingBox(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = (BlockState)args[2];
      // Returns no box for any position or state.
      return null;
   }

   @Override
   public boolean canConnect(Object[] args) {
      return false;
   }

   @Override
   public boolean isFullBlock(Object[] args) {
      return false;
   }

   @Override
   public BlockRenderLayer getRenderLayer(Object[] args) {
      BlockRenderLayer layer = BlockRenderLayer.CUTOUT;
      return layer;
   }

   public static void setCache(int[] cache) {
      PlantBlock.cache = cache;
   }

   public static int[] getCache() {
      return cache;
   }

   static {
      if (getCache() == null) {
         setCache(new int[3]);
      }

   }
}
