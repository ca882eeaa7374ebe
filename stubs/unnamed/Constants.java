// Stand-in for the game's sound handler as the right-click screen holds it (not rebuilt here): no sound is played.
package unnamed;

public class Constants {

    public static void check() {
    }

    public static void flowFlags() {
    }
}
