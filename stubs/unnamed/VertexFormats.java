// Stand-in for the game's shader-pack vertex formats (not rebuilt here): the format values callers name.
package unnamed;

public final class VertexFormats {
    public static final ColorValue POSITION_TEX_NORMAL = new ColorValue();

    private VertexFormats() {
    }
}
