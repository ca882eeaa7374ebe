/*
 * Keeps a grid of chunk columns taken from a World and answers block, block-entity and light
 * queries by position. The constructor widens the from/to box horizontally by padding blocks,
 * shifts it to chunk coordinates with >> 4, and fills the grid relative to minChunkX and
 * minChunkZ. Every lookup turns block coordinates into grid indices the same way. getBlockState
 * falls back to air outside the grid or outside heights 0 to 255. The light and block-entity
 * lookups expect the position to lie inside the grid. Biome and generator type are read straight
 * from the world.
 */
package unnamed;

public class LightRegion implements IBlockAccess {
   protected int minChunkX;
   protected int minChunkZ;
   protected ChunkSource[][] sections;
   protected boolean consistent;
   protected World world;

   public LightRegion(World world, BlockPos from, BlockPos to, int padding) {
      this.world = world;
      // An arithmetic shift floors to the chunk index for negative values too: block x -1 with
      // padding 0 lands in chunk -1, and block 17 lands in chunk 1.
      this.minChunkX = from.getX(new Object[0]) - padding >> 4;
      this.minChunkZ = from.getZ(new Object[0]) - padding >> 4;
      int[] lightingState = World.prepareLighting();
      int maxChunkX = to.getX(new Object[0]) + padding >> 4;
      int maxChunkZ = to.getZ(new Object[0]) + padding >> 4;
      // Both ends are counted. From x 0 to x 40 with padding 8 gives chunks (-8>>4) = -1 through
      // (48>>4) = 3, which is 5 columns.
      this.sections = new ChunkSource[maxChunkX - this.minChunkX + 1][maxChunkZ - this.minChunkZ + 1];
      this.consistent = true;

      for(int chunkX = this.minChunkX; chunkX <= maxChunkX; ++chunkX) {
         for(int chunkZ = this.minChunkZ; chunkZ <= maxChunkZ; ++chunkZ) {
            this.sections[chunkX - this.minChunkX][chunkZ - this.minChunkZ] = world.getChunkFromChunkCoords(new Object[]{chunkX, chunkZ});
         }
      }

      // the region is inconsistent if any chunk inside the requested box does not cover its height range
      for(int chunkX = from.getX(new Object[0]) >> 4; chunkX <= to.getX(new Object[0]) >> 4; ++chunkX) {
         for(int chunkZ = from.getZ(new Object[0]) >> 4; chunkZ <= to.getZ(new Object[0]) >> 4; ++chunkZ) {
            ChunkSource chunk = this.sections[chunkX - this.minChunkX][chunkZ - this.minChunkZ];
            if (!chunk.coversHeight(new Object[]{from.getY(new Object[0]), to.getY(new Object[0])})) {
               this.consistent = false;
            }
         }
      }
   }

   @Override
   public boolean isConsistent(Object[] args) {
      return this.consistent;
   }

   @Override
   public BlockEntity getTileEntity(Object[] args) {
      BlockPos pos = (BlockPos)args[0];
      int chunkX = (pos.getX(new Object[0]) >> 4) - this.minChunkX;
      int chunkZ = (pos.getZ(new Object[0]) >> 4) - this.minChunkZ;
      ChunkSource chunk = this.sections[chunkX][chunkZ];
      return chunk.getBlockEntity(new Object[]{pos, Listener.IMMEDIATE});
   }

   @Override
   public int getCombinedLight(Object[] args) {
      BlockPos pos = (BlockPos)args[0];
      // args[1] acts as a lower bound on the block light.
      int minBlockLight = (Integer)args[1];
      int skyLight = this.computeLightLevel(new Object[]{LightType.SKY, pos});
      int blockLight = this.computeLightLevel(new Object[]{LightType.BLOCK, pos});
      // Example: sky 15, block 3 and minimum 5 pack to 15<<20 | 5<<4 = 15728640 | 80 = 15728720.
      if (blockLight < minBlockLight) {
         blockLight = minBlockLight;
      }

      // sky light goes into the high bits, block light into the low bits
      return skyLight << 20 | blockLight << 4;
   }

