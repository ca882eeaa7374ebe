// Stand-in for the game's piston extension block (not rebuilt here): the piston types and the facing by metadata.
package unnamed;

public class PistonExtension {
    public static Direction getFacing(Object... args) {
        final int index = (Integer) args[0] & 7;
        return index > 5 ? null : Direction.byIndex(index);
    }

    public enum PistonType {
        DEFAULT,
        STICKY
    }
}
