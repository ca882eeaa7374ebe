/*
 * Keeps each cell of a parent grid of block ids, except that a center cell holding 0 may become
 * Block.rareVariant.id. The change happens when a roll, seeded from the cell's world coordinates,
 * gets 0 from nextInt with bound 100. The parent is asked for the requested area grown by one cell
 * on every side.
 */
package unnamed;

public class BlockFilter extends GridOperator {
   public BlockFilter(long seed, GridOperator parent) {
      super(seed);
      super.parent = parent;
   }

   @Override
   public int[] generate(Object[] args) {
      int startX = ((Integer)args[0]).intValue();
      int startY = ((Integer)args[1]).intValue();
      int width = ((Integer)args[2]).intValue();
      int height = ((Integer)args[3]).intValue();
      checkFlag();
      // The one-cell border keeps the reads at offsets 0 and 2 inside the parent array. For
      // example, width 4 gives parentWidth 6, and output cell (0,0) reads its center at input
      // index 0+1+1*6 = 7, which is parent cell (startX, startY).
      int parentWidth = width + 2;
      int parentHeight = height + 2;
      int[] input = super.parent.generate(new Object[]{Integer.valueOf(startX - 1), Integer.valueOf(startY - 1), Integer.valueOf(parentWidth), Integer.valueOf(parentHeight)});
      int[] output = ArrayUtil.newArray(new Object[]{Integer.valueOf(width * height)});
      int row = 0;

      while(row < height) {
         int col = 0;

         while(col < width) {
            int topLeft = input[col + 0 + (row + 0) * parentWidth];
            int topRight = input[col + 2 + (row + 0) * parentWidth];
            int bottomLeft = input[col + 0 + (row + 2) * parentWidth];
            int bottomRight = input[col + 2 + (row + 2) * parentWidth];
            int center = input[col + 1 + (row + 1) * parentWidth];
            // Seeding from world coordinates rather than loop indices gives a cell the same roll
            // whatever area contains it.
            initCellSeed(new Object[]{Long.valueOf((long)(col + startX)), Long.valueOf((long)(row + startY))});
            if(center == 0 && nextInt(new Object[]{Integer.valueOf(100)}) == 0) {
               output[col + row * width] = Block.rareVariant.id;
            } else {
               output[col + row * width] = center;
            }

            ++col;
         }

         ++row;
      }

      return output;
   }
}
