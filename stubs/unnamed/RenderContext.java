// Stand-in for the game's render context (not rebuilt here).
package unnamed;

public class RenderContext {
}
