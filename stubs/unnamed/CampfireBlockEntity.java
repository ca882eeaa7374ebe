// Stand-in for the game's furnace-like block entity (not rebuilt here): keeps its custom name; the recipe check says no.
package unnamed;

public class CampfireBlockEntity extends BlockEntity {
    public String customName;

    public static boolean matches(Object[] args) {
        return false;
    }

    public void setCustomName(Object... args) {
        this.customName = (String) args[0];
    }

    public static boolean isValidInput(Object[] args) {
        return false;
    }
}
