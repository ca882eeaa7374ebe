// Stand-in for the game's foliage colour table (not rebuilt here), named BlockMath by its callers: plain colours.
package unnamed;

/**
 * Every colour is 0 here. The game's table gives shades of foliage green.
 */
public class BlockMath {
    public static int getColor(Object... args) {
        return 0;
    }

    public static int getDefaultColor(Object... args) {
        return 0;
    }

    public static int getSpruce(Object... args) {
        return 0;
    }

    public static int getBirch(Object... args) {
        return 0;
    }
}
