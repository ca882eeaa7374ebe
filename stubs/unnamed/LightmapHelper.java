// Stand-in for the game's lightmap statics (not rebuilt here): no GL context, so nothing is set.
package unnamed;

public final class LightmapHelper {
    public static int lightmapUnit;

    private LightmapHelper() {
    }

    public static void setLightmapCoords(Object[] args) {
    }
}
