// Stand-in for the game's sound packet (not rebuilt here): keeps what it was built with.
package unnamed;

public class LabelData implements DataHandler {
    public final String name;
    public final double x;
    public final double y;
    public final double z;
    public final float volume;
    public final float pitch;

    public LabelData(String name, double x, double y, double z, float volume, float pitch) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
        this.volume = volume;
        this.pitch = pitch;
    }

    /**
     * Reads and writes nothing, unlike the game's packet.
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
