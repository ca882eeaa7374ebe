// Stand-in for the game's block state type (not rebuilt here).
package unnamed;

public interface BlockState {
}
