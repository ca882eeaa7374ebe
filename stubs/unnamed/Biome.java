// Stand-in for the game's creative tabs (not rebuilt here): one plain tab per name.
package unnamed;

/**
 * Each tab here holds no label, index or icon, unlike the game's creative tabs, which carry all
 * three.
 */
public class Biome {
    public static final Biome COMBAT = new Biome();
    public static final Biome COMMON = new Biome();
    public static final Biome DECORATIONS = new Biome();
    public static final Biome DEFAULT = new Biome();
    public static final Biome DYED = new Biome();
    public static final Biome FOOD = new Biome();
    public static final Biome GLASS = new Biome();
    public static final Biome GRASS = new Biome();
    public static final Biome MISC = new Biome();
    public static final Biome PLANTS = new Biome();
    public static final Biome PRIMARY = new Biome();
    public static final Biome TOOLS = new Biome();
    public static final Biome TRANSPORT = new Biome();
    public static final Biome TRANSPORTATION = new Biome();
    public static final Biome WALL_MOUNTED = new Biome();
    public static final Biome FENCE = new Biome();
    public static final Biome PANE = new Biome();
    public static final Biome FOREST = new Biome();
    public static final Biome TRANSPARENT = new Biome();
    public static final Biome standard = new Biome();
    public static final Biome BUILDING_BLOCKS = new Biome();
}
