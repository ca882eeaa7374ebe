/*
 * Maps each cell of the parent's grid to 0 or 1: zero stays 0 and any nonzero value becomes 1. The
 * parent is queried with a one-cell border, but only each cell's center is read, at index ix + 1 +
 * (iz + 1) * (width + 2).
 */
package unnamed;

public class ThresholdOperator extends GridOperator
{
	public ThresholdOperator(final long seed, final GridOperator parent)
	{
		super(seed);
		this.parent = parent;
	}
	
	@Override
	public int[] generate(final Object[] args)
	{
		final int x = (int) args[0];
		final int z = (int) args[1];
		final int width = (int) args[2];
		final int height = (int) args[3];
		
		final boolean flag = GridOperator.isFlagged();
		final int[] src = this.parent.generate(new Object[]{x - 1, z - 1, width + 2, height + 2});
		final int[] dst = ArrayUtil.newArray(new Object[]{width * height});
		final boolean flagCopy = flag;
		
		for (int iz = 0; iz < height; ++iz)
		{
			for (int ix = 0; ix < width; ++ix)
			{
				final int center = src[ix + 1 + (iz + 1) * (width + 2)];
				// The cell is seeded before the zero test, so the random draw below depends only
				// on the world coordinate.
				this.initCellSeed(new Object[]{(long) (ix + x), (long) (iz + z)});
				if (center == 0)
				{
					// The output is unpadded, with a row stride of width; for example, cell (2,1)
					// at width 4 is dst[6].
					dst[ix + iz * width] = 0;
				}
				else if (this.nextInt(new Object[]{6}) <= 1)
				{
					dst[ix + iz * width] = 1;
				}
				else
				{
					dst[ix + iz * width] = 1;
				}
			}
		}
		return dst;
	}
}
