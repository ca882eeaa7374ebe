// Stand-in for the game's world-event listener type (not rebuilt here).
package unnamed;

/**
 * Callback signatures only; every argument arrives as an untyped object array.
 */
public interface EffectListener {
    void configureParticle(Object... args);

    void detachTile(Object[] args);

    void attachTile(Object[] args);

    void addLabel(Object[] args);

    void addLabelToScene(Object[] args);

    void configureLabel(Object[] args);

    void untrackPosition(Object[] args);

    void onPositionUpdate(Object[] args);

    void onLabelUpdate(Object[] args);

    void spawnParticles(Object[] args);

    void spawnSmoke(Object[] args);

    void alertNearbyParticles(Object[] args);
}
