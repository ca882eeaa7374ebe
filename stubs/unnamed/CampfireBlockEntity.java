// Stand-in for the game's furnace-like block entity statics (not rebuilt here).
package unnamed;

public final class CampfireBlockEntity {
    private CampfireBlockEntity() {
    }

    public static boolean matches(Object[] args) {
        return false;
    }
}
