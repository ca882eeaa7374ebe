/*
 * Boxes int values, handing out pre-built Integer objects for 0 through 4095 and fresh ones
 * otherwise; the static initializer fills that table once at class load.
 */
package unnamed;

public class IntegerCache {
   private static final int hashSeed;
   private static final Integer[] integerCache;

   // Values from 0 to 4095 come from the shared cache.
   public static Integer boxInteger(Object[] args) {
      int value = (Integer)args[0];
      // Values outside the range, such as -1 or 4096, get a new Integer on each call.
      return value >= 0 && value < 4096?integerCache[value]:new Integer(value);
   }

   private static Integer[] createIntegerCache(Object[] args) {
      int size = (Integer)args[0];
      Integer[] cache = new Integer[size];

      for(int i = 0; i < size; ++i) {
         // Slot i holds the value i, so boxInteger can index the table directly by value.
         cache[i] = new Integer(i);
      }

      return cache;
   }

   static {
      hashSeed = (int)(0xab0534b6064cac9bL ^ 0x41cab1a7064cbc9bL);
      integerCache = createIntegerCache(new Object[]{Integer.valueOf(4096)});
   }
}
