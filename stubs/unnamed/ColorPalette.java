// Stand-in for the game's map colour table (not rebuilt here): the 64 entries, each giving back the colour it holds.
package unnamed;

public class ColorPalette {
    public static final ColorPalette[] items = new ColorPalette[64];
    public final int color;

    public ColorPalette(int index, int color) {
        this.color = color;
        items[index] = this;
    }

    public int getColor(Object[] args) {
        return this.color;
    }
}
