// Stand-in for a static flag the game's code toggles (not rebuilt here): keeps its value.
package unnamed;

public class EntityFlags {
    private static boolean alive;

    public static boolean isAlive() {
        return alive;
    }

    public static void setAlive(boolean value) {
        alive = value;
    }
}
