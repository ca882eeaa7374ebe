/*
 * Combines several PerlinNoise layers into one array of samples. The constructor builds
 * sampleCount generators, all from the same Random. generateSamples walks the layers with a
 * frequency factor that starts at 1.0 and halves each time. For each layer it scales the origin,
 * splits x and z into an integer and a fraction, wraps the integer with lookupValue moduli and
 * passes the shared output array to that layer's sampleNoise. generateSamplesSimple is the flat
 * case with a single y row.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Random;

public class SamplingGenerator extends NoiseSource {

	private PerlinNoise[] generators;
	private int sampleCount;
	private static final long[] longTable;
	private static final Long[] longCache;

	public SamplingGenerator(final Random random, final int sampleCount) {
		this.sampleCount = sampleCount;
		final int l = FeatureGenerator.getLevel();
		this.generators = new PerlinNoise[sampleCount];
		for(int j = 0; j < sampleCount; ++j) {
			this.generators[j] = new PerlinNoise(random);
		}
	}

	public double[] generateSamples(final Object[] array) {
		final double[] buffer = (double[])array[0];
		final int originX = (int)array[1];
		final int originY = (int)array[2];
		final int originZ = (int)array[3];
		final int sizeX = (int)array[4];
		final int sizeY = (int)array[5];
		final int sizeZ = (int)array[6];
		final double scaleX = (double)array[7];
		final double scaleY = (double)array[8];
		final double scaleZ = (double)array[9];
		FeatureGenerator.getLevel();
		// A fresh array is allocated on each call, sized as the product of the three sizes; for
		// example, 5*1*5 = 25 in the flat case.
		final double[] dest = new double[sizeX * sizeY * sizeZ];
		for(int j = 0; j < dest.length; ++j) {
			dest[j] = 0.0;
		}

		// The factor runs 1.0, 0.5, 0.25 and so on; the third layer samples coordinates and scales
		// at a quarter and also receives 0.25 as its last argument.
		double currentOffset = 1.0;
		for(int sample = 0; sample < this.sampleCount; ++sample) {
			final double x = originX * currentOffset * scaleX;
			final double y = originY * currentOffset * scaleY;
			// y is only scaled; unlike x and z, it is not split or wrapped.
			final double z = originZ * currentOffset * scaleZ;
			final long floorX = MathUtil.floorLong(new Object[] { x });
			final long floorZ = MathUtil.floorLong(new Object[] { z });
			final double remainderX = x - floorX;
			final double remainderZ = z - floorZ;
			// Only the integer part is wrapped, and the fraction is added back afterwards, so the
			// sub-unit position survives the modulus. Java's % keeps the sign of floorX, so
			// negative floors stay negative.
			final long longModX = floorX % lookupValue(7871, 8515051558511267069L);
			final long longModZ = floorZ % lookupValue(25447, 4315967743844299044L);
			final double offsetX = remainderX + longModX;
			final double offsetZ = remainderZ + longModZ;
			this.generators[sample].sampleNoise(new Object[] { dest,
					offsetX, y, offsetZ, sizeX, sizeY, sizeZ, scaleX * currentOffset, scaleY * currentOffset,
					scaleZ * currentOffset, currentOffset });
			currentOffset /= 2.0;
		}
		return dest;
	}

	public double[] generateSamplesSimple(final Object[] array) {
		final double[] buffer = (double[])array[0];
		final int originX = (int)array[1];
		final int originZ = (int)array[2];
		final int sizeX = (int)array[3];
		final int sizeZ = (int)array[4];
		final double scaleX = (double)array[5];
		final double scaleZ = (double)array[6];
		final double scaleY = (double)array[7];
		// Fixes originY at 10, sizeY at 1 and scaleY at 1.0, so the result holds one row of
		// sizeX*sizeZ values.
		return this.generateSamples(new Object[] { buffer, originX,
				10, originZ, sizeX, 1, sizeZ, scaleX, 1.0, scaleZ });
	}

	/**
	 * Builds an index from both arguments masked to the low 15 bits. The first call for an index
	 * fills longCache from longTable XOR n2, and later calls return the cached Long.
	 */
	private static long lookupValue(final int n, final long n2) {
		final int n3 = ((n ^ (int)n2 ^ 0x5243) & 0x7FFF);
		if(SamplingGenerator.longCache[n3] == null) {
			SamplingGenerator.longCache[n3] = (SamplingGenerator.longTable[n3] ^ n2);
		}
		return SamplingGenerator.longCache[n3];
	}

	static {
		// Fills longTable by reading s in 8-character groups, packing each group's bytes into a
		// long and XORing it with a fixed key. An UnsupportedEncodingException from getBytes
		// becomes an ExceptionInInitializerError, so class initialization fails.
		try {
			final long[] a2 = new long[2];
			long n = 5081769823678840172L;
			int n2 = 0;
			final String s = "";
			final int length = s.length();
			int n3 = 0;
			int i;
			while(n3 < length) {
				i = n3;
				n3 += 8;
				final byte[] bytes = s.substring(i, n3).getBytes("");
				// Big-endian packing: bytes[0] lands in the top byte and bytes[7] in the lowest.
				a2[n2++] = (((bytes[0] & 0xFFL) << 56) | ((bytes[1] & 0xFFL) << 48) | ((bytes[2] & 0xFFL) << 40) | ((bytes[3] & 0xFFL) << 32) | ((bytes[4] & 0xFFL) << 24) | ((bytes[5] & 0xFFL) << 16) | ((bytes[6] & 0xFFL) << 8) | (bytes[7] & 0xFFL)) ^ n;
				if(n3 >= length) {
					break;
				}
			}
			longTable = a2;
			longCache = new Long[2];
		} catch(UnsupportedEncodingException obj) {
			throw new ExceptionInInitializerError(obj);
		}
	}

}
