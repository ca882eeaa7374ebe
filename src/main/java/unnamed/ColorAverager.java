/*
 * Averages a sampled block color over the nine positions around a point at the same height. Each
 * public entry point passes a fixed sampler to average, which splits each color into three bytes,
 * sums them and divides by nine. Channel masks come from a constant table that is decoded once and
 * cached per entry.
 */
package unnamed;

import java.util.Iterator;

public class ColorAverager {
   private static final ColorAverager.Sampler defaultSampler = new ProbeSampler();
   private static final ColorAverager.Sampler altSampler = new CountSampler();
   private static final ColorAverager.Sampler lastSampler = new RawSampler();
   private static final long[] encodedConstants;
   private static final Integer[] constantCache;

   // Decodes the packed constant table, eight bytes per entry, xored with the key.
   static {
      try {
         long key = 4461816939001212026L;
         long[] decoded = new long[2];
         int count = 0;
         String encoded = "";
         int length = "".length();
         int offset = 0;

         while(offset < length) {
            int start = offset;
            offset += 8;
            byte[] bytes = encoded.substring(start, offset).getBytes("");
            decoded[count++] = ((bytes[0] & 255L) << 56 | (bytes[1] & 255L) << 48 | (bytes[2] & 255L) << 40
                  | (bytes[3] & 255L) << 32 | (bytes[4] & 255L) << 24 | (bytes[5] & 255L) << 16
                  | (bytes[6] & 255L) << 8 | bytes[7] & 255L) ^ key;
         }

         encodedConstants = decoded;
         // Slots start null and are filled on first use by cachedConstant, one slot per decoded
         // entry.
         constantCache = new Integer[2];
      } catch(Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The box from pos offset by -1,0,-1 to +1,0,+1 has exactly nine positions, so dividing each
    * sum by 9 gives the mean. For example, nine blues of 255 sum to 2295 and give 255. The final &
    * 255 keeps each channel to one byte of the packed result.
    */
   private static int average(Object[] args) {
      IBlockAccess access = (IBlockAccess)args[0];
      BlockPos pos = (BlockPos)args[1];
      ColorAverager.Sampler sampler = (ColorAverager.Sampler)args[2];
      FlowState.current();
      int red = 0;
      int green = 0;
      int blue = 0;
      BlockPos from = pos.add(new Object[]{-1, 0, -1});
      BlockPos to = pos.add(new Object[]{1, 0, 1});
      Iterator positions = BlockPos.allInBox(new Object[]{from, to}).iterator();

      while(positions.hasNext()) {
         BlockPos.MutableBlockPos current = (BlockPos.MutableBlockPos)positions.next();
         Block block = access.getBlock(new Object[]{current});
         int color = sampler.sample(new Object[]{block, current});
         red += (color & cachedConstant(15389, 4888324308804682123L)) >> 16;
         green += (color & cachedConstant(29622, 4993583261715697185L)) >> 8;
         blue += color & 255;
      }

      return (red / 9 & 255) << 16 | (green / 9 & 255) << 8 | blue / 9 & 255;
   }

   public static int averageWithDefault(Object[] args) {
      IBlockAccess access = (IBlockAccess)args[0];
      BlockPos pos = (BlockPos)args[1];
      return average(new Object[]{access, pos, defaultSampler});
   }

   public static int averageWithAlt(Object[] args) {
      IBlockAccess access = (IBlockAccess)args[0];
      BlockPos pos = (BlockPos)args[1];
      return average(new Object[]{access, pos, altSampler});
   }

   public static int averageWithLast(Object[] args) {
      IBlockAccess access = (IBlockAccess)args[0];
      BlockPos pos = (BlockPos)args[1];
      return average(new Object[]{access, pos, lastSampler});
   }

   // Lazily decodes and caches an entry of the constant table.
   private static int cachedConstant(int index, long key) {
      // The slot is found by xoring the index, the low 15 bits of the key and a fixed value. The
      // cached int is that table entry xored with the same key.
      int cacheIndex = index ^ (int)(key & 32767L) ^ 0x7d96;
      if(constantCache[cacheIndex] == null) {
         constantCache[cacheIndex] = (int)(encodedConstants[cacheIndex] ^ key);
      }

      return constantCache[cacheIndex];
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   static interface Sampler {
      int sample(Object[] args);
   }
}
