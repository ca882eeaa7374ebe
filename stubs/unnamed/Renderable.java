// Stand-in for the game's command sender (not rebuilt here).
package unnamed;

public class Renderable {
}
