/*
 * Generates chunks of an enclosed world from density noise and then decorates them, with one
 * seeded Random shared by every stage. generateChunk reseeds that Random from the chunk
 * coordinates. It then runs fillTerrain (interpolating computeDensity samples into netherrack over
 * a low lava sea), buildSurface (ragged bedrock bands plus soul sand, gravel or lava near sea
 * level), caveGenerator, and structureGenerator when mapFeatures is set, and finally copies biome
 * ids into the chunk. populate does not reseed, so its scattered features depend on the Random's
 * state at the time of the call. Every stage draws from the same Random, so changing the number or
 * order of draws anywhere shifts all later results.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class HellLevelSource implements ChunkGenerator {
   /**
    * Supplies the sea level, biome source, biomes and block states; the constructor sets its sea
    * level to 63, which fillTerrain and buildSurface both derive heights from.
    */
   private final World level;
   /**
    * Only generateChunk checks this; populate, getMobsFor and recreateStructures use
    * structureGenerator whatever its value.
    */
   private final boolean mapFeatures;
   /**
    * Shared by noise construction, surface jitter, bedrock placement and feature scattering, so
    * its sequence of draws is part of the output.
    */
   private final Random random;
   /**
    * 256 = 16 × 16 samples, one per column, read back as localZ + localX * 16.
    */
   private double[] lowerNoiseBuffer = new double[256];
   private double[] upperNoiseBuffer = new double[256];
   private double[] depthNoiseBuffer = new double[256];
   /**
    * Holds the 5 × 17 × 5 density samples of the current chunk; it starts null, which is fine
    * because computeDensity allocates a new array on each call.
    */
   private double[] noiseBuffer;
   private final SamplingGenerator minLimitNoise;
   private final SamplingGenerator maxLimitNoise;
   private final SamplingGenerator mainNoise;
   private final SamplingGenerator surfaceNoiseA;
   private final SamplingGenerator surfaceNoiseB;
   public final SamplingGenerator biomeNoise;
   public final SamplingGenerator temperatureNoise;
   private final ScatterBlockFeature fireGenerator = new ScatterBlockFeature();
   private final ChorusPlantRetryFeature magmaGenerator = new ChorusPlantRetryFeature();
   private final ChorusPlantFeature glowstoneGenerator = new ChorusPlantFeature();
   private final FeatureBase quartzOreGenerator;
   private final ConditionalFillGenerator goldOreGenerator;
   private final ConditionalFillGenerator lavaSpringGenerator;
   private final RandomPatchGenerator brownMushroomGenerator;
   private final RandomPatchGenerator redMushroomGenerator;
   private final Fortress structureGenerator;
   private final FeatureGenerator caveGenerator;
   /**
    * Filled by computeDensity, which passes each previous array back to generateSamples and keeps
    * whatever is returned; the 3D ones share the densities' index order.
    */
   double[] depthBuffer;
   double[] minLimitBuffer;
   double[] maxLimitBuffer;
   double[] biomeBuffer;
   double[] temperatureBuffer;
   private static final String decodedString;
   private static final long[] encodedConstants;
   /**
    * Boxed so that null marks a slot that decodeConstant has not filled yet.
    */
   private static final Long[] constantCache;

   static {
      try {
         // each character is XOR-ed with 13 and a key that repeats every seven positions
         char[] chars = "".toCharArray();
         int index = 0;
         while(index < chars.length) {
            int key;
            switch(index % 7) {
               case 0:
                  key = 11;
                  break;
               case 1:
                  key = 46;
                  break;
               case 2:
                  key = 15;
                  break;
               case 3:
                  key = 13;
                  break;
               case 4:
                  key = 106;
                  break;
               case 5:
                  key = 111;
                  break;
               default:
                  key = 11;
                  break;
            }
            chars[index] = (char)(chars[index] ^ (13 ^ key));
            index++;
         }
         decodedString = new String(chars).intern();

         // every eight ISO-8859-1 bytes form one big-endian long, XOR-ed with the mask
         long mask = 8172854284952031514L;
         // One long per eight characters of input, so the input may hold at most sixteen
         // characters before the array overflows.
         long[] values = new long[2];
         int valueIndex = 0;
         String encoded = "";
         int encodedLength = "".length();
         int offset = 0;
         while(offset < encodedLength) {
            int start = offset;
            offset += 8;
            byte[] bytes = encoded.substring(start, offset).getBytes("ISO-8859-1");
            values[valueIndex++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                  | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                  | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ mask;
         }
         encodedConstants = values;
         constantCache = new Long[2];
      } catch (Throwable thrown) {
         // Lets checked exceptions such as the one declared by getBytes escape the initializer
         // without being wrapped.
         throw rethrow(thrown);
      }
   }

   public HellLevelSource(World level, boolean mapFeatures, long seed) {
      this.quartzOreGenerator = new SphereBlobFeature(Blocks.quartzOre.getDefaultState(new Object[0]), 14, TargetMatcher.of(new Object[]{Blocks.netherrack}));
      this.goldOreGenerator = new ConditionalFillGenerator(Blocks.FLOWING_LAVA, true);
      this.lavaSpringGenerator = new ConditionalFillGenerator(Blocks.FLOWING_LAVA, false);
      this.brownMushroomGenerator = new RandomPatchGenerator(Blocks.BROWN_MUSHROOM);
      this.redMushroomGenerator = new RandomPatchGenerator(Blocks.redMushroom);
      this.structureGenerator = new Fortress();
      this.caveGenerator = new TreeFeature3();
      this.level = level;
      this.mapFeatures = mapFeatures;
      // The noise generators below are each built from this freshly seeded Random in turn, so
      // reordering or inserting one changes the samples of all those after it that draw from it.
      this.random = new Random(seed);
      this.minLimitNoise = new SamplingGenerator(this.random, 16);
      this.maxLimitNoise = new SamplingGenerator(this.random, 16);
      this.mainNoise = new SamplingGenerator(this.random, 8);
      this.surfaceNoiseA = new SamplingGenerator(this.random, 4);
      this.surfaceNoiseB = new SamplingGenerator(this.random, 4);
      this.biomeNoise = new SamplingGenerator(this.random, 10);
      this.temperatureNoise = new SamplingGenerator(this.random, 16);
      // fillTerrain halves this into the lava ceiling, and buildSurface adds one to get the
      // surface band.
      level.setSeaLevel(new Object[]{63});
   }

   public void fillTerrain(Object[] args) {
      int chunkX = (Integer)args[0];
      int chunkZ = (Integer)args[1];
      ChunkBuilder builder = (ChunkBuilder)args[2];
      FeatureGenerator.getLevel();
      // Each chunk is 4 × 4 columns of cells, each cell 4 blocks wide and 8 tall; 16 cells stacked
      // give 128 blocks. Interpolation needs one extra sample per axis, hence 5 × 17 × 5.
      byte cellCount = 4;
      // With a sea level of 63 this is 63 / 2 + 1 = 32 in integer division, so empty blocks at y 0
      // to 31 become lava.
      int lavaLevel = this.level.getSeaLevel(new Object[0]) / 2 + 1;
      int sizeX = cellCount + 1;
      byte sizeY = 17;
      int sizeZ = cellCount + 1;
      // Sample origins are in cell units, so chunk 2 starts at cell x 8.
      this.noiseBuffer = this.computeDensity(this.noiseBuffer, chunkX * cellCount, 0, chunkZ * cellCount, sizeX, sizeY, sizeZ);

      for(int cellX = 0; cellX < cellCount; ++cellX) {
         for(int cellZ = 0; cellZ < cellCount; ++cellZ) {
            for(int cellY = 0; cellY < 16; ++cellY) {
               double yStep = 0.125D;
               // The layout is ((x * sizeZ) + z) * sizeY + y; for example cellX 1, cellZ 2, cellY
               // 3 gives (1 * 5 + 2) * 17 + 3 = 122.
               double density00 = this.noiseBuffer[((cellX + 0) * sizeZ + cellZ + 0) * sizeY + cellY + 0];
               double density01 = this.noiseBuffer[((cellX + 0) * sizeZ + cellZ + 1) * sizeY + cellY + 0];
               double density10 = this.noiseBuffer[((cellX + 1) * sizeZ + cellZ + 0) * sizeY + cellY + 0];
               double density11 = this.noiseBuffer[((cellX + 1) * sizeZ + cellZ + 1) * sizeY + cellY + 0];
               // The per-block change along y is one eighth of the gap to the next vertical
               // sample, so after eight sub-steps the corners land exactly on the layer above.
               double densityStep00 = (this.noiseBuffer[((cellX + 0) * sizeZ + cellZ + 0) * sizeY + cellY + 1] - density00) * yStep;
               double densityStep01 = (this.noiseBuffer[((cellX + 0) * sizeZ + cellZ + 1) * sizeY + cellY + 1] - density01) * yStep;
               double densityStep10 = (this.noiseBuffer[((cellX + 1) * sizeZ + cellZ + 0) * sizeY + cellY + 1] - density10) * yStep;
               double densityStep11 = (this.noiseBuffer[((cellX + 1) * sizeZ + cellZ + 1) * sizeY + cellY + 1] - density11) * yStep;

               for(int subY = 0; subY < 8; ++subY) {
                  double xStep = 0.25D;
                  double densityZ0 = density00;
                  double densityZ1 = density01;
                  // The step is a quarter of the gap between the x-neighbouring corners, matching
                  // four blocks per cell along x.
                  double densityStepZ0 = (density10 - density00) * xStep;
                  double densityStepZ1 = (density11 - density01) * xStep;

                  for(int subX = 0; subX < 4; ++subX) {
                     double zStep = 0.25D;
                     double density = densityZ0;
                     // Along z it is again a quarter step, which completes the trilinear
                     // interpolation inside the cell.
                     double densityStep = (densityZ1 - densityZ0) * zStep;

                     for(int subZ = 0; subZ < 4; ++subZ) {
                        BlockState state = null;
                        // Lava is chosen first and then overridden by netherrack wherever density
                        // is positive; where neither applies, the state passed on stays null.
                        if(cellY * 8 + subY < lavaLevel) {
                           state = Blocks.LAVA.getDefaultState(new Object[0]);
                        }

                        if(density > 0.0D) {
                           state = Blocks.netherrack.getDefaultState(new Object[0]);
                        }

                        int blockX = subX + cellX * 4;
                        int blockY = subY + cellY * 8;
                        int blockZ = subZ + cellZ * 4;
                        // Coordinates are local to the chunk: x and z run 0 to 15, and y runs 0 to
                        // 127.
                        builder.setBlockState(new Object[]{blockX, blockY, blockZ, state});
                        density += densityStep;
                     }

                     densityZ0 += densityStepZ0;
                     densityZ1 += densityStepZ1;
                  }

                  // The corners are advanced only once the whole 4 × 4 slice is done, so every
                  // block of a slice shares one interpolated height.
                  density00 += densityStep00;
                  density01 += densityStep01;
                  density10 += densityStep10;
                  density11 += densityStep11;
               }
            }
         }
      }

   }

   public void buildSurface(Object[] args) {
      int chunkX = (Integer)args[0];
      int chunkZ = (Integer)args[1];
      ChunkBuilder builder = (ChunkBuilder)args[2];
      FeatureGenerator.getLevel();
      // This is 64 when the sea level is 63, which makes the special surface band y 60 to 65.
      int surfaceLevel = this.level.getSeaLevel(new Object[0]) + 1;
      double noiseScale = 0.03125D;
      // Both soul-sand and gravel noise come from surfaceNoiseA: the first over an x–z grid, the
      // second over x and z at the fixed height 109. Depth noise uses surfaceNoiseB at twice the
      // frequency.
      this.lowerNoiseBuffer = this.surfaceNoiseA.generateSamples(new Object[]{this.lowerNoiseBuffer, chunkX * 16, chunkZ * 16, 0, 16, 16, 1, noiseScale, noiseScale, 1.0D});
      this.upperNoiseBuffer = this.surfaceNoiseA.generateSamples(new Object[]{this.upperNoiseBuffer, chunkX * 16, 109, chunkZ * 16, 16, 1, 16, noiseScale, 1.0D, noiseScale});
      this.depthNoiseBuffer = this.surfaceNoiseB.generateSamples(new Object[]{this.depthNoiseBuffer, chunkX * 16, chunkZ * 16, 0, 16, 16, 1, noiseScale * 2.0D, noiseScale * 2.0D, noiseScale * 2.0D});

      for(int localZ = 0; localZ < 16; ++localZ) {
         for(int localX = 0; localX < 16; ++localX) {
            // A random jitter of up to 0.2 is added before the sign test, which roughens the patch
            // edges.
            boolean lowerNoisePositive = this.lowerNoiseBuffer[localZ + localX * 16] + this.random.nextDouble() * 0.2D > 0.0D;
            boolean upperNoisePositive = this.upperNoiseBuffer[localZ + localX * 16] + this.random.nextDouble() * 0.2D > 0.0D;
            // For example, noise 0 gives 3 plus at most 0.25, truncated to 3. Noise −12 gives −1
            // plus at most 0.25, which truncates toward zero to 0, so that column gets no top
            // block.
            int depth = (int)(this.depthNoiseBuffer[localZ + localX * 16] / 3.0D + 3.0D + this.random.nextDouble() * 0.25D);
            // A value of −1 means the scan is not inside a netherrack run. It is set to depth at
            // the first netherrack block found below non-solid space.
            int remaining = -1;
            // These are declared outside the y loop, so a run that starts outside the band reuses
            // the choice made for an earlier run in the same column.
            BlockState top = Blocks.netherrack.getDefaultState(new Object[0]);
            BlockState filler = Blocks.netherrack.getDefaultState(new Object[0]);

            for(int y = 127; y >= 0; --y) {
               // Each test draws a fresh nextInt(5), and the second draw happens only if the first
               // comparison passes. y 127 always becomes bedrock because 127 < 127 − k is never
               // true, and y 0 always does because 0 > k is never true. Rows 123 to 126 and 1 to 4
               // are random.
               if(y < 127 - this.random.nextInt(5) && y > this.random.nextInt(5)) {
                  BlockState current = builder.getBlockState(new Object[]{localX, y, localZ});
                  // A block counts as solid only if it is non-null and its render rule is not
                  // NO_RULE. Anything else ends the current run, so the next netherrack starts a
                  // new one.
                  if(current.getBlock(new Object[0]) != null && current.getBlock(new Object[0]).getRenderRule(new Object[0]) != BlockRenderRule.NO_RULE) {
                     if(current.getBlock(new Object[0]) == Blocks.netherrack) {
                        if(remaining == -1) {
                           if(depth <= 0) {
                              top = null;
                              filler = Blocks.netherrack.getDefaultState(new Object[0]);
                           } else if(y >= surfaceLevel - 4 && y <= surfaceLevel + 1) {
                              top = Blocks.netherrack.getDefaultState(new Object[0]);
                              filler = Blocks.netherrack.getDefaultState(new Object[0]);
                              if(upperNoisePositive) {
                                 top = Blocks.GRAVEL.getDefaultState(new Object[0]);
                              }

                              // Soul sand is tested second, so it replaces gravel as the top block
                              // when both noises are positive.
                              if(lowerNoisePositive) {
                                 top = Blocks.SOUL_SAND.getDefaultState(new Object[0]);
                                 filler = Blocks.SOUL_SAND.getDefaultState(new Object[0]);
                              }
                           }

                           // When a run starts below 64 and its top is missing or non-solid, lava
                           // is used instead.
                           if(y < surfaceLevel) {
                              if(top == null || top.getBlock(new Object[0]).getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE) {
                                 top = Blocks.LAVA.getDefaultState(new Object[0]);
                              }
                           }

                           remaining = depth;
                           // The top block is placed only at y 63 or above, so a run starting at y
                           // 60 to 62 gets filler even on its first block.
                           if(y >= surfaceLevel - 1) {
                              builder.setBlockState(new Object[]{localX, y, localZ, top});
                           } else {
                              builder.setBlockState(new Object[]{localX, y, localZ, filler});
                           }
                        } else if(remaining > 0) {
                           --remaining;
                           builder.setBlockState(new Object[]{localX, y, localZ, filler});
                        }
                     }
                  } else {
                     remaining = -1;
                  }
               } else {
                  BlockState bedrock = Blocks.bedrock.getDefaultState(new Object[0]);
                  builder.setBlockState(new Object[]{localX, y, localZ, bedrock});
               }
            }
         }
      }

   }

   @Override
   public ChunkSource generateChunk(Object[] args) {
      int chunkX = (Integer)args[0];
      int chunkZ = (Integer)args[1];
      FeatureGenerator.getLevel();
      // Reseeding from the coordinates makes a chunk's terrain and surface depend only on its
      // position, not on the order in which chunks are generated.
      this.random.setSeed((long)chunkX * decodeConstant(17906, 967823130812653446L) + (long)chunkZ * decodeConstant(3107, 6616809784628172374L));
      ChunkBuilder builder = new ChunkBuilder();
      // fillTerrain must run first because buildSurface reads the blocks it placed.
      this.fillTerrain(new Object[]{chunkX, chunkZ, builder});
      this.buildSurface(new Object[]{chunkX, chunkZ, builder});
      // Carving and structures run after the surface, so they cut into or build over the finished
      // surface blocks.
      this.caveGenerator.populate(new Object[]{this, this.level, chunkX, chunkZ, builder});
      if(this.mapFeatures) {
         this.structureGenerator.generate(new Object[]{this, this.level, chunkX, chunkZ, builder});
      }

      ChunkSource chunk = new ChunkSource(this.level, builder, chunkX, chunkZ);
      BiomeInit biomeInit = this.level.getBiomeSource(new Object[0]);
      Block[] biomes = null;
      // Requests a 16 × 16 grid starting at the chunk's block corner; null is passed as the
      // destination, so the biome source must supply the array.
      biomes = biomeInit.getBlocks(new Object[]{biomes, chunkX * 16, chunkZ * 16, 16, 16});
      byte[] biomeArray = chunk.getBiomeArray(new Object[0]);

      // Iterates over the chunk's own array length, so the returned biomes must have at least that
      // many entries.
      for(int i = 0; i < biomeArray.length; ++i) {
         biomeArray[i] = (byte)biomes[i].id;
      }

      chunk.recalculate(new Object[0]);
      return chunk;
   }

   private double[] computeDensity(double[] buffer, int startX, int startY, int startZ, int sizeX, int sizeY, int sizeZ) {
      FeatureGenerator.getLevel();
      // A new array of sizeX * sizeY * sizeZ is created on each call, which is 425 entries for
      // fillTerrain's 5 × 17 × 5.
      double[] densities = new double[sizeX * sizeY * sizeZ];
      double horizontalScale = 684.412D;
      double verticalScale = 2053.236D;
      this.biomeBuffer = this.biomeNoise.generateSamples(new Object[]{this.biomeBuffer, startX, startY, startZ, sizeX, 1, sizeZ, 1.0D, 0.0D, 1.0D});
      this.temperatureBuffer = this.temperatureNoise.generateSamples(new Object[]{this.temperatureBuffer, startX, startY, startZ, sizeX, 1, sizeZ, 100.0D, 0.0D, 100.0D});
      // mainNoise is sampled at 684.412 / 80 ≈ 8.555 horizontally and 2053.236 / 60 ≈ 34.22
      // vertically, far finer than the two limit noises.
      this.depthBuffer = this.mainNoise.generateSamples(new Object[]{this.depthBuffer, startX, startY, startZ, sizeX, sizeY, sizeZ, horizontalScale / 80.0D, verticalScale / 60.0D, horizontalScale / 80.0D});
      this.minLimitBuffer = this.minLimitNoise.generateSamples(new Object[]{this.minLimitBuffer, startX, startY, startZ, sizeX, sizeY, sizeZ, horizontalScale, verticalScale, horizontalScale});
      this.maxLimitBuffer = this.maxLimitNoise.generateSamples(new Object[]{this.maxLimitBuffer, startX, startY, startZ, sizeX, sizeY, sizeZ, horizontalScale, verticalScale, horizontalScale});
      int index = 0;
      double[] heightOffsets = new double[sizeY];

      for(int y = 0; y < sizeY; ++y) {
         // This gives a cosine ripple of amplitude 2 over three full periods of the 17 layers; for
         // example, y 0 gives 2.
         heightOffsets[y] = Math.cos((double)y * 3.141592653589793D * 6.0D / (double)sizeY) * 2.0D;
         double edgeDistance = (double)y;
         // edgeDistance is the distance to the nearer end of the column; for example, y 16 gives
         // 17 − 1 − 16 = 0.
         if(y > sizeY / 2) {
            edgeDistance = (double)(sizeY - 1 - y);
         }

         if(edgeDistance < 4.0D) {
            double falloff = 4.0D - edgeDistance;
            // At edgeDistance 0 the offset becomes 2 − 640 = −638, and subtracting it later adds
            // 638, which forces solid rock. At edgeDistance 3 only 10 is removed.
            heightOffsets[y] -= falloff * falloff * falloff * 10.0D;
         }
      }

      for(int x = 0; x < sizeX; ++x) {
         for(int z = 0; z < sizeZ; ++z) {
            double bottomFadeLimit = 0.0D;

            for(int y = 0; y < sizeY; ++y) {
               double lowerValue = 0.0D;
               double heightOffset = heightOffsets[y];
               double minLimit = this.minLimitBuffer[index] / 512.0D;
               double maxLimit = this.maxLimitBuffer[index] / 512.0D;
               // The mix factor maps depth noise 0 to 0.5, −10 to 0 and 10 to 1. Outside 0 to 1,
               // the nearer limit is used unblended.
               double blend = (this.depthBuffer[index] / 10.0D + 1.0D) / 2.0D;
               double clampedLow = lowerValue;
               if(blend < 0.0D) {
                  clampedLow = minLimit;
               }

               double clampedHigh = lowerValue;
               if(blend > 1.0D) {
                  clampedHigh = maxLimit;
               }

               double density = blend < 0.0D ? clampedLow : blend > 1.0D ? clampedHigh : minLimit + (maxLimit - minLimit) * blend;
               density -= heightOffset;
               double fade;
               // The top three layers fade toward −10. y 14 gets fade 1/3, and y 16 gets fade 1,
               // which makes it exactly −10 whatever the offset.
               if(y > sizeY - 4) {
                  fade = (double)((float)(y - (sizeY - 4)) / 3.0F);
                  density = density * (1.0D - fade) + -10.0D * fade;
               }

               if((double)y < bottomFadeLimit) {
                  fade = (bottomFadeLimit - (double)y) / 4.0D;
                  fade = MathUtil.clamp(new Object[]{fade, 0.0D, 1.0D});
                  density = density * (1.0D - fade) + -10.0D * fade;
               }

               // Loops run x, then z, with y innermost, which matches the index layout fillTerrain
               // reads.
               densities[index] = density;
               ++index;
            }
         }
      }

      return densities;
   }

   @Override
   public boolean isValidSpawnPosition(Object[] args) {
      int chunkX = (Integer)args[0];
      int chunkZ = (Integer)args[1];
      return true;
   }

   @Override
   public void populate(Object[] args) {
      ChunkGenerator generator = (ChunkGenerator)args[0];
      int chunkX = (Integer)args[1];
      int chunkZ = (Integer)args[2];
      // This stays set while features are placed and is cleared at the end. An exception from any
      // generator leaves it set, since no finally block resets it.
      ChunkFlags.instantFall = true;
      // The origin is the chunk's corner at y 0. Most features add 8 to 23 on x and z, so they
      // land centred on the chunk boundary and reach into neighbouring chunks.
      int blockX = chunkX * 16;
      int blockZ = chunkZ * 16;
      BlockPos origin = new BlockPos(blockX, 0, blockZ);
      FeatureGenerator.getLevel();
      ChunkPos chunkPos = new ChunkPos(chunkX, chunkZ);
      // Structure pieces are placed before the other features and consume draws from the same
      // Random.
      this.structureGenerator.generateStructure(new Object[]{this.level, this.random, chunkPos});

      int count;
      int offsetX;
      int offsetY;
      int offsetZ;
      BlockPos target;
      // Eight attempts with y from 4 to 123.
      for(count = 0; count < 8; ++count) {
         offsetX = this.random.nextInt(16) + 8;
         offsetY = this.random.nextInt(120) + 4;
         offsetZ = this.random.nextInt(16) + 8;
         target = origin.add(new Object[]{offsetX, offsetY, offsetZ});
         this.lavaSpringGenerator.generate(new Object[]{this.level, this.random, target});
      }

      // The bound is redrawn from the Random on every test of the condition, so the count is not
      // fixed in advance and its draws interleave with the position draws.
      for(count = 0; count < this.random.nextInt(this.random.nextInt(10) + 1) + 1; ++count) {
         offsetX = this.random.nextInt(16) + 8;
         offsetY = this.random.nextInt(120) + 4;
         offsetZ = this.random.nextInt(16) + 8;
         target = origin.add(new Object[]{offsetX, offsetY, offsetZ});
         this.fireGenerator.generate(new Object[]{this.level, this.random, target});
      }

      // This is the same redrawn bound but without the + 1, so this loop may run zero times.
      for(count = 0; count < this.random.nextInt(this.random.nextInt(10) + 1); ++count) {
         offsetX = this.random.nextInt(16) + 8;
         offsetY = this.random.nextInt(120) + 4;
         offsetZ = this.random.nextInt(16) + 8;
         target = origin.add(new Object[]{offsetX, offsetY, offsetZ});
         this.magmaGenerator.generate(new Object[]{this.level, this.random, target});
      }

      // Ten attempts with y anywhere from 0 to 127.
      for(count = 0; count < 10; ++count) {
         offsetX = this.random.nextInt(16) + 8;
         offsetY = this.random.nextInt(128);
         offsetZ = this.random.nextInt(16) + 8;
         target = origin.add(new Object[]{offsetX, offsetY, offsetZ});
         this.glowstoneGenerator.generate(new Object[]{this.level, this.random, target});
      }

      // Each of the two patch generators runs with probability one half.
      if(this.random.nextBoolean()) {
         offsetX = this.random.nextInt(16) + 8;
         offsetY = this.random.nextInt(128);
         offsetZ = this.random.nextInt(16) + 8;
         target = origin.add(new Object[]{offsetX, offsetY, offsetZ});
         this.brownMushroomGenerator.generate(new Object[]{this.level, this.random, target});
      }

      if(this.random.nextBoolean()) {
         offsetX = this.random.nextInt(16) + 8;
         offsetY = this.random.nextInt(128);
         offsetZ = this.random.nextInt(16) + 8;
         target = origin.add(new Object[]{offsetX, offsetY, offsetZ});
         this.redMushroomGenerator.generate(new Object[]{this.level, this.random, target});
      }

      // These offsets have no + 8, so the ore blobs start inside this chunk, with y from 10 to
      // 117.
      for(count = 0; count < 16; ++count) {
         offsetX = this.random.nextInt(16);
         offsetY = this.random.nextInt(108) + 10;
         offsetZ = this.random.nextInt(16);
         target = origin.add(new Object[]{offsetX, offsetY, offsetZ});
         this.quartzOreGenerator.generate(new Object[]{this.level, this.random, target});
      }

      for(count = 0; count < 16; ++count) {
         offsetX = this.random.nextInt(16);
         offsetY = this.random.nextInt(108) + 10;
         offsetZ = this.random.nextInt(16);
         target = origin.add(new Object[]{offsetX, offsetY, offsetZ});
         this.goldOreGenerator.generate(new Object[]{this.level, this.random, target});
      }

      ChunkFlags.instantFall = false;
   }

   @Override
   public boolean isUpgradeNeeded(Object[] args) {
      ChunkGenerator generator = (ChunkGenerator)args[0];
      ChunkSource chunk = (ChunkSource)args[1];
      int chunkX = (Integer)args[2];
      int chunkZ = (Integer)args[3];
      return false;
   }

   @Override
   public boolean isCaveCarvingAllowed(Object[] args) {
      boolean saveAll = (Boolean)args[0];
      GameScreen progress = (GameScreen)args[1];
      return true;
   }

   @Override
   public void preGenerateChunk(Object[] args) {
   }

   @Override
   public boolean canDropChunk(Object[] args) {
      return false;
   }

   @Override
   public boolean shouldSaveChunk(Object[] args) {
      return true;
   }

   @Override
   public String getName(Object[] args) {
      return "HellRandomLevelSource";
   }

   @Override
   public List getMobsFor(Object[] args) {
      MobCategory category = (MobCategory)args[0];
      BlockPos pos = (BlockPos)args[1];
      // Only monsters look at the structure. They use its spawn list when the position lies inside
      // a piece, or inside its bounds with nether brick directly below.
      if(category == MobCategory.MONSTER) {
         if(this.structureGenerator.isInsideStructure(new Object[]{pos})) {
            return this.structureGenerator.getSpawnEntries(new Object[0]);
         }

         if(this.structureGenerator.isInStructureBounds(new Object[]{this.level, pos}) && this.level.getBlockState(new Object[]{pos.below(new Object[0])}).getBlock(new Object[0]) == Blocks.netherBrick) {
            return this.structureGenerator.getSpawnEntries(new Object[0]);
         }
      }

      // Every other case, including non-monster categories, falls back to the biome's spawn list.
      return this.level.getBiome(new Object[]{pos}).getSpawnList(new Object[]{category});
   }

   @Override
   public BlockPos getNearestStructure(Object[] args) {
      World world = (World)args[0];
      String structureName = (String)args[1];
      BlockPos pos = (BlockPos)args[2];
      return null;
   }

   @Override
   public int getLoadedChunkCount(Object[] args) {
      return 0;
   }

   @Override
   public void recreateStructures(Object[] args) {
      ChunkSource chunk = (ChunkSource)args[0];
      int chunkX = (Integer)args[1];
      int chunkZ = (Integer)args[2];
      // A null builder is passed, so the structure generator must cope without a chunk builder on
      // this path.
      this.structureGenerator.generate(new Object[]{this, this.level, chunkX, chunkZ, (ChunkBuilder)null});
   }

   @Override
   public ChunkSource provideChunk(Object[] args) {
      BlockPos pos = (BlockPos)args[0];
      // Shifting right by 4 floors the value, so block x −1 maps to chunk −1 and x 17 maps to
      // chunk 1. The chunk is regenerated on every call with no caching.
      int chunkX = pos.getX(new Object[0]) >> 4;
      int chunkZ = pos.getZ(new Object[0]) >> 4;
      return this.generateChunk(new Object[]{chunkX, chunkZ});
   }

   // Decodes an obfuscated long constant and caches it by its slot.
   private static long decodeConstant(int id, long mask) {
      // The slot is masked to 15 bits, but the cache holds only two entries, so id and mask must
      // combine to 0 or 1 or the lookup throws ArrayIndexOutOfBoundsException.
      int slot = (id ^ (int) mask ^ 0x5a75) & 0x7fff;
      if (constantCache[slot] == null) {
         constantCache[slot] = encodedConstants[slot] ^ mask;
      }
      return constantCache[slot];
   }

   /**
    * The unchecked cast lets any Throwable, including a checked one, propagate unchanged. The
    * RuntimeException return type lets callers write throw rethrow(...) so the compiler knows
    * control ends there.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
