package unnamed;

import java.util.Random;

public abstract class AbstractDripstoneCave extends TrackedBlock {
   public static BooleanArgumentType wetProperty = BooleanArgumentType.create(new Object[]{""});
   public static BooleanArgumentType tipProperty = BooleanArgumentType.create(new Object[]{""});
   int[] distanceGrid;
   protected int age;
   protected boolean useCutout;

   public AbstractDripstoneCave() {
      super(BlockRenderRule.FOLIAGE_RULE, false);
      this.setTicksRandomly(new Object[]{true});
      this.setBiome(new Object[]{Biome.FOREST});
      this.setHardness(new Object[]{0.2F});
      this.setLightOpacity(new Object[]{1});
      this.setSoundType(new Object[]{grassSound});
   }

   @Override
   public int getColor(Object[] args) {
      return BlockMath.getColor(new Object[]{0.5, 1.0});
   }

   @Override
   public int getRenderColor(Object[] args) {
      BlockState state = (BlockState)args[0];
      return BlockMath.getDefaultColor(new Object[0]);
   }

   @Override
   public int getColorAt(Object[] args) {
      IBlockAccess access = (IBlockAccess)args[0];
      BlockPos pos = (BlockPos)args[1];
      int pass = (Integer)args[2];
      return Placement.getColorAt(new Object[]{access, pos});
   }

   @Override
   public void breakBlock(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = (BlockState)args[2];
      int radius = 1;
      int margin = radius + 1;
      ConfigHolder.getValues();
      int x = pos.getX(new Object[0]);
      int y = pos.getY(new Object[0]);
      int z = pos.getZ(new Object[0]);
      BlockPos from = new BlockPos(x - margin, y - margin, z - margin);
      BlockPos to = new BlockPos(x + margin, y + margin, z + margin);
      if (world.isAreaLoaded(new Object[]{from, to})) {
         int dx = -radius;
         while (dx <= radius) {
            int dy = -radius;
            while (dy <= radius) {
               int dz = -radius;
               while (dz <= radius) {
                  BlockPos neighbor = pos.add(new Object[]{dx, dy, dz});
                  BlockState neighborState = world.getBlockState(new Object[]{neighbor});
                  if (neighborState.getBlock(new Object[0]).getMaterial(new Object[0]) == BlockRenderRule.FOLIAGE_RULE) {
                     if (!((Boolean)neighborState.getValue(new Object[]{tipProperty}))) {
                        BlockState updated = neighborState.withProperty(new Object[]{tipProperty, Boolean.valueOf(true)});
                        world.setBlockState(new Object[]{neighbor, updated, 4});
                     }
                  }
                  dz++;
               }
               dy++;
            }
            dx++;
         }
      }
   }

   @Override
   public void updateTick(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = (BlockState)args[2];
      Random random = (Random)args[3];
      ConfigHolder.getValues();
      if (!world.isRemote) {
         if ((Boolean)state.getValue(new Object[]{tipProperty})) {
            if ((Boolean)state.getValue(new Object[]{wetProperty})) {
               int radius = 4;
               int margin = radius + 1;
               int x = pos.getX(new Object[0]);
               int y = pos.getY(new Object[0]);
               int z = pos.getZ(new Object[0]);
               int size = 32;
               int area = size * size;
               int half = size / 2;
               if (this.distanceGrid == null) {
                  this.distanceGrid = new int[size * size * size];
               }

               BlockPos from = new BlockPos(x - margin, y - margin, z - margin);
               BlockPos to = new BlockPos(x + margin, y + margin, z + margin);
               if (world.isAreaLoaded(new Object[]{from, to})) {
                  BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
                  int dx = -radius;
                  while (dx <= radius) {
                     int dy = -radius;
                     while (dy <= radius) {
                        int dz = -radius;
                        while (dz <= radius) {
                           BlockPos.MutableBlockPos current = cursor.set(new Object[]{x + dx, y + dy, z + dz});
                           Block4 block = world.getBlockState(new Object[]{current}).getBlock(new Object[0]);
                           if (block != Blocks.OAK_LOG && block != Blocks.LOG2) {
                              if (block.getMaterial(new Object[0]) == BlockRenderRule.FOLIAGE_RULE) {
                                 this.distanceGrid[(dx + half) * area + (dy + half) * size + dz + half] = -2;
                              } else {
                                 this.distanceGrid[(dx + half) * area + (dy + half) * size + dz + half] = -1;
                              }
                           } else {
                              this.distanceGrid[(dx + half) * area + (dy + half) * size + dz + half] = 0;
                           }
                           dz++;
                        }
                        dy++;
                     }
                     dx++;
                  }

                  int pass = 1;
                  while (pass <= 4) {
                     int ox = -radius;
                     while (ox <= radius) {
                        int oy = -radius;
                        while (oy <= radius) {
                           int oz = -radius;
                           while (oz <= radius) {
                              if (this.distanceGrid[(ox + half) * area + (oy + half) * size + oz + half] == pass - 1) {
                                 if (this.distanceGrid[(ox + half - 1) * area + (oy + half) * size + oz + half] == -2) {
                                    this.distanceGrid[(ox + half - 1) * area + (oy + half) * size + oz + half] = pass;
                                 }

                                 if (this.distanceGrid[(ox + half + 1) * area + (oy + half) * size + oz + half] == -2) {
                                    this.distanceGrid[(ox + half + 1) * area + (oy + half) * size + oz + half] = pass;
                                 }

                                 if (this.distanceGrid[(ox + half) * area + (oy + half - 1) * size + oz + half] == -2) {
                                    this.distanceGrid[(ox + half) * area + (oy + half - 1) * size + oz + half] = pass;
                                 }

                                 if (this.distanceGrid[(ox + half) * area + (oy + half + 1) * size + oz + half] == -2) {
                                    this.distanceGrid[(ox + half) * area + (oy + half + 1) * size + oz + half] = pass;
                                 }

                                 if (this.distanceGrid[(ox + half) * area + (oy + half) * size + (oz + half - 1)] == -2) {
                                    this.distanceGrid[(ox + half) * area + (oy + half) * size + (oz + half - 1)] = pass;
                                 }

                                 if (this.distanceGrid[(ox + half) * area + (oy + half) * size + oz + half + 1] == -2) {
                                    this.distanceGrid[(ox + half) * area + (oy + half) * size + oz + half + 1] = pass;
                                 }
                              }

                              oz++;
                           }
                           oy++;
                        }
                        ox++;
                     }
                     pass++;
                  }
               }

               int centerDistance = this.distanceGrid[half * area + half * size + half];
               if (centerDistance >= 0) {
                  BlockState updated = state.withProperty(new Object[]{tipProperty, Boolean.valueOf(false)});
                  world.setBlockState(new Object[]{pos, updated, 4});
               } else {
                  this.growTip(new Object[]{world, pos});
               }
            }
         }
      }
   }

