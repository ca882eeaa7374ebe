// Stand-in for the game's multi-part entity owner interface (not rebuilt here).
package unnamed;

public interface Damageable {
    World getWorld(Object[] args);

    boolean attackFromPart(Object[] args);
}
