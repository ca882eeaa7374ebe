/*
 * Smooths a grid produced by the parent operator using each cell's four orthogonal neighbours. It
 * requests a parent grid padded by one cell on every side so that edge cells have neighbours.
 * Where one opposite pair agrees, the cell takes that pair's value. Where both pairs agree, a coin
 * flip seeded by world coordinate picks between them.
 */
package unnamed;

public class NeighborMergeOperator extends GridOperator
{
	public NeighborMergeOperator(final long seed, final GridOperator parent)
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
		// The padded grid has a row stride of width + 2, and output cell (ix, iz) sits at padded
		// position (ix + 1, iz + 1).
		final int[] src = this.parent.generate(new Object[]{x - 1, z - 1, width + 2, height + 2});
		final int[] dst = ArrayUtil.newArray(new Object[]{width * height});
		final boolean flagCopy = flag;
		
		for (int iz = 0; iz < height; ++iz)
		{
			for (int ix = 0; ix < width; ++ix)
			{
				// Example with width 4 (stride 6): for output cell (0,0), left is src[6], right is
				// src[8], bottom is src[1], top is src[13] and center is src[7].
				final int left = src[ix + 0 + (iz + 1) * (width + 2)];
				final int right = src[ix + 2 + (iz + 1) * (width + 2)];
				final int bottom = src[ix + 1 + (iz + 0) * (width + 2)];
				final int top = src[ix + 1 + (iz + 2) * (width + 2)];
				int center = src[ix + 1 + (iz + 1) * (width + 2)];
				if (left == right && bottom == top)
				{
					// Seeding from world coordinates makes the choice repeatable for a cell
					// whatever region is requested.
					this.initCellSeed(new Object[]{(long) (ix + x), (long) (iz + z)});
					center = ((this.nextInt(new Object[]{2}) == 0) ? left : bottom);
				}
				else if (left == right)
				{
					center = left;
				}
				else if (bottom == top)
				{
					center = bottom;
				}
				// If neither pair agrees, the original center value is kept.
				dst[ix + iz * width] = center;
			}
		}
		return dst;
	}
}
