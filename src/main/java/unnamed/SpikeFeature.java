/*
 * Generates a spike biome block. When spawnSpikes is set, decorate places three IslandFeature and
 * two DiskGenerator placements at random surface points and then runs the inherited decoration.
 * createVariant builds a spiked, snowy copy with raised height values and uses decodedSeed as its
 * color. initStatics fills decodedName and decodedSeed through an XOR pass over a character array.
 * decodedSeed stays at the default 0 until that runs, so the variant color depends on the call
 * order.
 */
package unnamed;

import java.util.Random;

public class SpikeFeature extends Block {
   private boolean spawnSpikes;
   private IslandFeature spikeStage = new IslandFeature();
   private DiskGenerator spikeSecondStage = new DiskGenerator(4);
   private static String decodedName;
   private static long decodedSeed;

   public SpikeFeature(int id, boolean spawnSpikes) {
      super(id);
      this.spawnSpikes = spawnSpikes;
      this.topBlock = Blocks.SPIKE_SURFACE.getDefaultState();
      this.spawns.clear();
   }

   @Override
   public void decorate(Object... args) {
      World world = (World)args[0];
      Random random = (Random)args[1];
      BlockPos pos = (BlockPos)args[2];
      BiomeInit.getFlags();
      if (this.spawnSpikes) {
         int attempt = 0;
         while (attempt < 3) {
            // Offsets range from 8 to 23 on each axis. world.getHeight then turns that column into
            // its surface position.
            int x = random.nextInt(16) + 8;
            int z = random.nextInt(16) + 8;
            this.spikeStage.generate(new Object[]{world, random, world.getHeight(pos.add(x, 0, z))});
            attempt++;
         }

         int secondAttempt = 0;
         while (secondAttempt < 2) {
            int x = random.nextInt(16) + 8;
            int z = random.nextInt(16) + 8;
            this.spikeSecondStage.generate(new Object[]{world, random, world.getHeight(pos.add(x, 0, z))});
            secondAttempt++;
         }
      }

      // The inherited decoration always runs after the spike placements, whether or not spikes are
      // enabled.
      super.decorate(world, random, pos);
   }

   @Override
   public AbstractTreeFeature getRandomTree(Object... args) {
      Random random = (Random)args[0];
      // The random argument is cast but not consulted. Each call returns a new
      // SimpleTreeFeature(false).
      return new SimpleTreeFeature(false);
   }

   @Override
   protected Block createVariant(Object... args) {
      int id = (Integer)args[0];
      // The variant always has spawnSpikes true, and its color is the low 32 bits of decodedSeed.
      Block variant = new SpikeFeature(id, true)
         .setColor((int)decodedSeed, true)
         .setName(this.name + " Spikes")
         .setSnowy()
         .setClimate(0.0F, 0.5F)
         .setHeight(new Block.BiomeSettings(this.rootHeight + 0.1F, this.heightVariation + 0.1F));
      // These assignments run after setHeight, so they hold whatever setHeight stored. For
      // example, rootHeight 0.2 becomes 0.5 and heightVariation 0.3 becomes 0.7.
      variant.rootHeight = this.rootHeight + 0.3F;
      variant.heightVariation = this.heightVariation + 0.4F;
      return variant;
   }

   // Decodes the embedded name with a rotating key, then sets the seed constant.
   static void initStatics() {
      char[] source = "".toCharArray();
      int length = source.length;
      int index = 0;
      int limit = length;
      char[] buffer = source;
      int key = 15;
      int phase;
      // Lengths of zero or one start in the XOR phase. Longer arrays start in the bounds check.
      if (length <= 1) {
         phase = 0;
      } else {
         phase = 1;
      }
      while (true) {
         if (phase != 0) {
            int current = limit;
            char[] outerBuffer = buffer;
            int outerKey = key;
            limit = current;
            // When index reaches the array length, the interned string and the seed constant are
            // stored and the method returns.
            if (current <= index) {
               String decoded = new String(buffer).intern();
               int finalLimit = limit;
               decodedName = decoded;
               decodedSeed = 0x3ae73ead1d1064cdL ^ 0x78fcefab1dc29b32L;
               return;
            }
            phase = 0;
            continue;
         }
         int innerKey = key;
         char[] innerBuffer = buffer;
         int position = index;
         while (true) {
            char[] target = innerBuffer;
            int targetIndex = position;
            int mixKey = innerKey;
            char c = innerBuffer[position];
            int salt;
            // The salt cycles through seven values by index % 7 and is combined with the key 15
            // before the XOR with each character.
            switch (index % 7) {
               case 0:
                  salt = 80;
                  break;
               case 1:
                  salt = 56;
                  break;
               case 2:
                  salt = 112;
                  break;
               case 3:
                  salt = 25;
                  break;
               case 4:
                  salt = 3;
                  break;
               case 5:
                  salt = 8;
                  break;
               default:
                  salt = 6;
                  break;
            }
            target[targetIndex] = (char)(c ^ (mixKey ^ salt));
            index++;
            // key is fixed at 15, so each pass transforms one character and then switches to the
            // bounds check.
            if (key != 0) {
               phase = 1;
               break;
            }
            innerKey = key;
            innerBuffer = buffer;
            position = key;
         }
      }
   }
}
