// Stand-in for the game's tall grass block properties (not rebuilt here): the kind property and its kinds.
package unnamed;

public class BlockSetter {
    public static final BiomeKey KIND = BiomeKey.create("type", BlockSetter.Kind.class);

    public enum Kind {
        DEAD_BUSH,
        GRASS,
        FERN
    }
}
