// Stand-in for the game's default vertex formats (not rebuilt here): the format values callers name.
package unnamed;

public final class DefaultFormats {
    public static final ColorValue POSITION_TEX_NORMAL = new ColorValue();
    public static final ColorValue PARTICLE_POSITION_TEX_COLOR_LMAP = new ColorValue(28, -1, 12);

    private DefaultFormats() {
    }
}
