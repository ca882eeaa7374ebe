/*
 * Draws a flat textured sprite as a thin 3D slab. The constructor turns a texel rectangle into UV
 * bounds. render shifts GL to the box offset and picks UV ends by the part's mirror flags.
 * renderBox then emits the two large faces, plus one narrow edge strip per texel column and per
 * texel row. The paired translate calls in render put the matrix back, so renderBox draws at the
 * origin with a size derived from its UV span.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class TexturedBox
{
    private ModelPart modelPart = null;
    private int textureOffsetX = 0;
    private int textureOffsetY = 0;
    private float offsetX = 0.0F;
    private float offsetY = 0.0F;
    private float offsetZ = 0.0F;
    private int width = 0;
    private int height = 0;
    private int depth = 0;
    private float inflate = 0.0F;
    /**
     * Texture-space UV bounds are computed once, in the constructor, so a later change to the
     * part's texture size does not update them.
     */
    private float minU = 0.0F;
    private float minV = 0.0F;
    private float maxU = 0.0F;
    private float maxV = 0.0F;

    public TexturedBox(ModelPart modelPart, int textureOffsetX, int textureOffsetY, float offsetX, float offsetY, float offsetZ, int width, int height, int depth, float inflate)
    {
        this.modelPart = modelPart;
        this.textureOffsetX = textureOffsetX;
        this.textureOffsetY = textureOffsetY;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.inflate = inflate;
        // Each bound is a texel edge divided by the part's texture size, so the box covers texels
        // textureOffsetX to textureOffsetX+width across and textureOffsetY to
        // textureOffsetY+height down.
        minU = textureOffsetX / modelPart.texWidth;
        minV = textureOffsetY / modelPart.texHeight;
        maxU = (textureOffsetX + width) / modelPart.texWidth;
        maxV = (textureOffsetY + height) / modelPart.texHeight;
    }

    /**
     * args[0] must be the Tessellator and args[1] a Float scale; a wrong type or a short array
     * throws ClassCastException or ArrayIndexOutOfBoundsException.
     */
    public void render(Object[] args)
    {
        Tessellator tessellator = (Tessellator)args[0];
        float scale = (Float)args[1];

        float x = offsetX * scale;
        float y = offsetY * scale;
        float z = offsetZ * scale;
        // Moves to the box's scaled offset before drawing; the opposite translate at the end
        // undoes it, but only if renderBox returns normally.
        GlStateManager.translate(new Object[]{Float.valueOf(x), Float.valueOf(y), Float.valueOf(z)});
        float u1 = minU;
        float u2 = maxU;
        float v1 = minV;
        float v2 = maxV;

        // Swapping U ends flips the texture horizontally, and the altMode flag below swaps V ends
        // the same way.
        if (modelPart.mirrored)
        {
            u1 = maxU;
            u2 = minU;
        }

        if (modelPart.altMode)
        {
            v1 = maxV;
            v2 = minV;
        }

        // Texel counts become strip counts: renderBox draws one edge strip per texel column and
        // per texel row.
        int columns = width;
        int rows = height;
        // Only depth is pre-scaled here; the slab's width and height come from the UV span in
        // renderBox, so scale does not change them.
        float scaledDepth = scale * depth;
        float textureWidth = modelPart.texWidth;
        float textureHeight = modelPart.texHeight;
        renderBox(new Object[]{tessellator, Float.valueOf(u1), Float.valueOf(v1), Float.valueOf(u2), Float.valueOf(v2), Integer.valueOf(columns), Integer.valueOf(rows), Float.valueOf(scaledDepth), Float.valueOf(textureWidth), Float.valueOf(textureHeight)});
        GlStateManager.translate(new Object[]{Float.valueOf(-x), Float.valueOf(-y), Float.valueOf(-z)});
    }

    /**
     * args follow the order built in render: tessellator, u1, v1, u2, v2, columns, rows, depth,
     * texture width, texture height.
     */
    public static void renderBox(Object[] args)
    {
        Tessellator tessellator = (Tessellator)args[0];
        float u1 = (Float)args[1];
        float v1 = (Float)args[2];
        float u2 = (Float)args[3];
        float v2 = (Float)args[4];
        int columns = (Integer)args[5];
        int rows = (Integer)args[6];
        float depth = (Float)args[7];
        float textureWidth = (Float)args[8];
        float textureHeight = (Float)args[9];

        ArrayFactory.prepare();
        // Clamps depth to at least 0.000625 so the front and back faces never coincide, even when
        // depth is zero or negative.
        if (depth < 0.000625F)
        {
            depth = 0.000625F;
        }

        float deltaU = u2 - u1;
        float deltaV = v2 - v1;
        // Slab size is the UV span times texture size over 16. For example, deltaU 0.125 on a
        // 64-wide texture gives 0.125 * 4 = 0.5. abs keeps the size positive when mirroring made
        // the span negative.
        double boxWidth = MathHelper.abs(new Object[]{Float.valueOf(deltaU)}) * (textureWidth / 16.0F);
        double boxHeight = MathHelper.abs(new Object[]{Float.valueOf(deltaV)}) * (textureHeight / 16.0F);
        VertexBuilder buffer = tessellator.getBuffer(new Object[0]);
        // The normal is set as GL state before each batch, since vertices carry only position and
        // UV, so every face direction needs its own begin/draw pair.
        GL11.glNormal3f(0.0F, 0.0F, -1.0F);
        // Mode 7 is GL_QUADS: every four vertices form one quad.
        buffer.begin(new Object[]{Integer.valueOf(7), Colors.DEFAULT});
        // The front face lies at z=0 and faces -Z; the back face below lists the same corners in
        // reverse winding so it faces +Z.
        buffer.pos(new Object[]{Double.valueOf(0.0D), Double.valueOf(boxHeight), Double.valueOf(0.0D)}).tex(new Object[]{Double.valueOf(u1), Double.valueOf(v2)}).endVertex(new Object[0]);
        buffer.pos(new Object[]{Double.valueOf(boxWidth), Double.valueOf(boxHeight), Double.valueOf(0.0D)}).tex(new Object[]{Double.valueOf(u2), Double.valueOf(v2)}).endVertex(new Object[0]);
        buffer.pos(new Object[]{Double.valueOf(boxWidth), Double.valueOf(0.0D), Double.valueOf(0.0D)}).tex(new Object[]{Double.valueOf(u2), Double.valueOf(v1)}).endVertex(new Object[0]);
        buffer.pos(new Object[]{Double.valueOf(0.0D), Double.valueOf(0.0D), Double.valueOf(0.0D)}).tex(new Object[]{Double.valueOf(u1), Double.valueOf(v1)}).endVertex(new Object[0]);
        tessellator.draw(new Object[0]);
        GL11.glNormal3f(0.0F, 0.0F, 1.0F);
        buffer.begin(new Object[]{Integer.valueOf(7), Colors.DEFAULT});
        buffer.pos(new Object[]{Double.valueOf(0.0D), Double.valueOf(0.0D), Double.valueOf(depth)}).tex(new Object[]{Double.valueOf(u1), Double.valueOf(v1)}).endVertex(new Object[0]);
        buffer.pos(new Object[]{Double.valueOf(boxWidth), Double.valueOf(0.0D), Double.valueOf(depth)}).tex(new Object[]{Double.valueOf(u2), Double.valueOf(v1)}).endVertex(new Object[0]);
        buffer.pos(new Object[]{Double.valueOf(boxWidth), Double.valueOf(boxHeight), Double.valueOf(depth)}).tex(new Object[]{Double.valueOf(u2), Double.valueOf(v2)}).endVertex(new Object[0]);
        buffer.pos(new Object[]{Double.valueOf(0.0D), Double.valueOf(boxHeight), Double.valueOf(depth)}).tex(new Object[]{Double.valueOf(u1), Double.valueOf(v2)}).endVertex(new Object[0]);
        tessellator.draw(new Object[0]);
        // Adds half a texel in UV to each strip's u or v so the strip samples the centre of its
        // texel, not its edge. With zero columns or rows this float division gives no exception,
        // and the loops then emit nothing.
        float halfColumnU = 0.5F * deltaU / columns;
        float halfRowV = 0.5F * deltaV / rows;
        GL11.glNormal3f(-1.0F, 0.0F, 0.0F);
        buffer.begin(new Object[]{Integer.valueOf(7), Colors.DEFAULT});

        int column = 0;
        while (column < columns)
        {
            // Example with columns 16: column 3 gives fraction 0.1875 and u = u1 + deltaU * (3/16
            // + 1/32), the middle of texel column 3. That strip is drawn at x = 0.1875 * boxWidth
            // across the full height and depth.
            float fraction = (float)column / columns;
            float u = u1 + deltaU * fraction + halfColumnU;
            buffer.pos(new Object[]{Double.valueOf(fraction * boxWidth), Double.valueOf(boxHeight), Double.valueOf(depth)}).tex(new Object[]{Double.valueOf(u), Double.valueOf(v2)}).endVertex(new Object[0]);
            buffer.pos(new Object[]{Double.valueOf(fraction * boxWidth), Double.valueOf(boxHeight), Double.valueOf(0.0D)}).tex(new Object[]{Double.valueOf(u), Double.valueOf(v2)}).endVertex(new Object[0]);
            buffer.pos(new Object[]{Double.valueOf(fraction * boxWidth), Double.valueOf(0.0D), Double.valueOf(0.0D)}).tex(new Object[]{Double.valueOf(u), Double.valueOf(v1)}).endVertex(new Object[0]);
            buffer.pos(new Object[]{Double.valueOf(fraction * boxWidth), Double.valueOf(0.0D), Double.valueOf(depth)}).tex(new Object[]{Double.valueOf(u), Double.valueOf(v1)}).endVertex(new Object[0]);
            ++column;
            Entity3.setActive(!Entity3.isActive());
        }

        tessellator.draw(new Object[0]);
        GL11.glNormal3f(1.0F, 0.0F, 0.0F);
        buffer.begin(new Object[]{Integer.valueOf(7), Colors.DEFAULT});

        int rightColumn = 0;
        while (rightColumn < columns)
        {
            float fraction = (float)rightColumn / columns;
            float u = u1 + deltaU * fraction + halfColumnU;
            // Right-facing strips sit on each column's right edge, so the last one lands at x =
            // boxWidth; they reuse the same centre u as the left-facing strips.
            float nextFraction = fraction + 1.0F / columns;
            buffer.pos(new Object[]{Double.valueOf(nextFraction * boxWidth), Double.valueOf(0.0D), Double.valueOf(depth)}).tex(new Object[]{Double.valueOf(u), Double.valueOf(v1)}).endVertex(new Object[0]);
            buffer.pos(new Object[]{Double.valueOf(nextFraction * boxWidth), Double.valueOf(0.0D), Double.valueOf(0.0D)}).tex(new Object[]{Double.valueOf(u), Double.valueOf(v1)}).endVertex(new Object[0]);
            buffer.pos(new Object[]{Double.valueOf(nextFraction * boxWidth), Double.valueOf(boxHeight), Double.valueOf(0.0D)}).tex(new Object[]{Double.valueOf(u), Double.valueOf(v2)}).endVertex(new Object[0]);
            buffer.pos(new Object[]{Double.valueOf(nextFraction * boxWidth), Double.valueOf(boxHeight), Double.valueOf(depth)}).tex(new Object[]{Double.valueOf(u), Double.valueOf(v2)}).endVertex(new Object[0]);
            ++rightColumn;
        }

        tessellator.draw(new Object[0]);
        GL11.glNormal3f(0.0F, 1.0F, 0.0F);
        buffer.begin(new Object[]{Integer.valueOf(7), Colors.DEFAULT});

        int row = 0;
        while (row < rows)
        {
            float fraction = (float)row / rows;
            float v = v1 + deltaV * fraction + halfRowV;
            // Strips facing +Y go on each row's far edge, at nextFraction * boxHeight, and sample
            // that row's centre v across the full width.
            float nextFraction = fraction + 1.0F / rows;
            buffer.pos(new Object[]{Double.valueOf(0.0D), Double.valueOf(nextFraction * boxHeight), Double.valueOf(depth)}).tex(new Object[]{Double.valueOf(u1), Double.valueOf(v)}).endVertex(new Object[0]);
            buffer.pos(new Object[]{Double.valueOf(boxWidth), Double.valueOf(nextFraction * boxHeight), Double.valueOf(depth)}).tex(new Object[]{Double.valueOf(u2), Double.valueOf(v)}).endVertex(new Object[0]);
            buffer.pos(new Object[]{Double.valueOf(boxWidth), Double.valueOf(nextFraction * boxHeight), Double.valueOf(0.0D)}).tex(new Object[]{Double.valueOf(u2), Double.valueOf(v)}).endVertex(new Object[0]);
            buffer.pos(new Object[]{Double.valueOf(0.0D), Double.valueOf(nextFraction * boxHeight), Double.valueOf(0.0D)}).tex(new Object[]{Double.valueOf(u1), Double.valueOf(v)}).endVertex(new Object[0]);
            ++row;
        }

        tessellator.draw(new Object[0]);
        GL11.glNormal3f(0.0F, -1.0F, 0.0F);
        buffer.begin(new Object[]{Integer.valueOf(7), Colors.DEFAULT});

        int bottomRow = 0;
        while (bottomRow < rows)
        {
            // Strips facing -Y go on each row's near edge, starting at y = 0, matching the
            // left/right split used for columns.
            float fraction = (float)bottomRow / rows;
            float v = v1 + deltaV * fraction + halfRowV;
            buffer.pos(new Object[]{Double.valueOf(boxWidth), Double.valueOf(fraction * boxHeight), Double.valueOf(depth)}).tex(new Object[]{Double.valueOf(u2), Double.valueOf(v)}).endVertex(new Object[0]);
            buffer.pos(new Object[]{Double.valueOf(0.0D), Double.valueOf(fraction * boxHeight), Double.valueOf(depth)}).tex(new Object[]{Double.valueOf(u1), Double.valueOf(v)}).endVertex(new Object[0]);
            buffer.pos(new Object[]{Double.valueOf(0.0D), Double.valueOf(fraction * boxHeight), Double.valueOf(0.0D)}).tex(new Object[]{Double.valueOf(u1), Double.valueOf(v)}).endVertex(new Object[0]);
            buffer.pos(new Object[]{Double.valueOf(boxWidth), Double.valueOf(fraction * boxHeight), Double.valueOf(0.0D)}).tex(new Object[]{Double.valueOf(u2), Double.valueOf(v)}).endVertex(new Object[0]);
            ++bottomRow;
        }

        // Flushes the last batch; each begin above is matched by exactly one draw.
        tessellator.draw(new Object[0]);
    }
}
