// Stand-in for the game's render-chunk factory (not rebuilt here): makes a render chunk for a grid slot.
package unnamed;

public interface ChunkFactory {
    DebugFlags create(Object[] args);
}
