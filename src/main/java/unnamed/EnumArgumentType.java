/*
 * Builds argument types whose values are Direction constants. The method of keeps every constant,
 * ofFiltered keeps those that a Guava predicate accepts, and create accepts any collection it is
 * given.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import java.util.Collection;

public class EnumArgumentType extends BiomeKey {
   protected EnumArgumentType(String name, Collection values) {
      super(name, Direction.class, values);
   }

   public static EnumArgumentType of(Object... args) {
      String name = (String)args[0];
      Predicate filter = Predicates.alwaysTrue();
      return ofFiltered(name, filter);
   }

   public static EnumArgumentType ofFiltered(Object... args) {
      String name = (String)args[0];
      Predicate filter = (Predicate)args[1];
      // Collections2.filter returns a live filtered view of the new list rather than a copy, so
      // the predicate is checked again each time the view is used.
      Collection values = Collections2.filter(Lists.newArrayList(Direction.values()), filter);
      return create(name, values);
   }

   public static EnumArgumentType create(Object... args) {
      String name = (String)args[0];
      Collection values = (Collection)args[1];
      return new EnumArgumentType(name, values);
   }
}
