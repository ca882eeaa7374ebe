// Stand-in for the game's world info (not rebuilt here): the world type and generator options it is given.
package unnamed;

public class WorldInfo {
    public GenType genType = GenType.DEFAULT;
    public String generatorOptions = "";

    public GenType getGenType(Object... args) {
        return this.genType;
    }

    public String getGeneratorOptions(Object... args) {
        return this.generatorOptions;
    }
}
