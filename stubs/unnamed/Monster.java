// Stand-in for the game's monster marker type (not rebuilt here).
package unnamed;

public interface Monster {
}
