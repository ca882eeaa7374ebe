/*
 * Carves at most one deep, narrow ravine per call into a chunk being built. placeFeature starts
 * one in about one chunk in 50 and passes it to digRavine. digRavine walks a path like a cave
 * tunnel, but with no branches, a jittered radius and triple vertical scale. Before walking it
 * refills the widthScales table with a random squared width factor per layer, so the walls step in
 * and out from layer to layer. Steps whose box holds water carve nothing, and carving stays inside
 * the chunk at originX, originZ.
 */
package unnamed;

import java.util.Random;

public class RavineGenerator extends FeatureGenerator {
   /**
    * Squared horizontal scale per y layer 0..255, rewritten at the start of each digRavine; only
    * the first 256 slots are used.
    */
   private float[] widthScales = new float[1024];

   /**
    * Argument order is seed, chunk coordinates, builder, start x/y/z, size, yaw, pitch, start
    * tick, length and vertical scale.
    */
   protected void digRavine(Object[] args) {
      long seed = ((Long)args[0]).longValue();
      int originX = ((Integer)args[1]).intValue();
      int originZ = ((Integer)args[2]).intValue();
      ChunkBuilder builder = (ChunkBuilder)args[3];
      double startX = ((Double)args[4]).doubleValue();
      double startY = ((Double)args[5]).doubleValue();
      double startZ = ((Double)args[6]).doubleValue();
      float size = ((Float)args[7]).floatValue();
      float swingAngle = ((Float)args[8]).floatValue();
      float startPitch = ((Float)args[9]).floatValue();
      int tick = ((Integer)args[10]).intValue();
      int length = ((Integer)args[11]).intValue();
      double scale = ((Double)args[12]).doubleValue();

int defaultCopyValue = FeatureGenerator.getDefaultValue();

      Random random = new Random(seed);
      double originWorldX = (double)(originX * 16 + 8);
      double originWorldZ = (double)(originZ * 16 + 8);
      float yawDrift = 0.0F;
      float pitchDrift = 0.0F;
// this.radius must be at least 2, or nextInt(baseLength / 4) throws; radius 8 gives a length in
// 85..112.
int baseLength = this.radius * 16 - 16;
      int tunnelLength = baseLength - random.nextInt(baseLength / 4);
      int initialRavine = 0;
      // A tick of -1 starts halfway, at the widest point; unlike caves, this does not end the walk
      // early.
      if (tick== -1) {
         tick= tunnelLength/ 2;
         initialRavine = 1;
      }

      float widthScale = 1.0F;

      // A new width factor in [1, 2) is drawn on layer 0 and on about one layer in three, and is
      // held for the layers between. It is stored squared, so 1.5 is kept as 2.25.
      int layer = 0;
      while (layer < 256) {
         if (layer== 0 || random.nextInt(3) == 0) {
            widthScale = 1.0F + random.nextFloat() * random.nextFloat() * 1.0F;
         }

         this.widthScales[layer] = widthScale * widthScale;
         ++layer;
      }

      while (tick < tunnelLength) {
         // Radius peaks at 1.5 + size mid-path. Both radii are then shrunk by a random factor in
         // [0.75, 1.0) each step, which roughens the walls.
         double radiusH = 1.5D + (double)(MathHelper.sin(new Object[]{((float)tick * 3.1415927F / (float)tunnelLength)}) * size * 1.0F);
         double radiusV = radiusH * scale;
         radiusH *= (double)random.nextFloat() * 0.25D + 0.75D;
         radiusV *= (double)random.nextFloat() * 0.25D + 0.75D;
         float pitchCos = MathHelper.cos(new Object[]{startPitch});
         float pitchSin = MathHelper.sin(new Object[]{startPitch});
         startX += (double)(MathHelper.cos(new Object[]{swingAngle}) * pitchCos);
         startY += (double)pitchSin;
         startZ += (double)(MathHelper.sin(new Object[]{swingAngle}) * pitchCos);
         // Direction changes are damped harder than in caves: drifts count for 0.05 instead of 0.1
         // and yaw drift halves each step, so ravines run straighter.
         startPitch *= 0.7F;
         startPitch += pitchDrift * 0.05F;
         swingAngle += yawDrift * 0.05F;
         pitchDrift *= 0.8F;
         yawDrift *= 0.5F;
         pitchDrift += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 2.0F;
         yawDrift += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 4.0F;
         // About one step in four carves nothing, though the walk has already moved.
         if(random.nextInt(4) != 0) {
            double deltaX = startX - originWorldX;
            double deltaZ = startZ - originWorldZ;
            double remaining = (double)(tunnelLength - tick);
            double maxDistance = (double)(size + 2.0F + 16.0F);
            // Same cutoff as caves: the ravine ends when horizontal distance squared minus
            // remaining steps squared exceeds (size + 18) squared.
            if(deltaX * deltaX + deltaZ * deltaZ - remaining * remaining > maxDistance * maxDistance) {
               return;
            }

            if(startX >= originWorldX - 16.0D - radiusH * 2.0D && startZ >= originWorldZ - 16.0D - radiusH * 2.0D && startX <= originWorldX + 16.0D + radiusH * 2.0D && startZ <= originWorldZ + 16.0D + radiusH * 2.0D) {
               // Local box bounds work as in caves: x and z are capped at 16, y is kept in 1..248,
               // and the loops start at column 0.
               int minX = MathHelper.floor(new Object[]{Double.valueOf(startX - radiusH)}) - originX * 16 - 1;
               int maxX = MathHelper.floor(new Object[]{Double.valueOf(startX + radiusH)}) - originX * 16 + 1;
               int minY = MathHelper.floor(new Object[]{Double.valueOf(startY - radiusV)}) - 1;
               int maxY = MathHelper.floor(new Object[]{Double.valueOf(startY + radiusV)}) + 1;
               int minZ = MathHelper.floor(new Object[]{Double.valueOf(startZ - radiusH)}) - originZ * 16 - 1;
               int maxZ = MathHelper.floor(new Object[]{Double.valueOf(startZ + radiusH)}) - originZ * 16 + 1;
               int firstX = 0;
               if(maxX > 16) {
                  maxX = 16;
               }

               if(minY < 1) {
                  minY = 1;
               }

               if(maxY > 248) {
                  maxY = 248;
               }

               int firstZ = 0;
               if(maxZ > 16) {
                  maxZ = 16;
               }

               boolean foundWater = false;

               int scanX = firstX;
               // The water scan stops at the first water found. Edge columns are read fully; inner
               // columns are read only at maxY + 1 and minY - 1.
               while(!foundWater && scanX < maxX) {
                  int scanZ = firstZ;
                  while(!foundWater && scanZ < maxZ) {
                     int scanY = maxY + 1;
                     while(!foundWater && scanY >= minY - 1) {
                        if(scanY < 256) {
                           BlockState state = builder.getBlockState(new Object[]{scanX, scanY, scanZ});
                           if(state.getBlock(new Object[0]) == Blocks.FLOWING_WATER || state.getBlock(new Object[0]) == Blocks.WATER) {
                              foundWater = true;
                           }

                           if(scanY != minY - 1 && scanX != firstX && scanX != maxX - 1 && scanZ != firstZ && scanZ != maxZ - 1) {
                              scanY = minY;
                           }
                        }
                        --scanY;
                     }
                     ++scanZ;
                  }
                  ++scanX;
               }

               BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();

               int carveX = firstX;
               while(!foundWater && carveX < maxX) {
                  double relX = ((double)(carveX + originX * 16) + 0.5D - startX) / radiusH;

                  int carveZ = firstZ;
                  while(carveZ < maxZ) {
                     double relZ = ((double)(carveZ + originZ * 16) + 0.5D - startZ) / radiusH;
                     boolean topBlock = false;
                     if(relX * relX + relZ * relZ < 1.0D) {
                        int carveY = maxY;
                        while(carveY > minY) {
                           double relY = ((double)(carveY - 1) + 0.5D - startY) / radiusV;
                           // The inside test adds horizontal distance scaled by the layer's width
                           // factor to vertical distance squared over 6. With scale 3, radiusV is
                           // 3 * radiusH, and the division by 6 stretches the reach to about 7.3 *
                           // radiusH up and down. A layer factor of 4 halves the width on that
                           // layer. carveY - 1 stays in 1..247, within the table.
                           if((relX * relX + relZ * relZ) * (double)this.widthScales[carveY - 1] + relY * relY / 6.0D < 1.0D) {
                              BlockState state = builder.getBlockState(new Object[]{carveX, carveY, carveZ});
                              // topBlock belongs to one column and stays set below the first grass
                              // met on the way down.
                              if(state.getBlock(new Object[0]) == Blocks.GRASS) {
                                 topBlock = true;
                              }

                              if(state.getBlock(new Object[0]) == Blocks.STONE||state.getBlock(new Object[0]) == Blocks.DIRT || state.getBlock(new Object[0]) == Blocks.GRASS) {
                                 // Below y 10 the cell becomes flowing lava, and the dirt fix-up
                                 // is skipped.
                                 if(carveY - 1 < 10) {
                                    BlockState fill = Blocks.FLOWING_LAVA.getDefaultState(new Object[0]);
                                    builder.setBlockState(new Object[]{carveX, carveY, carveZ, fill});
                                 } else {
                                    BlockState fill = Blocks.AIR.getDefaultState(new Object[0]);
                                    builder.setBlockState(new Object[]{carveX, carveY, carveZ, fill});
                                    // Where the cut went through grass, dirt exposed under it becomes
                                    // the biome's top block, so the floor matches the surface.
                                    if(topBlock && builder.getBlockState(new Object[]{carveX, carveY - 1, carveZ}).getBlock(new Object[0]) == Blocks.DIRT) {
                                       mutablePos.setPos(new Object[]{carveX + originX * 16, 0, carveZ + originZ * 16});
                                       fill = this.world.getBiome(new Object[]{mutablePos}).topBlock;
                                       builder.setBlockState(new Object[]{carveX, carveY - 1, carveZ, fill});
                                    }
                                 }
                              }
                           }
                           --carveY;
                        }
                     }
                     ++carveZ;
                  }
                  ++carveX;
               }
            }
         }
         ++tick;
      }
   }

