/*
 * Pairs keys with values by position into a map. zipToNewMap uses a LinkedHashMap so entries keep
 * the keys' order. The two iterables must be the same length, or NoSuchElementException is thrown.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public class ZipToMap {
   public static Map zipToNewMap(Object[] args) {
      Iterable keys = (Iterable)args[0];
      Iterable values = (Iterable)args[1];
      LinkedHashMap map = Maps.newLinkedHashMap();
      return zipInto(new Object[]{keys, values, map});
   }

   public static Map zipInto(Object[] args) {
      Iterable keys = (Iterable)args[0];
      Iterable values = (Iterable)args[1];
      Map map = (Map)args[2];
      int[] flags = ArrayUtil.createIntArray();
      Iterator valueIterator = values.iterator();
      int[] flagsCopy = flags;

      Iterator keyIterator = keys.iterator();
      while (keyIterator.hasNext()) {
         // If values run out first, next throws. A repeated key keeps only its last value.
         map.put(keyIterator.next(), valueIterator.next());
      }

      // More values than keys
      if (valueIterator.hasNext()) {
         // Example: keys [a, b] with values [1, 2, 3] fills {a=1, b=2} in the caller's map and
         // then throws, so the map is left partly filled.
         throw new NoSuchElementException();
      }
      return map;
   }

   private static NoSuchElementException passException(NoSuchElementException e) {
      return  e;
   }
}
