// Stand-in for the game's container helper (not rebuilt here): the comparator signal of an inventory is 0.
package unnamed;

public class ContainerUtil {
    public static int calcSignal(Object... args) {
        // Always 0 here; the game's signal grows with how full the inventory is.
        return 0;
    }
}
