// Stand-in for the game's texture atlas sprite (not rebuilt here): its texture coordinates.
package unnamed;

public class BiomeState {
    public float minU;
    public float maxU;
    public float minV;
    public float maxV;

    public float getMinU(Object[] args) {
        return this.minU;
    }

    public float getMaxU(Object[] args) {
        return this.maxU;
    }

    public float getMinV(Object[] args) {
        return this.minV;
    }

    public float getMaxV(Object[] args) {
        return this.maxV;
    }

    // The point u (or v) sixteenths of the way across the sprite.
    public float getInterpolatedU(Object[] args) {
        return this.minU + (this.maxU - this.minU) * ((Number) args[0]).floatValue() / 16.0F;
    }

    public float getInterpolatedV(Object[] args) {
        return this.minV + (this.maxV - this.minV) * ((Number) args[0]).floatValue() / 16.0F;
    }

    public String name;
    public final java.util.List<int[][]> frames = new java.util.ArrayList<>();
    protected int angularVelocity;
    protected int originX;
    protected int originY;
    protected int originZ;
    protected int mode;

    public BiomeState() {
    }

    public BiomeState(String name) {
        this.name = name;
    }

    public void update(Object[] args) {
    }
}
