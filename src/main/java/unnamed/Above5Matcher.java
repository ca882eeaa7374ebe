/*
 * Accepts an Integer only when RangeMatcher's own check accepts it and the value is also greater
 * than 5.
 */
package unnamed;

final class Above5Matcher extends RangeMatcher {
   Above5Matcher(Class type, int min, int max) {
      super(type, min, max);
   }

   @Override
   public boolean matches(Object... args) {
      int value = ((Integer)args[0]).intValue();
      return super.matches(Integer.valueOf(value)) && value > 5;
   }
}
