// Stand-in for the game's biome colour and flower noise (not rebuilt here): it answers the value set into it, 0 unless set.
package unnamed;

public class BiomeNoise {
    public double value;

    public double getValue(Object... args) {
        return this.value;
    }
}
