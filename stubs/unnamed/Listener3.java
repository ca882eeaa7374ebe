// Stand-in for the game's scoreboard save-data listener (not rebuilt here).
package unnamed;

public interface Listener3 {
    void onChanged(Object[] args);
}
