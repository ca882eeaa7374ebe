// Stand-in for the game's grass colour table (not rebuilt here): the colour is 0.
package unnamed;

public class MathHelper2 {
    public static int roundInt(Object... args) {
        return 0;
    }
}
