/*
 * Describes an argument type over Boolean values. It offers exactly true and false as its possible
 * values and formats a value with Boolean's toString, so the result is "true" or "false".
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.Collection;

public class BooleanArgumentType extends ValueArgumentType {
   /**
    * This fixed two-element set is returned as-is from getPossibleValues, and being immutable it
    * cannot be changed by callers.
    */
   private final ImmutableSet booleanValues = ImmutableSet.of(Boolean.valueOf(true), Boolean.valueOf(false));

   protected BooleanArgumentType(String name) {
      super(name, Boolean.class);
   }

   @Override
   public Collection getPossibleValues(Object... args) {
      return this.booleanValues;
   }

   public static BooleanArgumentType create(Object... args) {
      String name = (String)args[0];
      return new BooleanArgumentType(name);
   }

   public String toBooleanString(Object... args) {
      return ((Boolean)args[0]).toString();
   }

   @Override
   public String formatValue(Object... args) {
      Boolean value = (Boolean)args[0];
      return this.toBooleanString(value);
   }
}
