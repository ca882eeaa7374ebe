/*
 * Visits every cell of a square neighbourhood around a chunk position and calls placeFeature once
 * per cell, after reseeding a shared Random from the world seed and that cell's coordinates.
 * populate unpacks an Object[] argument, keeps the world in a field and drives the loop. The
 * radius field sets the neighbourhood size, and the static level is shared by all instances.
 */
package unnamed;

import java.util.Random;

public class FeatureGenerator {
	protected int radius = (int) FeatureGenerator.DEFAULT_RADIUS;
	protected Random random = new Random();
	protected World world;
	
	private static int level;
	private static final long DEFAULT_RADIUS = 0x9b53e8b7878af5b7L ^ 0x74135f9a878af5bfL;
	
	static {
		if (getLevel() != 0)
			setLevel(22);
	}
	
	public void populate(Object[] paramArrayOfObject) {
		Chunk paramChunk = (Chunk) paramArrayOfObject[0];
		World paramIWorld = (World) paramArrayOfObject[1];
		int paramInt1 = ((Integer) paramArrayOfObject[2]).intValue(),
				paramInt2 = ((Integer) paramArrayOfObject[3]).intValue();
		ChunkBuilder paramChunkGenerator = (ChunkBuilder) paramArrayOfObject[4];
		
		int i = this.radius;
		int j = getLevel();
		
		this.world = paramIWorld;
		
		// Both multipliers depend only on the world seed, so every populate call on the same world
		// derives the same per-cell seeds.
		this.random.setSeed(paramIWorld.getSeed(new Object[0]));
		long l1 = this.random.nextLong();
		long l2 = this.random.nextLong();
		// The square reaches radius cells on each side, inclusive: with a radius of 1 around (5,
		// 7), x runs 4..6 and z runs 6..8, giving nine placeFeature calls.
		for (int k = paramInt1 - i; k <= paramInt1 + i; k++) {
			for (int l = paramInt2 - i; l <= paramInt2 + i; l++) {
				// k * l1 is computed in long arithmetic, and each cell's seed depends only on its
				// coordinates and the world seed, not on the centre being populated or the order
				// of visits.
				this.random.setSeed(k * l1 ^ l * l2 ^ paramIWorld.getSeed(new Object[0]));
				placeFeature(
						new Object[] { paramIWorld, Integer.valueOf(k), Integer.valueOf(l), Integer.valueOf(paramInt1),
								Integer.valueOf(paramInt2), paramChunkGenerator });
			}
		}
	}
	
	protected void placeFeature(Object[] paramArrayOfObject) {
		World paramIWorld = (World) paramArrayOfObject[0];
		int paramInt1 = ((Integer) paramArrayOfObject[1]).intValue(),
				paramInt2 = ((Integer) paramArrayOfObject[2]).intValue();
		int paramInt3 = ((Integer) paramArrayOfObject[3]).intValue(),
				paramInt4 = ((Integer) paramArrayOfObject[4]).intValue();
		ChunkBuilder paramChunkGenerator = (ChunkBuilder) paramArrayOfObject[5];
	}
	
	public static void setLevel(int paramInt) {
		
		level = paramInt;
		
	}
	
	public static int getLevel() {
		return level;
		
	}
	
	public static int getDefaultValue() {
		return 107 + 3 * getLevel() == 3 * -9 ? 71 : 50 + 48;
		
	}
}
