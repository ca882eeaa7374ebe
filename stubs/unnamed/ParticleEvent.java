// Stand-in for the game's block-break-progress packet (not rebuilt here): keeps what it was built with.
package unnamed;

public class ParticleEvent implements DataHandler {
    public final int breakerId;
    public final BlockPos pos;
    public final int progress;

    public ParticleEvent(int breakerId, BlockPos pos, int progress) {
        this.breakerId = breakerId;
        this.pos = pos;
        this.progress = progress;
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
