/*
 * Walks a sequence of grid cells from a VoxelLineIterator and looks up the matching chunk in a
 * ChunkGrid for each one. Each step scales the cell coordinates to block coordinates in one reused
 * BlockNode, then passes that node to getChunkAt. hasNext simply defers to the line iterator.
 */
package unnamed;

import java.util.Iterator;

public class FrameIterator implements Iterator {
	private ChunkGrid renderer;
	private VoxelLineIterator tiles;
	private BlockNode position;
	private static final String decodedText;

	static {
		char[] chars = "".toCharArray();
		int index = 0;
		// a string of one character is decoded before its length is checked
		boolean checkLength = chars.length != 1;
		// Each character is XORed with a value picked by its index modulo 7, so the cycle of masks
		// repeats every seven characters.
		while (true) {
			if (checkLength && index >= chars.length) {
				break;
			}
			checkLength = true;
			int mask;
			switch (index % 7) {
				case 0:
					mask = 38;
					break;
				case 1:
					mask = 7;
					break;
				case 2:
					mask = 115;
					break;
				case 3:
					mask = 44;
					break;
				case 4:
					mask = 15;
					break;
				case 5:
					mask = 84;
					break;
				default:
					mask = 81;
					break;
			}
			chars[index] = (char) (chars[index] ^ (50 ^ mask));
			index++;
		}
		decodedText = new String(chars).intern();
	}

	public FrameIterator(ChunkGrid renderer, BlockPos from, BlockPos to, int rangeStart, int rangeEnd) {
		this.position = new BlockNode(0, 0, 0);
		this.renderer = renderer;
		this.tiles = new VoxelLineIterator(from, to, rangeStart, rangeEnd);
	}

	@Override
	public boolean hasNext() {
		return this.tiles.hasNext();
	}

	public DebugFlags nextFrame(Object[] args) {
		BlockPos tile = this.tiles.nextVoxel(new Object[0]);
		// Shifting left by 4 multiplies by 16, so cell (2, -1, 3) becomes block position (32, -16,
		// 48); the same node is overwritten on every call.
		this.position.setPosition(new Object[]{tile.getX(new Object[0]) << 4, tile.getY(new Object[0]) << 4, tile.getZ(new Object[0]) << 4});
		return this.renderer.getChunkAt(new Object[]{this.position});
	}

	@Override
	public void remove() {
		// Removal is unsupported, so callers can only read forward through the sequence.
		throw new RuntimeException("Not implemented");
	}

	@Override
	public Object next() {
		return this.nextFrame(new Object[0]);
	}
}
