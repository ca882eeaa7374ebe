// Stand-in for the game's growable (not rebuilt here).
package unnamed;

public interface Grower {
    default boolean canGrowNow(Object[] args) {
        return false;
    }
}
