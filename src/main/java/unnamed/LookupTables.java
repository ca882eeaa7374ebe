/*
 * Holds two static int tables filled at class load so that slot i holds i + 1: nine entries in
 * sizeIndex, six in stateIndex.
 */
package unnamed;

class LookupTables {
   static final int[] sizeIndex = new int[9];
   static final int[] stateIndex;

   static {
      sizeIndex[0] = 1;
      sizeIndex[1] = 2;
      sizeIndex[2] = 3;
      sizeIndex[3] = 4;
      sizeIndex[4] = 5;
      sizeIndex[5] = 6;
      sizeIndex[6] = 7;
      sizeIndex[7] = 8;
      sizeIndex[8] = 9;
      stateIndex = new int[6];
      stateIndex[0] = 1;
      stateIndex[1] = 2;
      stateIndex[2] = 3;
      stateIndex[3] = 4;
      stateIndex[4] = 5;
      stateIndex[5] = 6;
   }
}
