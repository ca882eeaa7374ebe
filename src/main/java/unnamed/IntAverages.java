/*
 * Returns the truncated integer mean of the int array passed as args[0].
 */
package unnamed;

public class IntAverages {
   public static int average(Object[] args) {
      int[] values = (int[])args[0];
      ArrayFactory.get();
      // An empty array yields 0 rather than dividing by zero.
      if(values.length <= 0) {
         return 0;
      } else {
         int sum = 0;

         for(int index = 0; index < values.length; ++index) {
            sum += values[index];
         }

         return sum / values.length;
      }
   }
}
