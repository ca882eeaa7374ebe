/*
 * Guava predicate that accepts every Direction except DOWN; apply casts its input and passes it to
 * isNotDown inside an argument array.
 */
package unnamed;

import com.google.common.base.Predicate;

final class NotDownFilter implements Predicate {
   public boolean isNotDown(Object[] args) {
      return (Direction)args[0] != Direction.DOWN;
   }

   @Override
   public boolean apply(Object value) {
      Direction direction = (Direction)value;
      return this.isNotDown(new Object[]{direction});
   }
}