   /**
    * Starts a ravine in about one chunk in 50, at a random spot in the chunk at chunkX, chunkZ
    * with y in 20..66.
    */
   @Override
   protected void placeFeature(Object[] args) {
      World world = (World)args[0];
      int chunkX = ((Integer)args[1]).intValue();
      int chunkZ = ((Integer)args[2]).intValue();
      int originX = ((Integer)args[3]).intValue();
      int originZ = ((Integer)args[4]).intValue();
      ChunkBuilder builder = (ChunkBuilder)args[5];
      FeatureGenerator.getDefaultValue();
      if(this.random.nextInt(50) == 0) {
         double x = (double)(chunkX * 16 + this.random.nextInt(16));
         double y = (double)(this.random.nextInt(this.random.nextInt(40) + 8) + 20);
         double z = (double)(chunkZ * 16 + this.random.nextInt(16));
         int ravineCount = 1;

         int ravineIndex = 0;
         while(ravineIndex < ravineCount) {
            float yaw = this.random.nextFloat() * 3.1415927F * 2.0F;
            float pitch = (this.random.nextFloat() - 0.5F) * 2.0F / 8.0F;
            // Size lies in [0, 6), twice the cave range. Scale 3.0 below makes the ravine three
            // times as tall as it is wide, before the layer test stretches it further.
            float ravineSize = (this.random.nextFloat() * 2.0F + this.random.nextFloat()) * 2.0F;
            this.digRavine(new Object[]{Long.valueOf(this.random.nextLong()), Integer.valueOf(originX), Integer.valueOf(originZ), builder, Double.valueOf(x), Double.valueOf(y), Double.valueOf(z), Float.valueOf(ravineSize), Float.valueOf(yaw), Float.valueOf(pitch), Integer.valueOf(0), Integer.valueOf(0), Double.valueOf(3.0D)});
            ++ravineIndex;
         }
      }
   }
}
