// Stand-in for the game's category a weighted pool is filed under (not rebuilt here).
package unnamed;

public class Selector {
}
