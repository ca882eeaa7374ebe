// Stand-in for the game's shader-pack vertex formats (not rebuilt here): the format values callers name.
package unnamed;

public final class VertexFormats {
    public static final ColorValue POSITION_TEX_NORMAL = new ColorValue();
    public static final ColorValue POSITION_TEX_COLOR_NORMAL = new ColorValue(28, 24, 12);
    public static final ColorValue POSITION_COLOR = new ColorValue(16, -1, -1);
    public static final ColorValue POSITION_TEX = new ColorValue(20, -1, 12);
    public static final ColorValue POSITION_TEX_COLOR = new ColorValue(24, -1, 12);

    private VertexFormats() {
    }
}
