// Stand-in for the game's sand block statics (not rebuilt here): its variant property and the variants.
package unnamed;

public class BlockTypes {
    public static final BiomeKey VARIANT = BiomeKey.create("variant", BlockTypes.SandVariant.class);

    public enum SandVariant {
        SAND,
        RED_SAND
    }
}
