// Stand-in for the game's chunk coordinate pair, also the scoreboard objective here (not rebuilt here).
package unnamed;

public class ChunkPos {
    public final int x;
    public final int z;

    public ChunkPos(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public String describe(Object[] args) {
        return "[" + this.x + ", " + this.z + "]";
    }
}
