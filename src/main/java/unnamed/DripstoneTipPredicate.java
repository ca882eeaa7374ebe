/*
 * Guava predicate accepting an Observer whose result is a skull block and whose secondary object
 * is a DripstoneBlockEntity with variant 1.
 */
package unnamed;

import com.google.common.base.Predicate;

final class DripstoneTipPredicate implements Predicate {
   public boolean matches(Object[] args) {
      Observer resolver = (Observer)args[0];
      // The null check on the result comes first, so a missing result gives false instead of a
      // NullPointerException from getBlock.
      return resolver.getResult(new Object[0]) != null && resolver.getResult(new Object[0]).getBlock(new Object[0]) == Blocks.SKULL && resolver.getSecondary(new Object[0]) instanceof DripstoneBlockEntity && ((DripstoneBlockEntity)resolver.getSecondary(new Object[0])).getVariant(new Object[0]) == 1;
   }

   @Override
   public boolean apply(Object value) {
      // A non-Observer argument fails this cast with a ClassCastException.
      Observer resolver = (Observer)value;
      return this.matches(new Object[]{resolver});
   }
}
