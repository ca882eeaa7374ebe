/*
 * Carves branching tunnels and occasional flattened rooms into a chunk being built, by walking
 * random paths one block at a time and clearing ellipsoids of stone, dirt and grass along them.
 * placeFeature picks starting points around the given chunk and sends each one to digTunnel,
 * sometimes after addTunnel, which carves one room at that point. digTunnel steers with decaying
 * random yaw and pitch drift, carves only where its ellipsoid falls inside the chunk at originX,
 * originZ, skips any step whose box touches water, and at most once per path splits into two
 * thinner side tunnels. Each path draws from its own Random seeded by the caller, so the output
 * depends only on the seeds and the call order.
 */
package unnamed;

import com.google.common.base.Objects;

import java.util.Random;

public class CaveGenerator extends FeatureGenerator {
   /**
    * Carves a single room at the start point. Size is drawn in [1, 7), and tick -1 makes digTunnel
    * start at the widest point of the path and stop after its first step that reaches the chunk's
    * bounds. Scale 0.5 makes the room half as tall as it is wide.
    */
   protected void addTunnel(Object[] args) {
      long seed = ((Long)args[0]).longValue();
      int originX = ((Integer)args[1]).intValue();
      int originZ = ((Integer)args[2]).intValue();
      ChunkBuilder builder = (ChunkBuilder)args[3];
      double startX = ((Double)args[4]).doubleValue();
      double startY = ((Double)args[5]).doubleValue();
      double startZ = ((Double)args[6]).doubleValue();
      float size = 1.0F + this.random.nextFloat() * 6.0F;
      this.digTunnel(new Object[]{seed, originX, originZ, builder, startX, startY, startZ, size, 0.0F, 0.0F, Integer.valueOf(-1), Integer.valueOf(-1), Double.valueOf(0.5D)});
   }

