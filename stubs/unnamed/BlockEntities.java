// Stand-in for the game's inventory helper (not rebuilt here): dropping a container's items does nothing.
package unnamed;

public class BlockEntities {
    public static void register(Object... args) {
    }

    public static void clear(Object... args) {
    }
}
