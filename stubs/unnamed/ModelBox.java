// Stand-in for the game's model cube (not rebuilt here): keeps its part, texture offset, corner, size, inflation and name; its six faces are the tree's TexturedQuad, laid out on the part's texture as the game's cube lays them (turned over when mirrored), each drawn as the part compiles.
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
    public final TexturedQuad[] quads = new TexturedQuad[6];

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
        float x2 = x + width + delta;
        float y2 = y + height + delta;
        float z2 = z + depth + delta;
        x -= delta;
        y -= delta;
        z -= delta;
        if (mirror) {
            final float swap = x2;
            x2 = x;
            x = swap;
        }
        final Vertex a = new Vertex(new Vec3(x, y, z), 0.0F, 0.0F);
        final Vertex b = new Vertex(new Vec3(x2, y, z), 0.0F, 8.0F);
        final Vertex c = new Vertex(new Vec3(x2, y2, z), 8.0F, 8.0F);
        final Vertex d = new Vertex(new Vec3(x, y2, z), 8.0F, 0.0F);
        final Vertex e = new Vertex(new Vec3(x, y, z2), 0.0F, 0.0F);
        final Vertex f = new Vertex(new Vec3(x2, y, z2), 0.0F, 8.0F);
        final Vertex g = new Vertex(new Vec3(x2, y2, z2), 8.0F, 8.0F);
        final Vertex h = new Vertex(new Vec3(x, y2, z2), 8.0F, 0.0F);
        final float w = part.texWidth;
        final float t = part.texHeight;
        this.quads[0] = new TexturedQuad(new Vertex[]{f, b, c, g}, textureX + depth + width, textureY + depth, textureX + depth + width + depth, textureY + depth + height, w, t);
        this.quads[1] = new TexturedQuad(new Vertex[]{a, e, h, d}, textureX, textureY + depth, textureX + depth, textureY + depth + height, w, t);
        this.quads[2] = new TexturedQuad(new Vertex[]{f, e, a, b}, textureX + depth, textureY, textureX + depth + width, textureY + depth, w, t);
        this.quads[3] = new TexturedQuad(new Vertex[]{c, d, h, g}, textureX + depth + width, textureY + depth, textureX + depth + width + width, textureY, w, t);
        this.quads[4] = new TexturedQuad(new Vertex[]{b, a, d, c}, textureX + depth, textureY + depth, textureX + depth + width, textureY + depth + height, w, t);
        this.quads[5] = new TexturedQuad(new Vertex[]{e, f, g, h}, textureX + depth + width + depth, textureY + depth, textureX + depth + width + depth + width, textureY + depth + height, w, t);
        if (mirror) {
            for (TexturedQuad quad : this.quads) {
                quad.reverse(new Object[0]);
            }
        }
    }

    public ModelBox setTexture(Object[] args) {
        this.name = (String) args[0];
        return this;
    }

    // Arguments: the buffer, the scale.
    public void render(Object[] args) {
        for (TexturedQuad quad : this.quads) {
            quad.render(args);
        }
    }
}
