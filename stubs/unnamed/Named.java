// Stand-in for the game's named registry entry interface (not rebuilt here).
package unnamed;

public interface Named {
    String getName(Object[] args);
}
