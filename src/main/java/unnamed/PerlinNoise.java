/*
 * Produces gradient noise and adds it into a caller's array. The constructor draws three random
 * offsets in 0..256 and shuffles a 256-entry permutation table that is copied into a second half.
 * sampleNoise walks a grid of points and hashes each point's lattice cell through that table. It
 * takes gradient dot products at the cell corners via grad2 or grad3 and blends them with lerp
 * along smoothed fractions. A grid one sample high uses a two-axis path; any other height uses
 * three axes.
 */
package unnamed;

import java.util.Random;

public class PerlinNoise extends NoiseGenerator
{
	/**
	 * Holds 0..255 once each in the first 256 slots and the same values again in the upper 256, so
	 * two chained lookups plus one stay below 512.
	 */
	private int[] permutation = new int[512];
	public double offsetX;
	public double offsetZ;
	public double offsetY;
	private static final double[] gradX3 = new double[]
	{ 1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D, 0.0D, 0.0D, 0.0D, 0.0D, 1.0D, 0.0D, -1.0D, 0.0D };
	private static final double[] gradY3 = new double[]
	{ 1.0D, 1.0D, -1.0D, -1.0D, 0.0D, 0.0D, 0.0D, 0.0D, 1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D };
	private static final double[] gradZ3 = new double[]
	{ 0.0D, 0.0D, 0.0D, 0.0D, 1.0D, 1.0D, -1.0D, -1.0D, 1.0D, 1.0D, -1.0D, -1.0D, 0.0D, 1.0D, 0.0D, -1.0D };
	private static final double[] gradX2 = new double[]
	{ 1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D, 0.0D, 0.0D, 0.0D, 0.0D, 1.0D, 0.0D, -1.0D, 0.0D };
	private static final double[] gradY2 = new double[]
	{ 0.0D, 0.0D, 0.0D, 0.0D, 1.0D, 1.0D, -1.0D, -1.0D, 1.0D, 1.0D, -1.0D, -1.0D, 0.0D, 1.0D, 0.0D, -1.0D };

	public PerlinNoise()
	{
		this(new Random());
	}

	public PerlinNoise(Random random)
	{
		super();
		int level = FeatureGenerator.getLevel();
		this.offsetX = random.nextDouble() * 256.0D;
		this.offsetZ = random.nextDouble() * 256.0D;
		this.offsetY = random.nextDouble() * 256.0D;

		int index;
		// Fills the identity 0..255 before shuffling.
		for (index = 0; index < 256; this.permutation[index] = index++)
		{
			;
		}

		// shuffle and mirror into the upper half so lookups may overflow by one
		for (index = 0; index < 256; ++index)
		{
			// A forward Fisher-Yates shuffle: the swap partner comes from index..255, so each
			// slot's value is final once passed and can be mirrored at index + 256 right away.
			int swap = random.nextInt(256 - index) + index;
			int value = this.permutation[index];
			this.permutation[index] = this.permutation[swap];
			this.permutation[swap] = value;
			this.permutation[index + 256] = this.permutation[index];
		}

	}

	/**
	 * t of 0.25 from 2 to 6 gives 2 + 0.25 * 4 = 3.
	 */
	public final double lerp(Object[] args)
	{
		double t = (Double) args[0];
		double from = (Double) args[1];
		double to = (Double) args[2];
		return from + t * (to - from);
	}

	public final double grad2(Object[] args)
	{
		int hash = (Integer) args[0];
		double x = (Double) args[1];
		double z = (Double) args[2];
		// The low four bits of the hash choose one of the 16 gradient entries.
		int gradient = hash & 15;
		return gradX2[gradient] * x + gradY2[gradient] * z;
	}

	public final double grad3(Object[] args)
	{
		int hash = (Integer) args[0];
		double x = (Double) args[1];
		double y = (Double) args[2];
		double z = (Double) args[3];
		int gradient = hash & 15;
		return gradX3[gradient] * x + gradY3[gradient] * y + gradZ3[gradient] * z;
	}

