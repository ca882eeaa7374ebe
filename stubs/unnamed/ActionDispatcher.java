// Stand-in for the game's custom-colour table (not rebuilt here): the colour maps bound to it and its colourisers, which are the tree's delegates.
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class ActionDispatcher {
    public static ColorMap primary;
    public static ColorMap secondary;
    public static ColorMap qnDefault;
    public static ColorMap qnGuarded;
    public static ColorMap reflective;

    public static final Action PINE = new PrimaryDelegate();
    public static final Action BIRCH = new SecondaryDelegate();
    public static final Action GRASS = new QnDefaultDelegate();
    public static final Action FOLIAGE = new QnGuardedDelegate();
    public static final Action WATER = new ReflectiveDelegate();

    private ActionDispatcher() {
    }

    public static Block resolveBlock(Object[] args) {
        return ((IBlockAccess) args[0]).getBlock(new Object[]{args[1]});
    }

    public interface Action {
        int apply(Object[] args) throws IllegalAccessException, InvocationTargetException;

        boolean isUnbound(Object[] args);
    }

    public static class ColorMap {
        public final int color;

        public ColorMap(int color) {
            this.color = color;
        }

        public int apply(Object[] args) {
            return this.color;
        }

        public int invoke(Object[] args) {
            return this.color;
        }
    }

    public static int getOrbColor(Object[] args) {
        return 0;
    }
}