   /**
    * Argument order is seed, chunk coordinates, builder, start x/y/z, size, yaw, pitch, start
    * tick, length and vertical scale. A tick of -1 marks a room; any other value starts the walk
    * at that step.
    */
   protected void digTunnel(Object[] args) {
      long seed = ((Long)args[0]).longValue();
      int originX = ((Integer)args[1]).intValue();
      int originZ = ((Integer)args[2]).intValue();
      ChunkBuilder builder = (ChunkBuilder)args[3];
      double startX = ((Double)args[4]).doubleValue();
      double startY = ((Double)args[5]).doubleValue();
      double startZ = ((Double)args[6]).doubleValue();
      float tunnelSize = ((Float)args[7]).floatValue();
      float swingAngle = ((Float)args[8]).floatValue();
      float startPitch = ((Float)args[9]).floatValue();
      int tick = ((Integer)args[10]).intValue();
      int length = ((Integer)args[11]).intValue();
      double scale = ((Double)args[12]).doubleValue();

int level = FeatureGenerator.getLevel();

      // Center of the target chunk in block coordinates, used by the range checks below; chunk 2
      // gives 2 * 16 + 8 = 40.
      double originWorldX = (double)(originX * 16 + 8);
      double originWorldZ = (double)(originZ * 16 + 8);
      float yawDrift = 0.0F;
      float pitchDrift = 0.0F;
      Random random = new Random(seed);
      // this.radius must be at least 2, or baseLength / 4 is 0 and nextInt throws. With radius 8,
      // baseLength is 112 and tunnelLength falls in 85..112.
      int baseLength = this.radius * 16 - 16;
      int tunnelLength = baseLength - random.nextInt(baseLength / 4);

      boolean initialTunnel = false;
      if (tick == -1) {// -1 表示初始隧道
         // Starting halfway puts a room where the sine in radiusH peaks, so it gets the full size.
         tick = tunnelLength / 2;
         initialTunnel = true;
      }

      // branchTick falls in [tunnelLength / 4, 3 * tunnelLength / 4); a length of 100 gives
      // 25..74.
      int branchTick = random.nextInt(tunnelLength / 2) + tunnelLength / 4;// 用于生成分支的随机预计算值
      boolean oneInSix = random.nextInt(6) == 0;

      // Each pass moves the center one block along the current direction, then updates the
      // direction and may branch, carve or end the path.
      while (tick < tunnelLength) {
         // Radius swells from 1.5 at the ends to 1.5 + tunnelSize at the middle; with size 2, tick
         // 50 of 100 gives 3.5.
         double radiusH = 1.5D + (double)(MathHelper.sin(new Object[]{((float)tick * 3.1415927F / (float)tunnelLength)}) * tunnelSize * 1.0F);// 半径
         double radiusV = radiusH * scale;// 高/宽
         float pitchCos = MathHelper.cos(new Object[]{startPitch});
         float pitchSin = MathHelper.sin(new Object[]{startPitch});
         // The step vector (cos yaw * cos pitch, sin pitch, sin yaw * cos pitch) has length 1, so
         // each tick advances one block.
         startX += (double)(MathHelper.cos(new Object[]{swingAngle}) * pitchCos);
         startY += (double)pitchSin;
         startZ += (double)(MathHelper.sin(new Object[]{swingAngle}) * pitchCos);
         // Pitch shrinks by a factor of 0.644 per step, pulling tunnels back toward level.
         // Meanwhile both drifts decay and get fresh random nudges, twice as wide for yaw as for
         // pitch.
         startPitch = startPitch * 0.92F * 0.7F;
         startPitch += pitchDrift * 0.1F;
         swingAngle += yawDrift * 0.1F;
         pitchDrift *= 0.9F;
         yawDrift *= 0.75F;
         pitchDrift += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 2.0F;
         yawDrift += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 4.0F;
         // At branchTick a tunnel wider than 1 hands off to two side tunnels turned 90 degrees
         // left and right, and then ends here. Their sizes are in [0.5, 1), so they never branch
         // again, and passing the current tick keeps them off the room path.
         if(!initialTunnel && tick == branchTick && tunnelSize > 1.0F) {
            this.digTunnel(new Object[]{Long.valueOf(random.nextLong()), Integer.valueOf(originX), Integer.valueOf(originZ), builder, Double.valueOf(startX), Double.valueOf(startY), Double.valueOf(startZ), Float.valueOf(random.nextFloat() * 0.5F + 0.5F), Float.valueOf(swingAngle - 1.5707964F), Float.valueOf(startPitch / 3.0F), Integer.valueOf(tick), Integer.valueOf(tunnelLength), Double.valueOf(1.0D)});
            this.digTunnel(new Object[]{Long.valueOf(random.nextLong()), Integer.valueOf(originX), Integer.valueOf(originZ), builder, Double.valueOf(startX), Double.valueOf(startY), Double.valueOf(startZ), Float.valueOf(random.nextFloat() * 0.5F + 0.5F), Float.valueOf(swingAngle + 1.5707964F), Float.valueOf(startPitch / 3.0F), Integer.valueOf(tick), Integer.valueOf(tunnelLength), Double.valueOf(1.0D)});
            return;
         }

         // On about one step in four nothing is carved, though the center has already moved.
         if(random.nextInt(4) != 0) {
            double deltaX = startX - originWorldX;
            double deltaZ = startZ - originWorldZ;
            double remaining = (double)(tunnelLength - tick);
            double maxDistance = (double)(tunnelSize + 2.0F + 16.0F);
            // Ends the path once the horizontal distance to the chunk center exceeds what the
            // remaining steps could close, plus a margin of size + 18. With size 2 the margin is
            // 20; a distance of 50 with 30 steps left gives 2500 - 900 = 1600 > 400, so it
            // returns.
            if(deltaX * deltaX + deltaZ * deltaZ - remaining * remaining > maxDistance * maxDistance) {
               return;
            }

            // Carving happens only while the center is within 16 + 2 * radiusH of the chunk center
            // on both horizontal axes.
            if(startX >= originWorldX - 16.0D - radiusH * 2.0D && startZ >= originWorldZ - 16.0D - radiusH * 2.0D && startX <= originWorldX + 16.0D + radiusH * 2.0D && startZ <= originWorldZ + 16.0D + radiusH * 2.0D) {
               // Box bounds are local to the chunk. Below, x and z are capped at 16 and y is kept
               // in 1..248, and the loops start at column 0.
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

               // In the water scan, edge columns of the box are read top to bottom. For inner
               // columns the jump to minY means only the layers maxY + 1 and minY - 1 are read.
               // Water in any cell read cancels carving for this step.
               int scanX = firstX;
               while(scanX < maxX) {
                  int scanZ = firstZ;
                  while(scanZ < maxZ) {
                     int scanY = maxY + 1;
                     while(scanY >= minY - 1) {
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
                  // relX, relZ and relY are offsets from the center to block centers, in units of
                  // the radius, so a sum of squares below 1 lies inside the ellipsoid.
                  double relX = ((double)(carveX + originX * 16) + 0.5D - startX) / radiusH;

                  int carveZ = firstZ;
                  while(carveZ < maxZ) {
                     double relZ = ((double)(carveZ + originZ * 16) + 0.5D - startZ) / radiusH;
                     // topBlock belongs to one column. Because y runs downward, it stays set for
                     // every block below the first grass or mycelium met.
                     boolean topBlock = false;
                     if(relX * relX + relZ * relZ < 1.0D) {
                        int carveY = maxY;
                        while(carveY > minY) {
                           double relY = ((double)(carveY - 1) + 0.5D - startY) / radiusV;
                           // relY > -0.7 cuts off the bottom of the ellipsoid, leaving a flat
                           // floor.
                           if(relY > -0.7D && relX * relX + relY * relY + relZ * relZ < 1.0D) {
                              BlockState state = builder.getBlockState(new Object[]{carveX, carveY, carveZ});
                              // A null from the builder for the cell above is read as air.
                              BlockState above = (BlockState)Objects.firstNonNull(builder.getBlockState(new Object[]{carveX, carveY + 1, carveZ}), Blocks.AIR.getDefaultState(new Object[0]));
                              if(state.getBlock(new Object[0]) == Blocks.GRASS || state.getBlock(new Object[0]) == Blocks.MYCELIUM) {
                                 topBlock = true;
                              }

                              Object[] replaceArgs = new Object[]{state, above};
                              if(state.getBlock(new Object[0]) == Blocks.STONE || state.getBlock(new Object[0]) == Blocks.DIRT || state.getBlock(new Object[0]) == Blocks.GRASS) {
                                 BlockState fill = Blocks.AIR.getDefaultState(new Object[0]);
                                 // Cells with carveY - 1 below 10 become lava instead of air.
                                 if(carveY - 1 < 10) {
                                    fill = Blocks.LAVA.getDefaultState(new Object[0]);
                                 }

                                 builder.setBlockState(new Object[]{carveX, carveY, carveZ, fill});
                                 // Sand resting on the cleared cell becomes sandstone, or red
                                 // sandstone for red sand.
                                 if(above.getBlock(new Object[0]) == Blocks.SAND) {
                                    BiomeKey variantKey = BlockTypes.VARIANT;
                                    fill = above.getValue(new Object[]{variantKey}) == BlockTypes.SandVariant.RED_SAND ? Blocks.RED_SANDSTONE.getDefaultState(new Object[0]) : Blocks.SANDSTONE.getDefaultState(new Object[0]);
                                    builder.setBlockState(new Object[]{carveX, carveY + 1, carveZ, fill});
                                 }

                                 // If grass was cut above and dirt is now exposed below, that dirt
                                 // becomes the top block of the biome at this column. The biome is
                                 // looked up through this.world in world coordinates at y 0.
                                 if(topBlock && builder.getBlockState(new Object[]{carveX, carveY - 1, carveZ}).getBlock(new Object[0]) == Blocks.DIRT) {
                                    mutablePos.setPos(new Object[]{carveX + originX * 16, 0, carveZ + originZ * 16});
                                    fill = this.world.getBiome(new Object[]{mutablePos}).topBlock.getBlock(new Object[0]).getDefaultState(new Object[0]);
                                    builder.setBlockState(new Object[]{carveX, carveY - 1, carveZ, fill});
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

               // A room ends after its first step that reaches the chunk's bounds, so it is a
               // single ellipsoid at its widest.
               if(initialTunnel) {
                  break;
               }
            }
         }
         ++tick;
      }
   }

   /**
    * Picks cave starts in the chunk at chunkX, chunkZ and carves them into the builder's chunk at
    * originX, originZ. All draws come from this.random in a fixed order, so changing that order
    * changes every later cave.
    */
   @Override
   protected void placeFeature(Object[] args) {
      World world = (World)args[0];
      int chunkX = ((Integer)args[1]).intValue();
      int chunkZ = ((Integer)args[2]).intValue();
      int originX = ((Integer)args[3]).intValue();
      int originZ = ((Integer)args[4]).intValue();
      ChunkBuilder builder = (ChunkBuilder)args[5];
      int level = FeatureGenerator.getLevel();

      // Nested draws skew the count toward small values in 0..14. The 1-in-7 check below then
      // zeroes it most of the time, but all three draws are taken even when the count is
      // discarded.
      int tunnelCount = this.random.nextInt(this.random.nextInt(this.random.nextInt(15) + 1) + 1);
      if(this.random.nextInt(7) != 0) {
         tunnelCount = 0;
      }

      int tunnelIndex = 0;
      while(tunnelIndex < tunnelCount) {
         double x = (double)(chunkX * 16 + this.random.nextInt(16));
         // y is in 0..126 and is biased low by the nested draw.
         double y = (double)this.random.nextInt(this.random.nextInt(120) + 8);
         double z = (double)(chunkZ * 16 + this.random.nextInt(16));
         int branchCount = 1;
         // One start in four gets a room first, then 1 to 4 tunnels from it instead of 1.
         if(this.random.nextInt(4) == 0) {
            this.addTunnel(new Object[]{Long.valueOf(this.random.nextLong()), Integer.valueOf(originX), Integer.valueOf(originZ), builder, Double.valueOf(x), Double.valueOf(y), Double.valueOf(z)});
            branchCount += this.random.nextInt(4);
         }

         int branchIndex = 0;
         while(branchIndex < branchCount) {
            float yaw = this.random.nextFloat() * 3.1415927F * 2.0F;
            // Pitch is in [-0.25, 0.25) radians, so tunnels start close to level.
            float pitch = (this.random.nextFloat() - 0.5F) * 2.0F / 8.0F;
            // size lies in [0, 3); about one in ten is then multiplied by a factor in [1, 4).
            float size = this.random.nextFloat() * 2.0F + this.random.nextFloat();// 大小
            if(this.random.nextInt(10) == 0) {// 极其稀少的巨大处
               size *= this.random.nextFloat() * this.random.nextFloat() * 3.0F + 1.0F;
            }

            // Tick 0 starts a full path from its narrow end at normal height, so it can branch.
            this.digTunnel(new Object[]{Long.valueOf(this.random.nextLong()), Integer.valueOf(originX), Integer.valueOf(originZ), builder, Double.valueOf(x), Double.valueOf(y), Double.valueOf(z), Float.valueOf(size), Float.valueOf(yaw), Float.valueOf(pitch), Integer.valueOf(0), Integer.valueOf(0), Double.valueOf(1.0D)});
            ++branchIndex;
         }
         ++tunnelIndex;
      }
   }
}
