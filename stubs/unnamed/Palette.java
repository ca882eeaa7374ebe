// Stand-in for the game's int-array NBT tag (not rebuilt here): keeps its ints.
package unnamed;

public class Palette {
    private final int[] values;

    public Palette(int[] values) {
        this.values = values;
    }

    public int[] getIntArray(Object... args) {
        return this.values;
    }
}
