// Stand-in for the game's chat component type (not rebuilt here).
package unnamed;

public interface Component {
}
