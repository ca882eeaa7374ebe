// Stand-in for the game's grass colour table (not rebuilt here): keeps the colour map it is given; the colour is 0.
package unnamed;

public class MathHelper2 {
    public static int roundInt(Object... args) {
        return 0;
    }

    public static int[] colors = new int[0];

    public static void process(Object[] args) {
        colors = (int[]) args[0];
    }
}
