// Stand-in for the game's network handler type (not rebuilt here).
package unnamed;

public interface Element {
}
