// Stand-in for the game's scoreboard objective packet (not rebuilt here): keeps what it was built with.
package unnamed;

public class WatchPacket implements DataHandler {
    public final ChunkPos objective;
    public final int mode;

    public WatchPacket(ChunkPos objective, int mode) {
        this.objective = objective;
        this.mode = mode;
    }

    @Override
    public void readNbt(Object[] args) {
    }

    /**
     * Writes nothing, unlike the game's packet.
     */
    @Override
    public void writeNbt(Object[] args) {
    }

    @Override
    public void reset(Object[] args) {
    }
}
