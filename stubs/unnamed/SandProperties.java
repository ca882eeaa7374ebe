// Stand-in for the game's sand-coloured slab variant statics (not rebuilt here), named SandProperties by its caller: the variant property and its SAND value.
package unnamed;

public class SandProperties {
    public static final BiomeKey MATERIAL = BiomeKey.create("variant", SandProperties.Material.class);

    public enum Material {
        SAND
    }
}
