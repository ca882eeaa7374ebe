// Stand-in for the game's model cube (not rebuilt here): keeps its part, texture offset, corner, size, inflation and name; draws nothing.
package unnamed;

public class ModelBox {
    public final ModelPart part;
    public final int textureX;
    public final int textureY;
    public final float x;
    public final float y;
    public final float z;
    public final int width;
    public final int height;
    public final int depth;
    public final float delta;
    public final boolean mirror;
    public String name;

    public ModelBox(ModelPart part, int textureX, int textureY, float x, float y, float z, int width, int height, int depth, float delta) {
        this(part, textureX, textureY, x, y, z, width, height, depth, delta, part.mirrored);
    }

    public ModelBox(ModelPart part, int textureX, int textureY, float x, float y, float z, int width, int height, int depth, float delta, boolean mirror) {
        this.part = part;
        this.textureX = textureX;
        this.textureY = textureY;
        this.x = x;
        this.y = y;
        this.z = z;
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.delta = delta;
        this.mirror = mirror;
    }

    public ModelBox setTexture(Object[] args) {
        this.name = (String) args[0];
        return this;
    }

    public void render(Object[] args) {
    }
}
