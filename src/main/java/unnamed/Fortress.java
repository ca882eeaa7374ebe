/*
 * Decides which chunks start a fortress and builds each start. A seeded random draw on the chunk's
 * 16-chunk region accepts one chunk there in about a third of regions. The start grows from a room
 * piece by setting up pending pieces in random order.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class Fortress extends Structure
{
	private static final String decodedKey = "";
	private List entries = Lists.newArrayList();

	public Fortress()
	{
		this.entries.add(new Block.BiomeEntry(Mob2.class, 10, 2, 3));
		this.entries.add(new Block.BiomeEntry(FortressMob.class, 5, 4, 4));
		this.entries.add(new Block.BiomeEntry(Unit.class, 10, 4, 4));
		this.entries.add(new Block.BiomeEntry(WalkingEntity.class, 3, 4, 4));
	}

	@Override
	public String getName(Object[] args)
	{
		return "Fortress";
	}

	public List getSpawnEntries(Object[] args)
	{
		// Returns the live list built in the constructor, so callers share and can change it.
		return this.entries;
	}

	// One candidate chunk per 16x16 chunk region, picked from the world seed, used 1 time in 3.
	@Override
	protected boolean isStartChunk(Object[] args)
	{
		int i = ((Integer)args[0]).intValue();
		int j = ((Integer)args[1]).intValue();
		int k = i >> 4;
		int m = j >> 4;
		// `m << 4` binds before `^`. Every chunk in a region reseeds identically, so all of them
		// agree on one candidate.
		this.random.setSeed((k ^ m << 4) ^ world.getSeed(new Object[0]));
		this.random.nextInt();
		if (this.random.nextInt(3) != 0)
			return false;
		// For x 37, k is 2, so the candidate x is 36 to 43.
		if (i != (k << 4) + 4 + this.random.nextInt(8))
			return false;
		if (j != (m << 4) + 4 + this.random.nextInt(8))
			return false;
		return true;
	}

	@Override
	protected StructureStart createStart(Object[] args)
	{
		int i = ((Integer)args[0]).intValue();
		int j = ((Integer)args[1]).intValue();
		return new fortressStart(this.world, this.random, i, j);
	}

	public static class fortressStart extends StructureStart
	{
		public fortressStart()
		{
		}

		public fortressStart(World world, Random random, int chunkX, int chunkZ)
		{
			super(chunkX, chunkZ);
			FortressPieces.RoomPiece startPiece = new FortressPieces.RoomPiece(random, (chunkX << 4) + 2, (chunkZ << 4) + 2);
			this.components.add(startPiece);
			startPiece.addChildren(new Object[] { startPiece, this.components, random });
			List pendingPieces = startPiece.brushes;
			// Each piece is removed before setup, and the loop runs until the shared list empties.
			while (!pendingPieces.isEmpty())
			{
				int i = random.nextInt(pendingPieces.size());
				Brush piece = (Brush)pendingPieces.remove(i);
				piece.setup(new Object[] { startPiece, this.components, random });
			}
			calculateBounds(new Object[0]);
			postProcess(new Object[] { world, random, 48, 70 });
		}
	}
}
