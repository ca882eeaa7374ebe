// Stand-in for the game's chunk render task (not rebuilt here): the render chunk it is for.
package unnamed;

public class ChunkTask {
    public final DebugFlags renderChunk;

    public ChunkTask(DebugFlags renderChunk) {
        this.renderChunk = renderChunk;
    }
}
