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
}
