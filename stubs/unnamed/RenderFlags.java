// Stand-in for a static flag holder of the game's (not rebuilt here).
package unnamed;

public final class RenderFlags {
    private static int[] flags;

    private RenderFlags() {
    }

    public static int[] getFlags() {
        return flags;
    }
}
