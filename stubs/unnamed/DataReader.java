// Stand-in for the game's potion effect (not rebuilt here): id, duration and amplifier.
package unnamed;

public class DataReader {
    public final int id;
    public final int duration;
    public final int amplifier;

    public DataReader(int id, int duration, int amplifier) {
        this.id = id;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    /**
     * Starts false here, where the game's three-argument potion effect shows particles.
     */
    public boolean showParticles;

    public int readLevel(Object[] args) {
        return this.id;
    }

    public int readVariant(Object[] args) {
        return this.amplifier;
    }

    public int readCount(Object[] args) {
        return this.duration;
    }

    public boolean readEnabled(Object[] args) {
        return this.showParticles;
    }
}
