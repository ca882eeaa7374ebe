// Stand-in for the game's foliage colouriser (not rebuilt here): the pine and birch colours it is given.
package unnamed;

public final class Trees {
    public static int primaryColor;
    public static int secondaryColor;

    private Trees() {
    }

    public static int primaryFallback(Object[] args) {
        return primaryColor;
    }

    public static int secondaryFallback(Object[] args) {
        return secondaryColor;
    }
}
