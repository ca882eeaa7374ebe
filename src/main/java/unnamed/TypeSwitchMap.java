/*
 * Holds a four-entry static table where slot i holds i + 1.
 */
package unnamed;

class TypeSwitchMap {
   static final int[] typeIndex = new int[4];

   static {
      typeIndex[0] = 1;
      typeIndex[1] = 2;
      typeIndex[2] = 3;
      typeIndex[3] = 4;
   }
}
