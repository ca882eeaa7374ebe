// Stand-in for the game's score-update packet (not rebuilt here): keeps what it was built with.
package unnamed;

public class Packet2 implements DataHandler {
    public Chunk score;
    public String name;
    public ChunkPos objective;

    public Packet2(Chunk score) {
        this.score = score;
    }

    public Packet2(String name) {
        this.name = name;
    }

    public Packet2(String name, ChunkPos objective) {
        this.name = name;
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
