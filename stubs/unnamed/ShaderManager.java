// Stand-in for the game's shader statics (not rebuilt here): shaders are off here, so nothing is switched.
package unnamed;

public final class ShaderManager {
    private ShaderManager() {
    }

    public static void disable(Object[] args) {
    }

    public static void apply(Object[] args) {
    }
}
