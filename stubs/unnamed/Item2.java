// Stand-in for the game's statistic (not rebuilt here).
package unnamed;

public class Item2 {
}
