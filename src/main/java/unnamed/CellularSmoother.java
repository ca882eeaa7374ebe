/*
 * Builds a width-by-height grid of BiomeType ids from two parent operators, each sampled over a
 * region one cell larger on every side so that each output cell has four orthogonal neighbours.
 * The per-cell random state is set from world coordinates before any draw. A cell is then handled
 * in one of three ways. It may be promoted to id + 128 when the fallback grid asks for it. It may
 * be kept as it is. Or it may be swapped for a replacement id, but only when at least three of its
 * four neighbours match it.
 */
package unnamed;

import org.apache.logging.log4j.Logger;

public class CellularSmoother extends GridOperator {
   private static final Logger logger;
   private GridOperator fallback;
   private static final String lookupKey;

   public CellularSmoother(long seed, GridOperator base, GridOperator endSmooth) {
      super(seed);
      this.parent = base;
      this.fallback = endSmooth;
   }

   @Override
   public int[] generate(Object[] args) {
      int x = (Integer) args[0];
      int z = (Integer) args[1];
      int width = (Integer) args[2];
      int height = (Integer) args[3];
      // The padded region starts at (x-1, z-1) with size (width+2, height+2), so output cell (dx,
      // dz) sits at padded index (dx+1) + (dz+1)*(width+2). For width 4, output (0,0) is index 7;
      // its row-above neighbour is 1, its east neighbour 8, its west neighbour 6 and its row-below
      // neighbour 13.
      int[] map = this.parent.generate(new Object[]{x - 1, z - 1, width + 2, height + 2});
      boolean flag = isFlagged();
      // The second grid covers the same padded region, so it uses the same index formula.
      int[] map_1 = this.fallback.generate(new Object[]{x - 1, z - 1, width + 2, height + 2});
      int[] outputCache = ArrayUtil.newArray(new Object[]{width * height});

      for(int dz = 0; dz < height; ++dz) {
         for(int dx = 0; dx < width; ++dx) {
            // The call takes world coordinates, not loop indices, and comes before every nextInt
            // draw for this cell.
            initCellSeed(new Object[]{(long)(dx + x), (long)(dz + z)});
            // north is a counter of matching neighbours, not a neighbour value.
            int north = 0;
            int above = map[dx + 1 + (dz + 1 - 1) * (width + 2)];
            int runway = map[dx + 1 + 1 + (dz + 1) * (width + 2)];
            int reverse = map[dx + 1 - 1 + (dz + 1) * (width + 2)];
            int de = map[dx + 1 + (dz + 1 + 1) * (width + 2)];
            int core = map[dx + 1 + (dz + 1) * (width + 2)];
            int fallbackCore = map_1[dx + 1 + (dz + 1) * (width + 2)];
            // Java's % keeps the dividend's sign, so fallbackCore 0 gives -2 and is false, while 2
            // and 31 give 0 and are true.
            boolean doit = (fallbackCore - 2) % 29 == 0;
            if (core > 255) {
               logger.debug("old! " + core);
            }

            // For example, fallbackCore 3 gives (3-2)%29 == 1, so core 4 becomes 132 if
            // BiomeType.byId(132) is non-null, and stays 4 otherwise.
            if (fallbackCore >= 2 && (fallbackCore - 2) % 29 == 1 && core < 128) {
               if (BiomeType.byId(new Object[]{core + 128}) != null) {
                  outputCache[dx + dz * width] = core + 128;
               } else {
                  outputCache[dx + dz * width] = core;
               }
            } else if (nextInt(new Object[]{3}) != 0) {
               outputCache[dx + dz * width] = core;
            } else {
               // mixy starts as core, so ids with no mapping below leave the cell unchanged.
               int mixy = core;
               if (core == BiomeType.desert.id) {
                  mixy = BiomeType.desertHills.id;
               }

               if (core == BiomeType.forest.id) {
                  mixy = BiomeType.forestHills.id;
               }

               if (core == BiomeType.birchForest.id) {
                  mixy = BiomeType.birchForestHills.id;
               }

               if (core == BiomeType.roofedForest.id) {
                  mixy = BiomeType.plains.id;
               }

               if (core == BiomeType.taiga.id) {
                  mixy = BiomeType.taigaHills.id;
               }

               if (core == BiomeType.megaTaiga.id) {
                  mixy = BiomeType.megaTaigaHills.id;
               }

               if (core == BiomeType.coldTaiga.id) {
                  mixy = BiomeType.coldTaigaHills.id;
               }

               if (core == BiomeType.plains.id) {
                  mixy = nextInt(new Object[]{3}) != 0 ? BiomeType.plains.id : BiomeType.forestHills.id;
                  mixy = BiomeType.forest.id;
               }

               if (core == BiomeType.icePlains.id) {
                  mixy = BiomeType.iceMountains.id;
               }

               if (core == BiomeType.jungle.id) {
                  mixy = BiomeType.jungleHills.id;
               }

               if (core == BiomeType.ocean.id) {
                  mixy = BiomeType.deepOcean.id;
               }

               if (core == BiomeType.extremeHills.id) {
                  mixy = BiomeType.extremeHillsPlus.id;
               }

               if (core == BiomeType.savanna.id) {
                  mixy = BiomeType.savannaPlateau.id;
               }

               int chout = BiomeType.mesaPlateauF.id;
               if (matches(new Object[]{core, chout})) {
                  mixy = BiomeType.mesa.id;
               }

               if (core == BiomeType.deepOcean.id && nextInt(new Object[]{3}) == 0) {
                  nextInt(new Object[]{2});
                  mixy = BiomeType.plains.id;
                  mixy = BiomeType.forest.id;
               }

               // When doit holds and a replacement was chosen, the replacement is shifted by 128
               // if that id exists. Otherwise the replacement is cancelled by resetting mixy to
               // core.
               if (doit && mixy != core) {
                  if (BiomeType.byId(new Object[]{mixy + 128}) != null) {
                     mixy += 128;
                  } else {
                     mixy = core;
                  }
               }

               if (mixy == core) {
                  outputCache[dx + dz * width] = core;
               }

               // Only the four orthogonal neighbours are counted; diagonals play no part.
               if (matches(new Object[]{above, core})) {
                  ++north;
               }

               if (matches(new Object[]{runway, core})) {
                  ++north;
               }

               if (matches(new Object[]{reverse, core})) {
                  ++north;
               }

               if (matches(new Object[]{de, core})) {
                  ++north;
               }

               // For example, if three neighbours match core, mixy is written; with two or fewer,
               // core stays.
               if (north >= 3) {
                  outputCache[dx + dz * width] = mixy;
               } else {
                  outputCache[dx + dz * width] = core;
               }
            }
         }
      }

      return outputCache;
   }

   static {
      // XOR-decodes the masked text with a key that cycles over seven values
      char[] chars = "".toCharArray();
      for (int i = 0; i < chars.length; i++) {
         int mask;
         switch (i % 7) {
         case 0:
            mask = 83;
            break;
         case 1:
            mask = 119;
            break;
         case 2:
            mask = 25;
            break;
         case 3:
            mask = 54;
            break;
         case 4:
            mask = 20;
            break;
         case 5:
            mask = 100;
            break;
         default:
            mask = 49;
            break;
         }
         chars[i] = (char)(chars[i] ^ (114 ^ mask));
      }
      lookupKey = new String(chars).intern();
      logger = null;
   }
}
