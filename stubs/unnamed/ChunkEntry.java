// Stand-in for the game's map decoration (not rebuilt here): keeps its icon, position and rotation as made.
package unnamed;

public class ChunkEntry {
    private final byte tile;
    private final byte x;
    private final byte y;
    private final byte rotation;

    public ChunkEntry(byte tile, byte x, byte y, byte rotation) {
        this.tile = tile;
        this.x = x;
        this.y = y;
        this.rotation = rotation;
    }

    public byte getTile(Object[] args) {
        return this.tile;
    }

    public byte getWidth(Object[] args) {
        return this.x;
    }

    public byte getHeight(Object[] args) {
        return this.y;
    }

    public byte getRotation(Object[] args) {
        return this.rotation;
    }
}
