// Stand-in for the game's holder of the compiled-chunk listener type (not rebuilt here).
package unnamed;

public final class Hooks {
    private Hooks() {
    }

    public interface Callback {
    }
}
