// Stand-in for the game's shader switch (not rebuilt here): shaders are off.
package unnamed;

public final class ShaderState {
    private ShaderState() {
    }

    public static boolean isActive(Object[] args) {
        return false;
    }
}
