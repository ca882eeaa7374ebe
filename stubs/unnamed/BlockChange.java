// Stand-in for the game's scoreboard display-slot packet (not rebuilt here): keeps what it was built with.
package unnamed;

public class BlockChange implements DataHandler {
    public final int slot;
    public final ChunkPos objective;

    public BlockChange(int slot, ChunkPos objective) {
        this.slot = slot;
        this.objective = objective;
    }

    @Override
    public void readNbt(Object[] args) {
    }

    @Override
    public void writeNbt(Object[] args) {
    }

    @Override
    public void reset(Object[] args) {
    }
}
