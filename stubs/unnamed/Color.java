// Stand-in for the game's map color returned by ColoredPaneBlock.getItemColor (not rebuilt here).
package unnamed;

public class Color {
}
