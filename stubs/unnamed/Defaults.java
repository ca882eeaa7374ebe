// Stand-in for the game's item camera transforms (not rebuilt here): the default set.
package unnamed;

public class Defaults {
    public static final Defaults DEFAULT = new Defaults();

    // The item camera transform types.
    public enum DisplayContext {
        GROUND
    }

    // The item camera transform types a held item is drawn with.
    public enum Perspective {
        THIRD_PERSON
    }
}
