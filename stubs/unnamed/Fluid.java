// Stand-in for the game's liquid helper (not rebuilt here): no flow of its own.
package unnamed;

public class Fluid {
    public Vec3 getFlowVector(Object... args) {
        // Always zero here; the game derives flow from neighbouring liquid levels.
        return new Vec3(0.0D, 0.0D, 0.0D);
    }
}
