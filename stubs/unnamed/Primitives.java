// Stand-in for the game's GUI drawing base (not rebuilt here): rectangles are drawn through GL, nothing here.
package unnamed;

public class Primitives {
    public static boolean isInitialized() {
        return false;
    }

    public static boolean checkState() {
        return false;
    }

    public static void drawRect(Object[] args) {
    }
}
