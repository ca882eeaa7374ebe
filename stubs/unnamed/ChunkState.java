// Stand-in for the game's map data (not rebuilt here): its id, its colour bytes and its decorations, as set.
package unnamed;

public class ChunkState {
    public String id;
    public byte[] blockIds = new byte[16384];
    public java.util.Map<String, ChunkEntry> entities = new java.util.LinkedHashMap<>();

    public ChunkState(String id) {
        this.id = id;
    }
}