   @Override
   public void animateTick(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = (BlockState)args[2];
      Random random = (Random)args[3];
      BlockPos above = pos.up(new Object[0]);
      if (world.isRainingAt(new Object[]{above})) {
         BlockPos below = pos.down(new Object[0]);
         if (!World.hasSolidTop(new Object[]{world, below}) && random.nextInt(15) == 1) {
            double particleX = pos.getX(new Object[0]) + random.nextFloat();
            double particleY = (double)pos.getY(new Object[0]) - 0.05;
            double particleZ = pos.getZ(new Object[0]) + random.nextFloat();
            ParticleType particle = ParticleType.DRIP_WATER;
            int[] params = new int[0];
            world.spawnParticle(new Object[]{particle, particleX, particleY, particleZ, 0.0, 0.0, 0.0, params});
         }
      }

   }

   private void growTip(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = world.getBlockState(new Object[]{pos});
      dropAsItem(new Object[]{world, pos, state, 0});
      world.setBlockToAir(new Object[]{pos});
   }

   @Override
   public int getDropCount(Object[] args) {
      Random random = (Random)args[0];
      return random.nextInt(20) == 0 ? 1 : 0;
   }

   @Override
   public Item getItemDropped(Object[] args) {
      BlockState state = (BlockState)args[0];
      Random random = (Random)args[1];
      int fortune = (Integer)args[2];
      Block4 sapling = Blocks.SAPLING;
      return Item3.fromBlock(new Object[]{sapling});
   }

   @Override
   public void dropBlockAsItemWithChance(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = (BlockState)args[2];
      float chance = (Float)args[3];
      int fortune = (Integer)args[4];
      if (!world.isRemote) {
         int bound = this.maxTipAttempts(new Object[]{state}) - (2 << fortune);
         if (bound < 10) {
            bound = 10;
         }

         if (world.rand.nextInt(bound) == 0) {
            Random rand = world.rand;
            Item item = this.getItemDropped(new Object[]{state, rand, fortune});
            ItemStack stack = new ItemStack(item, 1, this.getDropDamage(new Object[]{state}));
            this.spawnDrop(new Object[]{world, pos, stack});
         }

         bound = 200 - (10 << fortune);
         if (bound < 40) {
            bound = 40;
         }

         this.decorateCave(new Object[]{world, pos, state, bound});
      }
   }

   protected void decorateCave(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = (BlockState)args[2];
      int bound = (Integer)args[3];
   }

   protected int maxTipAttempts(Object[] args) {
      BlockState state = (BlockState)args[0];
      return 20;
   }

   @Override
   public boolean isOpaque(Object[] args) {
      return !super.isDirty;
   }

   public void reset(Object[] args) {
      boolean value = (Boolean)args[0];
      super.isDirty = value;
      this.useCutout = super.isDirty;
      this.age = 0;
   }

   @Override
   public BlockRenderLayer getRenderLayer(Object[] args) {
      return this.useCutout ? BlockRenderLayer.CUTOUT_MIPPED : BlockRenderLayer.SOLID;
   }

   @Override
   public boolean isVisuallyOpaque(Object[] args) {
      return false;
   }

   public abstract WoodType createConfig(Object[] args);

   // Decodes packed strings segment by segment with a rotating XOR key.
   static void clinitProxy() {
      String[] decoded = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char segmentLength = '\u000b';
      int offset = -1;
      while (true) {
         offset++;
         char[] chars = packed.substring(offset, offset + segmentLength).toCharArray();
         int charCount = chars.length;
         int index = 0;
         int seed = 5;
         boolean checkEnd = charCount > 1;
         while (true) {
            if (checkEnd) {
               if (charCount <= index) {
                  decoded[count++] = new String(chars).intern();
                  if ((offset += segmentLength) < packedLength) {
                     segmentLength = packed.charAt(offset);
                     break;
                  }

                  (new Object[1])[0] = decoded[1];
                  wetProperty = null;
                  (new Object[1])[0] = decoded[0];
                  tipProperty = null;
                  return;
               }

               checkEnd = false;
               continue;
            }

            int key;
            switch (index % 7) {
               case 0:
                  key = 111;
                  break;
               case 1:
                  key = 119;
                  break;
               case 2:
                  key = 17;
                  break;
               case 3:
                  key = 19;
                  break;
               case 4:
                  key = 67;
                  break;
               case 5:
                  key = 54;
                  break;
               default:
                  key = 33;
                  break;
            }

            chars[index] = (char)(chars[index] ^ (seed ^ key));
            index++;
            checkEnd = true;
         }
      }
   }

}