	public void sampleNoise(Object[] args)
	{
		// Results are added to noise rather than stored, so callers can layer several calls; the
		// array must hold sizeX * sizeZ * sizeY values, with y varying fastest, then z, then x.
		double[] noise = (double[]) args[0];
		double x = (Double) args[1];
		double y = (Double) args[2];
		double z = (Double) args[3];
		int sizeX = (Integer) args[4];
		int sizeY = (Integer) args[5];
		int sizeZ = (Integer) args[6];
		double scaleX = (Double) args[7];
		double scaleY = (Double) args[8];
		double scaleZ = (Double) args[9];
		double amplitude = (Double) args[10];
		FeatureGenerator.getDefaultValue();
		if (sizeY == 1)
		{
			// flat sampling: only x and z vary
			int index = 0;
			double invAmplitude = 1.0D / amplitude;

			for (int ix = 0; ix < sizeX; ++ix)
			{
				// x points are shifted by offsetX, z points by offsetY and, in the three-axis
				// path, y points by offsetZ.
				double px = x + (double) ix * scaleX + this.offsetX;
				int floorX = (int) px;
				// Casting truncates toward zero, so negative coordinates need one step down: -1.5
				// casts to -1, is below it, becomes -2, leaving a fraction of 0.5 and a cell of -2
				// & 255 = 254.
				if (px < (double) floorX)
				{
					--floorX;
				}

				int cellX = floorX & 255;
				double fracX = px - (double) floorX;
				// The fade 6t^5 - 15t^4 + 10t^3 has zero slope at 0 and 1; at t = 0.5 it gives
				// 0.125 * 4 = 0.5.
				double fadeX = fracX * fracX * fracX * (fracX * (fracX * 6.0D - 15.0D) + 10.0D);

				for (int iz = 0; iz < sizeZ; ++iz)
				{
					double pz = z + (double) iz * scaleZ + this.offsetY;
					int floorZ = (int) pz;
					if (pz < (double) floorZ)
					{
						--floorZ;
					}

					int cellZ = floorZ & 255;
					double fracZ = pz - (double) floorZ;
					double fadeZ = fracZ * fracZ * fracZ * (fracZ * (fracZ * 6.0D - 15.0D) + 10.0D);
					// The flat path takes the y cell as 0, so the rows get no y offset.
					int rowA = this.permutation[cellX] + 0;
					int hashA = this.permutation[rowA] + cellZ;
					int rowB = this.permutation[cellX + 1] + 0;
					int hashB = this.permutation[rowB] + cellZ;
					// grad2 matches grad3 with a y distance of 0, since gradX2 and gradY2 equal
					// gradX3 and gradZ3, so all four corners are weighted the same way.
					double corner00 = this.grad2(new Object[] { this.permutation[hashA], fracX, fracZ });
					double corner10 = this.grad3(new Object[] { this.permutation[hashB], fracX - 1.0D, 0.0D, fracZ });
					double near = this.lerp(new Object[] { fadeX, corner00, corner10 });
					double corner01 = this.grad3(new Object[] { this.permutation[hashA + 1], fracX, 0.0D, fracZ - 1.0D });
					double corner11 = this.grad3(new Object[] { this.permutation[hashB + 1], fracX - 1.0D, 0.0D, fracZ - 1.0D });
					double far = this.lerp(new Object[] { fadeX, corner01, corner11 });
					double value = this.lerp(new Object[] { fadeZ, near, far });
					// Each sample is divided by amplitude before being added.
					noise[index++] += value * invAmplitude;
				}
			}
		} else
		{
			int index = 0;
			double invAmplitude = 1.0D / amplitude;
			int lastCellY = -1;
			double lowNear = 0.0D;
			double highNear = 0.0D;
			double lowFar = 0.0D;
			double highFar = 0.0D;

			for (int ix = 0; ix < sizeX; ++ix)
			{
				double px = x + (double) ix * scaleX + this.offsetX;
				int floorX = (int) px;
				if (px < (double) floorX)
				{
					--floorX;
				}

				int cellX = floorX & 255;
				double fracX = px - (double) floorX;
				double fadeX = fracX * fracX * fracX * (fracX * (fracX * 6.0D - 15.0D) + 10.0D);

				for (int iz = 0; iz < sizeZ; ++iz)
				{
					double pz = z + (double) iz * scaleZ + this.offsetY;
					int floorZ = (int) pz;
					if (pz < (double) floorZ)
					{
						--floorZ;
					}

					int cellZ = floorZ & 255;
					double fracZ = pz - (double) floorZ;
					double fadeZ = fracZ * fracZ * fracZ * (fracZ * (fracZ * 6.0D - 15.0D) + 10.0D);

					for (int iy = 0; iy < sizeY; ++iy)
					{
						double py = y + (double) iy * scaleY + this.offsetZ;
						int floorY = (int) py;
						if (py < (double) floorY)
						{
							--floorY;
						}

						int cellY = floorY & 255;
						double fracY = py - (double) floorY;
						double fadeY = fracY * fracY * fracY * (fracY * (fracY * 6.0D - 15.0D) + 10.0D);
						if (cellY != lastCellY)
						{
							// A and B are the x and x + 1 sides, the Y-suffixed hashes the y + 1
							// side, and + 1 on a hash the z + 1 side, giving all eight cell
							// corners.
							int rowA = this.permutation[cellX] + cellY;
							int hashA = this.permutation[rowA] + cellZ;
							int hashAY = this.permutation[rowA + 1] + cellZ;
							int rowB = this.permutation[cellX + 1] + cellY;
							int hashB = this.permutation[rowB] + cellZ;
							int hashBY = this.permutation[rowB + 1] + cellZ;
							double corner000 = this.grad3(new Object[] { this.permutation[hashA], fracX, fracY, fracZ });
							double corner100 = this.grad3(new Object[] { this.permutation[hashB], fracX - 1.0D, fracY, fracZ });
							lowNear = this.lerp(new Object[] { fadeX, corner000, corner100 });
							double corner010 = this.grad3(new Object[] { this.permutation[hashAY], fracX, fracY - 1.0D, fracZ });
							double corner110 = this.grad3(new Object[] { this.permutation[hashBY], fracX - 1.0D, fracY - 1.0D, fracZ });
							highNear = this.lerp(new Object[] { fadeX, corner010, corner110 });
							double corner001 = this.grad3(new Object[] { this.permutation[hashA + 1], fracX, fracY, fracZ - 1.0D });
							double corner101 = this.grad3(new Object[] { this.permutation[hashB + 1], fracX - 1.0D, fracY, fracZ - 1.0D });
							lowFar = this.lerp(new Object[] { fadeX, corner001, corner101 });
							double corner011 = this.grad3(new Object[] { this.permutation[hashAY + 1], fracX, fracY - 1.0D, fracZ - 1.0D });
							double corner111 = this.grad3(new Object[] { this.permutation[hashBY + 1], fracX - 1.0D, fracY - 1.0D, fracZ - 1.0D });
							highFar = this.lerp(new Object[] { fadeX, corner011, corner111 });
						}

						// The four x-blended edges are blended along y, then the two results along
						// z.
						double near = this.lerp(new Object[] { fadeY, lowNear, highNear });
						double far = this.lerp(new Object[] { fadeY, lowFar, highFar });
						double value = this.lerp(new Object[] { fadeZ, near, far });
						noise[index++] += value * invAmplitude;
					}
				}
			}
		}
	}
}
