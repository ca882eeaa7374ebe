// Stand-in for the game's entity-type registry (not rebuilt here).
package unnamed;

public final class EntityTypes {
    private EntityTypes() {
    }

    public static int getTypeId(Object[] args) {
        return 0;
    }
}
