// Stand-in for the game's chat TextColor (not rebuilt here).
package unnamed;

public class TextColor {
}
