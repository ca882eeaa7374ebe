/*
 * Static motion helpers read Entity3 position fields, and a block check goes through the shared
 * GameSession world. Each helper takes its inputs in an Object[] and casts them, so a wrong
 * element type throws ClassCastException.
 */
package unnamed;

public final class Physics {
    private static final GameSession config;
    public static final double AIR_DRAG = 0.98f;

    static {
        config = GameSession.getInstance(new Object[0]);
    }

    private Physics() {
    }

    public static boolean isClearBelow( Object[] args) {
        double x = (double) args[0],
                y = (double) args[1],
                z = (double) args[2];

        int state = StateTracker.getState();
        boolean bl = !Physics.config.world.isBlocked(new Object[]{new BlockPos(x, y - 1, z)});

        if (Entity3.isFlagged()) {
            StateTracker.setState(state + 1);
        }

        return bl;

    }

    public static double getFallSpeed(Object[] args) {
        var e = (Entity3) args[0];
        double deltaY = getDeltaY(new Object[]{e});
        return applyGravity(new Object[]{deltaY});
    }

    public static double[] getDelta(Object[] args) {
        var e = (Entity3) args[0];
        StateTracker.snapshot();
        double[] motion = {
                e.posX - e.prevPosX,
                e.posY - e.prevPosY,
                e.posZ - e.prevPosZ
        };
        // Each call flips the shared Entity3 flag, which isClearBelow reads to decide whether to
        // bump the StateTracker state.
        Entity3.setFlagged(!Entity3.isFlagged());
        return motion;
    }

    public static double getDeltaY( Object[] args) {
        var e = (Entity3) args[0];
        return e.posY - e.prevPosY;
    }

    public static double applyGravity( Object[] args) {
        var dy = (double) args[0];
        // Gravity is subtracted before drag: a dy of 0 gives (0 - 0.08) * 0.98 = -0.0784. AIR_DRAG
        // is a widened float, so results differ slightly from an exact 0.98.
        return (dy - 0.08) * AIR_DRAG;
    }
}
