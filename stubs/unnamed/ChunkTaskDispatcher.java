// Stand-in for the game's chunk render dispatcher (not rebuilt here): the tasks queued on it; a finished task is taken off by the tree's ChunkTaskRemover.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChunkTaskDispatcher {
    private final List<ChunkTask> pending = new ArrayList<>();

    static List<ChunkTask> _access$000(ChunkTaskDispatcher dispatcher) {
        return dispatcher.pending;
    }

    public void queue(Object[] args) {
        this.pending.add((ChunkTask) args[0]);
    }

    // The game runs the remover when the task's future completes.
    public void complete(Object[] args) {
        new ChunkTaskRemover(this, (ChunkTask) args[0]).run();
    }

    public int pendingCount(Object[] args) {
        return this.pending.size();
    }
}
