// Stand-in for the game's sound handler as the right-click screen holds it (not rebuilt here): no sound is played; a missing sound's entry.
package unnamed;

public class Constants {

    public static void check() {
    }

    public static void flowFlags() {
    }

    public static final Choice DEFAULT_CHOICE = new Choice();

    public static int[] getFlags() {
        return null;
    }
}
