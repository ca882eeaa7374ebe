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
}
