// Stand-in for the game's class-name mapper (not rebuilt here): names stay as given.
package unnamed;

public final class NameMapper {
    private NameMapper() {
    }

    public static String map(String name) {
        return name;
    }
}
