// Stand-in for the game's standard item lighting switch (not rebuilt here): touches no GL.
package unnamed;

public final class LightingHelper {
    private LightingHelper() {
    }

    public static void disableStandardLighting(Object[] args) {
    }
}
