// Stand-in for the game's render manager (not rebuilt here): passed to screens and renderers.
package unnamed;

public class GameContext {
}
