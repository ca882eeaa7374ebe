package unnamed;

import com.google.common.base.Predicate;

final class DripstoneTipPredicate implements Predicate {
   public boolean matches(Object[] args) {
      LazyResolver resolver = (LazyResolver)args[0];
      return resolver.getState(new Object[0]) != null && resolver.getState(new Object[0]).getBlock(new Object[0]) == Blocks.SKULL && resolver.getBlockEntity(new Object[0]) instanceof DripstoneBlockEntity && ((DripstoneBlockEntity)resolver.getBlockEntity(new Object[0])).getVariant(new Object[0]) == 1;
   }

   @Override
   public boolean apply(Object value) {
      LazyResolver resolver = (LazyResolver)value;
      return this.matches(new Object[]{resolver});
   }
}
