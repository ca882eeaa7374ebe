// Stand-in for the game's stone block statics (not rebuilt here): its variant property and the variants.
package unnamed;

public class OreType {
    public static final BiomeKey VARIANT = BiomeKey.create("variant", OreType.OreVariant.class);

    public enum OreVariant {
        STONE,
        GRANITE,
        DIORITE,
        ANDESITE
    }
}
