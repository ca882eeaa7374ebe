// Stand-in for the game's list icon helper (not rebuilt here).
package unnamed;

public class GlWrapper {
    public static final GlWrapper instance = new GlWrapper();
}
