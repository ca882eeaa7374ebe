// Stand-in for the game's block property holder (the facing property) (not rebuilt here).
package unnamed;

public final class PropertyHolder {
    public static final Object FACING = new Object();

    private PropertyHolder() {
    }
}
