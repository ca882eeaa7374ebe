// Stand-in for the game's achievement (not rebuilt here), named Stat by its callers: a statistic.
package unnamed;

public class Stat extends Item2 {
}
