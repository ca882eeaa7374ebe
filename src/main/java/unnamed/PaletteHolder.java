/*
 * Holds a shared static int array, written by its static initializer.
 */
package unnamed;

class PaletteHolder {

   static final int[] palette = new int[((Object[]) null).length];

   static {
      palette[0] = 1;
      palette[0] = 2;
   }
}
