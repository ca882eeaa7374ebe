// Stand-in for the game's flat generator options (not rebuilt here): parsed from a string; the biome id is a plain default.
package unnamed;

public class GeneratorOptions {
    public static GeneratorOptions parse(Object... args) {
        // The string is ignored and every call gives the same options; the game's parse reads the
        // layers from it.
        return new GeneratorOptions();
    }

    public int getBlockId(Object... args) {
        return 0;
    }
}
