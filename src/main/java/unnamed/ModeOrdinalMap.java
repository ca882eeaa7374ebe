/*
 * Maps each ToastType ordinal to a fixed case number from 1 to 4 for Toast's switch. Unlisted
 * constants stay 0 and fall to the default case. Catching NoSuchFieldError lets the class load
 * even if a listed constant is absent at runtime.
 */
package unnamed;

class ModeOrdinalMap {
   static final int[] ordinalMap = new int[ToastType.values().length];

   static {
      try {
         ordinalMap[ToastType.INFO.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinalMap[ToastType.NOTIFY.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinalMap[ToastType.SUCCESS.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinalMap[ToastType.WARNING.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }

   }
}
