/*
 * Picks an item with probability proportional to its integer weight. It sums the weights, draws a
 * number below that total, and then walks the items, subtracting each weight until one covers the
 * draw.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Random;

public class WeightedRandom {
   public static int sumWeights(Object... args) {
      Collection items = (Collection)args[0];
      int total = 0;
      String[] flags = FlagStore.getFlags();
      Iterator iterator = items.iterator();
      String[] flagsCopy = flags;
      while (iterator.hasNext()) {
         total += ((WeightedItem)iterator.next()).weight;
      }

      return total;
   }

   public static WeightedItem pickRandomItem(Object... args) {
      Random random = (Random)args[0];
      Collection items = (Collection)args[1];
      int total = ((Integer)args[2]).intValue();
      // A total of zero or less throws here, since Random.nextInt needs a positive bound.
      if (total <= 0) {
         throw new IllegalArgumentException();
      }
      return findAtWeight(items, random.nextInt(total));
   }

   public static WeightedItem findAtWeight(Object... args) {
      Collection items = (Collection)args[0];
      int weight = ((Integer)args[1]).intValue();
      String[] flags = FlagStore.getFlags();
      Iterator iterator = items.iterator();
      String[] flagsCopy = flags;
      while (iterator.hasNext()) {
         WeightedItem item = (WeightedItem)iterator.next();
         // For weights 3, 5 and 2 with a draw of 4, 4 - 3 = 1 moves on, and 1 - 5 = -4 picks the
         // second item.
         int remaining = weight - item.weight;
         if (remaining < 0) {
            return item;
         }
         weight = remaining;
      }

      // Reached only when the draw is at least the sum of the weights, for example when
      // pickRandomItem is given a total larger than the real sum.
      return null;
   }

   public static WeightedItem pickRandom(Object... args) {
      Random random = (Random)args[0];
      Collection items = (Collection)args[1];
      // Recomputes the total on each call, whereas pickRandomItem accepts a precomputed total.
      int total = sumWeights(items);
      return pickRandomItem(random, items, total);
   }

   private static IllegalArgumentException unwrap(IllegalArgumentException exception) {
      return exception;
   }

   public static class WeightedItem {
      protected int weight;

      public WeightedItem(int weight) {
         this.weight = weight;
      }
   }
}
