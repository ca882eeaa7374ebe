// Stand-in for the game's static entity helper (not rebuilt here).
package unnamed;

public final class EntityStore {
    private EntityStore() {
    }

    public static Entity3[] getAll() {
        return null;
    }
}