   @Override
   public BlockState getBlockState(Object[] args) {
      BlockPos pos = (BlockPos)args[0];
      if (pos.getY(new Object[0]) >= 0 && pos.getY(new Object[0]) < 256) {
         int chunkX = (pos.getX(new Object[0]) >> 4) - this.minChunkX;
         int chunkZ = (pos.getZ(new Object[0]) >> 4) - this.minChunkZ;
         // Columns outside the grid on any side also fall through to air.
         if (chunkX >= 0 && chunkX < this.sections.length && chunkZ >= 0 && chunkZ < this.sections[chunkX].length) {
            ChunkSource chunk = this.sections[chunkX][chunkZ];
            return chunk.getBlockState(new Object[]{pos});
         }
      }

      // Also reached for heights below 0 or above 255.
      return Blocks.AIR.getDefaultState(new Object[0]);
   }

   @Override
   public Block getBiome(Object[] args) {
      BlockPos pos = (BlockPos)args[0];
      return this.world.getBiome(new Object[]{pos});
   }

   private int computeLightLevel(Object[] args) {
      LightType type = (LightType)args[0];
      BlockPos pos = (BlockPos)args[1];
      World.prepareLighting();
      // Dimensions without sky always report 0 sky light.
      if (type == LightType.SKY && this.world.dimension.hasNoSky(new Object[0])) {
         return 0;
      } else if (pos.getY(new Object[0]) >= 0 && pos.getY(new Object[0]) < 256) {
         // An opaque cube's own stored value is ignored. The neighbours are read through
         // getCachedLight rather than this method, so an opaque neighbour is not expanded any
         // further.
         if (this.getBlockState(new Object[]{pos}).getBlock(new Object[0]).isOpaqueCube(new Object[0])) {
            // take the brightest neighbour
            int brightest = 0;

            for(Direction direction : Direction.values()) {
               BlockPos neighbor = pos.offset(new Object[]{direction});
               int neighborLight = this.getCachedLight(new Object[]{type, neighbor});
               if (neighborLight > brightest) {
                  brightest = neighborLight;
               }

               // Once 15 is reached, the remaining directions are skipped.
               if (brightest >= 15) {
                  return brightest;
               }
            }

            return brightest;
         } else {
            int chunkX = (pos.getX(new Object[0]) >> 4) - this.minChunkX;
            int chunkZ = (pos.getZ(new Object[0]) >> 4) - this.minChunkZ;
            ChunkSource chunk = this.sections[chunkX][chunkZ];
            return chunk.getLight(new Object[]{type, pos});
         }
      } else {
         // Heights outside 0 to 255 get the light type's default value.
         return type.defaultLightValue;
      }
   }

   @Override
   public boolean isOpaque(Object[] args) {
      BlockPos pos = (BlockPos)args[0];
      return this.getBlockState(new Object[]{pos}).getBlock(new Object[0]).getMaterial(new Object[0]) == BlockRenderRule.NO_RULE;
   }

   /**
    * Reads the chunk's stored light directly, without the opaque-cube neighbour step that
    * computeLightLevel applies.
    */
   public int getCachedLight(Object[] args) {
      LightType type = (LightType)args[0];
      BlockPos pos = (BlockPos)args[1];
      if (pos.getY(new Object[0]) >= 0 && pos.getY(new Object[0]) < 256) {
         int chunkX = (pos.getX(new Object[0]) >> 4) - this.minChunkX;
         int chunkZ = (pos.getZ(new Object[0]) >> 4) - this.minChunkZ;
         ChunkSource chunk = this.sections[chunkX][chunkZ];
         return chunk.getLight(new Object[]{type, pos});
      } else {
         return type.defaultLightValue;
      }
   }

   @Override
   public int getShape(Object[] args) {
      BlockPos pos = (BlockPos)args[0];
      Direction side = (Direction)args[1];
      BlockState state = this.getBlockState(new Object[]{pos});
      Object[] args1 = new Object[4];
      args1[3] = side;
      args1[2] = state;
      args1[1] = pos;
      args1[0] = this;
      // The block computes its strong power toward side with this region as the world view, so its
      // neighbour lookups go through the grid.
      return state.getBlock(new Object[0]).getStrongPower(args1);
   }

   @Override
   public GenType getGenType(Object[] args) {
      return this.world.getGenType(new Object[0]);
   }
}
