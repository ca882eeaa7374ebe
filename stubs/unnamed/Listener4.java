// Stand-in for the game's confirmation callback interface (not rebuilt here).
package unnamed;

public interface Listener4 {
    void onUpdate(Object[] args);
}
