// Stand-in for the game's ranged-attack mob interface (not rebuilt here).
package unnamed;

public interface RangedAttacker {
    void attackTarget(Object[] args);
}
