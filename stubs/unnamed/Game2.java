// Stand-in for the game's reflective hook table (not rebuilt here): hooks absent unless set active, a call returns the value it is given.
package unnamed;

public final class Game2 {
    public static final Hook config = new Hook();
    public static int reflectedValue;

    private Game2() {
    }

    public static int reflectiveValue(Object[] args) {
        return reflectedValue;
    }

    public static class Hook {
        public boolean active;

        public boolean isActive(Object[] args) {
            return this.active;
        }

        public boolean exists(Object[] args) {
            return this.active;
        }
    }

    public static final Hook quadDataHook = new Hook();
    public static final Hook vertexTransformHook = new Hook();

    public static Object call(Object[] args) {
        return null;
    }

    public static void callVoid(Object[] args) {
    }

    public static final Hook preChannel = new Hook();
    public static final Hook postChannel = new Hook();
}
