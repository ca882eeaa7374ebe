/*
 * Doubles an integer grid's resolution. The parent operator supplies a half-resolution area padded
 * by one cell. Each parent cell and its right, lower and diagonal neighbours fill a 2x2 block of
 * new cells, and the doubled buffer is then cropped to the requested area. wrapLayers chains
 * refiners so that each doubling feeds the next.
 */
package unnamed;

public class LayeredGridRefiner extends GridOperator {

	public LayeredGridRefiner(long seed, GridOperator parent) {
		super(seed);
		this.parent = parent;
	}

	// Doubles the resolution of the parent grid, filling the new cells from neighbouring parent cells.
	@Override
	public int[] generate(final Object[] args) {
		final int areaX = (int) args[0];
		final int areaZ = (int) args[1];
		final int areaWidth = (int) args[2];
		final int areaHeight = (int) args[3];
		final int lowAreaX = areaX >> 1;
		final int lowAreaZ = areaZ >> 1;
		// The +2 padding gives every parent cell a right and lower neighbour and leaves room for
		// an odd offset; for example, areaWidth 5 gives lowAreaWidth 4.
		final int lowAreaWidth = (areaWidth >> 1) + 2;
		final int lowAreaHeight = (areaHeight >> 1) + 2;
		GridOperator.isActive();
		final int[] lowBuffer = parent.generate(new Object[] {lowAreaX, lowAreaZ, lowAreaWidth, lowAreaHeight});
		// Shift binds looser than minus, so this is (lowAreaWidth - 1) * 2; with lowAreaWidth 4 it
		// is 6.
		final int highAreaStride = lowAreaWidth - 1 << 1;
		final int[] highBuffer = ArrayUtil.newArray(new Object[] {highAreaStride * (lowAreaHeight - 1 << 1)});
		for (int x0y = 0; x0y < lowAreaHeight - 1; x0y++) {
			int highBase = x0y << 1;
			highBase *= highAreaStride;
			for (int x0x = 0; x0x < lowAreaWidth - 1; x0x++) {
				final int v00 = lowBuffer[x0x + 0 + (x0y + 0) * lowAreaWidth];
				final int v01 = lowBuffer[x0x + 0 + (x0y + 1) * lowAreaWidth];
				// Runs before the picks below, using this block's doubled world coordinates.
				initCellSeed(new Object[] {(long) (x0x + lowAreaX << 1), (long) (x0y + lowAreaZ << 1)});
				final int v10 = lowBuffer[x0x + 1 + (x0y + 0) * lowAreaWidth];
				final int v11 = lowBuffer[x0x + 1 + (x0y + 1) * lowAreaWidth];
				// Top-left keeps v00, the cell below picks from v00 and v01, the right cell picks
				// from v00 and v10, and the diagonal draws on all four values.
				highBuffer[highBase] = v00;
				highBuffer[highBase++ + highAreaStride] = pickRandom(new Object[] {new int[] {v00, v01}});
				highBuffer[highBase] = pickRandom(new Object[] {new int[] {v00, v10}});
				highBuffer[highBase++ + highAreaStride] = selectOfFour(new Object[] {v00, v10, v01, v11});
			}
		}
		final int[] buffer = ArrayUtil.newArray(new Object[] {areaWidth * areaHeight});
		for (int z = 0; z < areaHeight; z++) {
			// The high buffer starts at an even coordinate, so odd areaX or areaZ skips one cell;
			// areaX 3 gives lowAreaX 1, which starts at x 2, so the offset is 1.
			System.arraycopy(highBuffer, (z + (areaZ & 1)) * highAreaStride + (areaX & 1), buffer, z * areaWidth,
					areaWidth);
		}
		return buffer;
	}

	public static GridOperator wrapLayers(final Object[] args) {
		final long seed = (long) args[0];
		final GridOperator src = (GridOperator) args[1];
		final int layers = (int) args[2];
		GridOperator.isActive();
		GridOperator current = src;
		for (int i = 0; i < layers; i++) {
			// Each layer gets seed plus its index; if layers is not positive, src is returned
			// unchanged.
			current = new LayeredGridRefiner(seed + i, current);
		}
		return current;
	}

}
