// Stand-in for the game's world-effect packet (not rebuilt here): keeps what it was built with.
package unnamed;

public class ParticleData implements DataHandler {
    public final int type;
    public final BlockPos pos;
    public final int data;
    public final boolean global;

    public ParticleData(int type, BlockPos pos, int data, boolean global) {
        this.type = type;
        this.pos = pos;
        this.data = data;
        this.global = global;
    }

    /**
     * Empty here; the game's packet reads and writes its fields.
     */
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
