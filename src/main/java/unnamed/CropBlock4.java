/*
 * A crop that ages from 0 to 7 and drops items when mature. onRandomTick advances the age one step
 * at a time, with odds set by getDensityScore. applyGrowth, reached through updateOnTick, jumps
 * the age by several steps, capped at 7. isSupported decides whether the plant may stay, and
 * PlantBlock's tick and placement handlers remove it when that check fails. growPlant and
 * getSpriteForState choose between the base and ripe items by age, and every age read or write
 * goes through the static ageKey.
 */
package unnamed;

import java.util.Random;

public class CropBlock4 extends PlantBlock implements Grower {
   /**
    * Age property shared by all instances, created in the static initializer with the range 0 to
    * 7; throughout the class, the value 7 is treated as mature.
    */
   public static final AgeProperty ageKey;

   // Decodes the property name; the property itself is left unset.
   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      boolean checkFirst = length > 1;
      // Same character loop shape as in CountingCropBlock: a per-index XOR key taken from the
      // index modulo 7, and a single exit through the branch that creates the property.
      while (true) {
         if (!checkFirst && index < length) {
            int mask;
            switch (index % 7) {
               case 0:
                  mask = 21;
                  break;
               case 1:
                  mask = 118;
                  break;
               case 2:
                  mask = 82;
                  break;
               case 3:
                  mask = 59;
                  break;
               case 4:
                  mask = 96;
                  break;
               case 5:
                  mask = 51;
                  break;
               default:
                  mask = 57;
                  break;
            }
            chars[index] = (char)(chars[index] ^ (99 ^ mask));
            index++;
         }
         if (length <= index) {
            String name = new String(chars).intern();
            // Bounds 0 and 7 set the age range; ageKey is assigned before the loop breaks.
            Object[] propertyArgs = new Object[]{name, 0, 7};
            ageKey = AgeProperty.create(propertyArgs);
            break;
         }
         checkFirst = false;
      }
   }

   /**
    * Runs after the implicit PlantBlock() constructor, so the bounds, biome and random-tick
    * settings here replace the ones set there.
    */
   protected CropBlock4() {
      BlockState baseState = stateContainer.getBaseState(new Object[0]);
      Object[] ageArgs = new Object[]{ageKey, 0};
      this.setDefaultState(baseState.withProperty(ageArgs));
      Object[] tickArgs = new Object[]{true};
      this.setTickRandomly(tickArgs);
      float halfWidth = 0.5F;
      // With halfWidth 0.5, the box spans the full block width (0 to 1) and a quarter of the
      // block's height.
      Object[] boundsArgs = new Object[]{0.5F - halfWidth, 0.0F, 0.5F - halfWidth, 0.5F + halfWidth, 0.25F, 0.5F + halfWidth};
      this.setBlockBounds(boundsArgs);
      Biome biome = null;
      Object[] biomeArgs = new Object[]{biome};
      // Passes a null biome, replacing the Biome.PLANTS set by PlantBlock.
      this.setBiome(biomeArgs);
      Object[] hardnessArgs = new Object[]{0.0F};
      this.setHardness(hardnessArgs);
      Block4.FluidKind kind = plantKind;
      Object[] kindArgs = new Object[]{kind};
      this.setFluidKind(kindArgs);
      Object[] noArgs = new Object[0];
      this.disableStats(noArgs);
   }

   @Override
   public void onRandomTick(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = (BlockState)args[2];
      Random random = (Random)args[3];
      Object[] superArgs = new Object[]{world, pos, state, random};
      // The superclass tick runs first and checks support through handleUnsupported, which may
      // replace the block with air.
      super.onRandomTick(superArgs);
      Object[] upArgs = new Object[0];
      BlockPos above = pos.up(upArgs);
      Object[] lightArgs = new Object[]{above};
      // Growth needs a light level of 9 or more at the position above the crop.
      int level = world.getLightLevel(lightArgs);
      if (level >= 9) {
         AgeProperty key = ageKey;
         Object[] keyArgs = new Object[]{key};
         // From here on, level is reused to hold the current age.
         level = (Integer)state.getValue(keyArgs);
         if (level < 7) {
            Object[] scoreArgs = new Object[]{this, world, pos};
            float score = getDensityScore(scoreArgs);
            // Growth happens when nextInt returns 0, a 1 in (floor(25 / score) + 1) chance. A crop
            // with no farmland and no neighbours has score 1, giving 1 in 26. Nine moist farmland
            // cells give score 7.75, and 25 / 7.75 truncates to 3, giving 1 in 4.
            int nextBounded = random.nextInt((int)(25.0F / score) + 1);
            if (nextBounded == 0) {
               AgeProperty growKey = ageKey;
               int nextAge = level + 1;
               Object[] growArgs = new Object[]{growKey, nextAge};
               // Only one age step per successful tick, and only while age is below 7, so this
               // path never passes the maximum.
               BlockState grown = state.withProperty(growArgs);
               Object[] setArgs = new Object[]{pos, grown, 2};
               world.setBlockState(setArgs);
            }
         }
      }

   }

   /**
    * Jumps the age by a random amount and writes the result straight back to the world.
    */
   public void applyGrowth(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = (BlockState)args[2];
      AgeProperty key = ageKey;
      Object[] keyArgs = new Object[]{key};
      int age = (Integer)state.getValue(keyArgs);
      Random random = world.rand;
      Object[] rangeArgs = new Object[]{random, 2, 5};
      // The step is drawn between 2 and 5 from the world's own random source, not from a
      // caller-supplied one.
      age += MathHelper.nextIntBetween(rangeArgs);
      // Clamps to the property maximum: age 5 plus a roll of 4 gives 9, which is stored as 7.
      if (age > 7) {
         age = 7;
      }

      AgeProperty growKey = ageKey;
      Object[] growArgs = new Object[]{growKey, age};
      BlockState grown = state.withProperty(growArgs);
      Object[] setArgs = new Object[]{pos, grown, 2};
      world.setBlockState(setArgs);
   }

   /**
    * Takes the block to compare neighbours against as args[0]; onRandomTick passes this. The
    * returned weight is higher when there is more farmland under the crop and when it is moist.
    */
   protected static float getDensityScore(Object[] args) {
      Block4 block = (Block4)args[0];
      World world = (World)args[1];
      BlockPos pos = (BlockPos)args[2];
      int[] cache = WoodType.getCache();
      // The score starts at 1 even with no farmland, and halving leaves at least 0.5, so the
      // divisor in onRandomTick is never zero.
      float score = 1.0F;
      Object[] downArgs = new Object[0];
      BlockPos below = pos.down(downArgs);

      // Scans the 3 by 3 layer under the crop, including the block directly below it.
      for(int dx = -1; dx <= 1; ++dx) {
         for(int dz = -1; dz <= 1; ++dz) {
            float bonus = 0.0F;
            Object[] offsetArgs = new Object[]{dx, 0, dz};
            BlockPos soilPos = below.add(offsetArgs);
            Object[] soilArgs = new Object[]{soilPos};
            BlockState soilState = world.getBlockState(soilArgs);
            Object[] blockArgs = new Object[0];
            Block4 soilBlock = soilState.getBlock(blockArgs);
            if (soilBlock == Blocks.FARMLAND) {
               bonus = 1.0F;
               AgeProperty moistureKey = CropKeys.moistureKey;
               Object[] moistureArgs = new Object[]{moistureKey};
               int moisture = (Integer)soilState.getValue(moistureArgs);
               if (moisture > 0) {
                  // The per-cell bonus is 1 for dry farmland and 3 for moist farmland, each
                  // divided by 4. Nine moist cells add 9 * 0.75 = 6.75, for a score of 7.75.
                  bonus = 3.0F;
               }
            }

            float divisor = 4.0F;
            score += bonus / divisor;
         }
      }

      Object[] northArgs = new Object[0];
      BlockPos north = pos.north(northArgs);
      Object[] southArgs = new Object[0];
      BlockPos south = pos.south(southArgs);
      Object[] westArgs = new Object[0];
      BlockPos west = pos.west(westArgs);
      Object[] eastArgs = new Object[0];
      BlockPos east = pos.east(eastArgs);
      Object[] westStateArgs = new Object[]{west};
      BlockState westState = world.getBlockState(westStateArgs);
      Block4 westBlock = westState.getBlock(new Object[0]);
      // True when the same block sits to the west or the east; the east lookup is skipped if west
      // already matches.
      boolean sameAlongX;
      if (block != westBlock) {
         Object[] eastStateArgs = new Object[]{east};
         BlockState eastState = world.getBlockState(eastStateArgs);
         Block4 eastBlock = eastState.getBlock(new Object[0]);
         sameAlongX = block == eastBlock;
      } else {
         sameAlongX = true;
      }

      Object[] northStateArgs = new Object[]{north};
      BlockState northState = world.getBlockState(northStateArgs);
      Block4 northBlock = northState.getBlock(new Object[0]);
      boolean sameAlongZ;
      if (block != northBlock) {
         Object[] southStateArgs = new Object[]{south};
         BlockState southState = world.getBlockState(southStateArgs);
         Block4 southBlock = southState.getBlock(new Object[0]);
         sameAlongZ = block == southBlock;
      } else {
         sameAlongZ = true;
      }

      // Computed before the diagonal check and used when same-block neighbours crowd the crop.
      float halved = score / 2.0F;
      BlockPos northWest = west.north(new Object[0]);
      boolean sameDiagonal;
      Object[] northWestArgs = new Object[]{northWest};
      BlockState northWestState = world.getBlockState(northWestArgs);
      if (block == northWestState.getBlock(new Object[0])) {
         sameDiagonal = true;
      } else {
         BlockPos northEast = east.north(new Object[0]);
         Object[] northEastArgs = new Object[]{northEast};
         BlockState northEastState = world.getBlockState(northEastArgs);
         if (block == northEastState.getBlock(new Object[0])) {
            sameDiagonal = true;
         } else {
            BlockPos southEast = east.south(new Object[0]);
            Object[] southEastArgs = new Object[]{southEast};
            BlockState southEastState = world.getBlockState(southEastArgs);
            if (block == southEastState.getBlock(new Object[0])) {
               sameDiagonal = true;
            } else {
               BlockPos southWest = west.south(new Object[0]);
               Object[] southWestArgs = new Object[]{southWest};
               BlockState southWestState = world.getBlockState(southWestArgs);
               sameDiagonal = block == southWestState.getBlock(new Object[0]);
            }
         }
      }

      // The score is halved when the same block sits on both axes or on any diagonal, so 7.75
      // becomes 3.875. A neighbour on one axis alone leaves the score unchanged.
      float result = (sameAlongX && sameAlongZ) || sameDiagonal ? halved : score;
      return result;
   }

   @Override
   public boolean isSupported(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = (BlockState)args[2];
      Object[] lightArgs = new Object[]{pos};
      // Below light 8, the crop may stay only if it can see the sky.
      int light = world.getLight(lightArgs);
      if (light < 8) {
         Object[] skyArgs = new Object[]{pos};
         boolean seesSky = world.canSeeSky(skyArgs);
         if (!seesSky) {
            return false;
         }
      }

      Object[] downArgs = new Object[0];
      BlockPos below = pos.down(downArgs);
      Object[] belowArgs = new Object[]{below};
      BlockState belowState = world.getBlockState(belowArgs);
      Object[] blockArgs = new Object[0];
      Block4 belowBlock = belowState.getBlock(blockArgs);
      // Otherwise the result is handleBlock's answer for the block below, as in
      // PlantBlock.isSupported.
      return this.handleBlock(new Object[]{belowBlock});
   }

   protected Item3 getDefaultSprite(Object[] args) {
      // The base item, used for drops and for every age except 7.
      Item3 item = Items.baseCropItem;
      return item;
   }

   protected Item3 getAltSprite(Object[] args) {
      // Returned by getSpriteForState only at age 7.
      Item3 item = Items.ripeCropItem;
      return item;
   }

   @Override
   public void growPlant(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = (BlockState)args[2];
      float chance = ((Float)args[3]).floatValue();
      int bonus = ((Integer)args[4]).intValue();
      int[] cache = WoodType.getCache();
      // The superclass call runs with bonus 0; the caller's bonus only adds extra attempts below.
      Object[] superArgs = new Object[]{world, pos, state, chance, 0};
      super.growPlant(superArgs);
      int[] cacheCopy = cache;
      // The extra drops are made only when the world is not remote.
      if (!world.isRemote) {
         AgeProperty key = ageKey;
         Object[] keyArgs = new Object[]{key};
         int age = (Integer)state.getValue(keyArgs);
         if (age >= 7) {
            // A mature crop gets 3 attempts plus the bonus; for example, bonus 2 gives 5 attempts.
            int attempts = 3 + bonus;

            for(int attempt = 0; attempt < attempts; ++attempt) {
               Random random = world.rand;
               int nextBounded = random.nextInt(15);
               // At age 7, nextInt(15) passes for 0 through 7, so each attempt drops one base item
               // with chance 8/15.
               if (nextBounded <= age) {
                  Object[] itemArgs = new Object[0];
                  Item3 item = this.getDefaultSprite(itemArgs);
                  ItemStack stack = new ItemStack(item, 1, 0);
                  Object[] dropArgs = new Object[]{world, pos, stack};
                  spawnDrop(dropArgs);
               }
            }
         }
      }

   }

   @Override
   public Item3 getSpriteForState(Object[] args) {
      BlockState state = (BlockState)args[0];
      Random random = (Random)args[1];
      int bonus = ((Integer)args[2]).intValue();
      AgeProperty key = ageKey;
      Object[] keyArgs = new Object[]{key};
      int age = (Integer)state.getValue(keyArgs);
      Object[] noArgs;
      // Maturity selects the ripe item; every younger age yields the base item.
      if (age == 7) {
         noArgs = new Object[0];
         return this.getAltSprite(noArgs);
      } else {
         noArgs = new Object[0];
         return this.getDefaultSprite(noArgs);
      }
   }

   @Override
   public Item3 getFallbackSprite(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      Object[] noArgs = new Object[0];
      // Ignores the position and returns the base item.
      return this.getDefaultSprite(noArgs);
   }

   @Override
   public boolean isYoung(Object[] args) {
      World world = (World)args[0];
      BlockPos pos = (BlockPos)args[1];
      BlockState state = (BlockState)args[2];
      boolean flag = ((Boolean)args[3]).booleanValue();
      AgeProperty key = ageKey;
      Object[] keyArgs = new Object[]{key};
      int age = (Integer)state.getValue(keyArgs);
      // True for ages 0 to 6; a mature crop reports false.
      return age < 7;
   }

   @Override
   public boolean canSpawn(Object[] args) {
      World world = (World)args[0];
      Random random = (Random)args[1];
      BlockPos pos = (BlockPos)args[2];
      BlockState state = (BlockState)args[3];
      // Returns true for any world, random source, position and state.
      return true;
   }

   @Override
   public void updateOnTick(Object[] args) {
      World world = (World)args[0];
      Random random = (Random)args[1];
      BlockPos pos = (BlockPos)args[2];
      BlockState state = (BlockState)args[3];
      Object[] growthArgs = new Object[]{world, pos, state};
      // Delegates to applyGrowth, the multi-step jump, rather than to the single-step random tick.
      this.applyGrowth(growthArgs);
   }

   @Override
   public BlockState createAge(Object[] args) {
      int age = ((Integer)args[0]).intValue();
      Object[] noArgs = new Object[0];
      BlockState defaultState = this.getDefaultState(noArgs);
      AgeProperty key = ageKey;
      Object[] keyArgs = new Object[]{key, age};
      // Built from the default state, so only the age differs from it.
      return defaultState.withProperty(keyArgs);
   }

   @Override
   public int getAge(Object[] args) {
      BlockState state = (BlockState)args[0];
      AgeProperty key = ageKey;
      Object[] keyArgs = new Object[]{key};
      return (Integer)state.getValue(keyArgs);
   }

   @Override
   protected BlockStateContainer createBlockState(Object[] args) {
      AgeProperty key = ageKey;
      // ageKey is the only property of this block's states.
      return new BlockStateContainer(this, key);
   }
}
