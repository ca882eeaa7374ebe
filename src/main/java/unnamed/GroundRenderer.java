/*
 * Draws a Mob3 entity as one flat textured square that turns to face the viewer, scaled by the
 * factor given at construction. render casts its first argument to Mob3 and forwards all six
 * arguments to renderGround. renderGround brackets its drawing in a pushed matrix, sizes and turns
 * the square, and emits four vertices through the shared Tessellator. After the matrix is popped
 * it calls the base render. getTexture reaches groundTexture, which returns the block atlas.
 */
package unnamed;

public class GroundRenderer extends BaseRenderer {
    /**
     * Uniform size factor, applied to all three axes before the square is drawn; a factor of 2
     * doubles both its width and its height.
     */
    private float scale;

    public GroundRenderer(RenderManager manager, float factor) {
        super(manager);
        this.scale = factor;
    }

    /**
     * The arguments are, in order, a Mob3, x, y and z as boxed Doubles, then yaw and the partial
     * tick as boxed Floats; any other type throws ClassCastException, and a null number throws
     * NullPointerException on unboxing.
     */
    public void renderGround(Object[] parameters) {
        Mob3 entity = (Mob3) parameters[0];
        double x = (Double) parameters[1];
        double y = (Double) parameters[2];
        double z = (Double) parameters[3];
        float yaw = (Float) parameters[4];
        float partial = (Float) parameters[5];
        GlStateManager.pushMatrix(new Object[0]);
        this.bindEntityTexture(new Object[]{entity});
        GlStateManager.translate(new Object[]{(float) x, (float) y, (float) z});
        // Rescaling of normals stays on only while the scale below is in force, so lighting
        // normals keep unit length and are not stretched with the geometry.
        GlStateManager.enableRescaleNormal(new Object[0]);
        float size = this.scale;
        GlStateManager.scale(new Object[]{size, size, size});
        // The sprite for the item held in ConstantTable is looked up from the current session; its
        // four bounds set the texture corners of the square.
        Pose pose = GameSession.current(new Object[0]).snapshot(new Object[0]).toPose(new Object[0]);
        Item target = ConstantTable.handle117;
        BiomeState state = pose.getBounds(new Object[]{target});
        Tessellator tess = Tessellator.getInstance(new Object[0]);
        VertexBuilder buffer = tess.getBuffer(new Object[0]);
        float u0 = state.getMinU(new Object[0]);
        float u1 = state.getMaxU(new Object[0]);
        float v1 = state.getMaxV(new Object[0]);
        float v0 = state.getMinV(new Object[0]);
        float w = 1.0F;
        float h = 0.5F;
        float vertical = 0.25F;
        // Turning by 180 minus the viewer's yaw about Y, then by the negated viewer pitch about X,
        // points the square's face at the camera.
        float angle = 180.0F - this.renderManager.playerViewY;
        GlStateManager.rotate(new Object[]{angle, 0.0F, 1.0F, 0.0F});
        float pitch = -this.renderManager.playerViewX;
        GlStateManager.rotate(new Object[]{pitch, 1.0F, 0.0F, 0.0F});
        ColorValue layout = VertexFormats.POSITION_TEX_NORMAL;
        // Mode 7 is the OpenGL quads mode, so the four vertices that follow form one quad in the
        // format with position, texture and normal.
        buffer.begin(new Object[]{7, layout});
        // Before scaling, the square spans x from -0.5 to 0.5 and y from -0.25 to 0.75, so it is
        // one unit wide and tall and sits a quarter unit below the origin.
        double leftX = -h;
        double baseY = (double) -vertical;
        double depth = 0.0;
        VertexBuilder vertex = buffer.pos(new Object[]{leftX, baseY, depth});
        vertex = vertex.tex(new Object[]{(double) u0, (double) v0});
        float nx = 0.0F;
        float ny = 1.0F;
        float nz = 0.0F;
        vertex.normal(new Object[]{nx, ny, nz}).endVertex(new Object[0]);
        double rightX = h;
        // The local named depth is reused as a coordinate: here it is the y of the second vertex,
        // -0.25.
        depth = (double) -vertical;
        double zero = 0.0;
        VertexBuilder second = buffer.pos(new Object[]{rightX, depth, zero});
        second = second.tex(new Object[]{(double) u1, (double) v0});
        second.normal(new Object[]{0.0F, 1.0F, 0.0F}).endVertex(new Object[0]);
        double upperY = 0.75;
        // Now depth is 0.5, the x of the third vertex; the line after the next sets leftX to -0.5
        // for the fourth.
        depth = 0.5;
        VertexBuilder third = buffer.pos(new Object[]{depth, upperY, zero});
        third = third.tex(new Object[]{(double) u1, (double) v1});
        third.normal(new Object[]{0.0F, 1.0F, 0.0F}).endVertex(new Object[0]);
        double farZ = 0.0;
        leftX = -depth;
        VertexBuilder fourth = buffer.pos(new Object[]{leftX, upperY, farZ});
        // The texture corners go (u0,v0), (u1,v0), (u1,v1), (u0,v1), matching the lower left,
        // lower right, upper right and upper left corners in turn.
        fourth = fourth.tex(new Object[]{(double) u0, (double) v1});
        fourth.normal(new Object[]{0.0F, 1.0F, 0.0F}).endVertex(new Object[0]);
        tess.draw(new Object[0]);
        GlStateManager.disableRescaleNormal(new Object[0]);
        GlStateManager.popMatrix(new Object[0]);
        // The base render runs only after popMatrix, so the translate, scale and rotations above
        // do not apply to it.
        super.render(new Object[]{entity, x, y, z, yaw, partial});
    }

    protected NamespacedId groundTexture(Object[] parameters) {
        Mob3 entity = (Mob3) parameters[0];
        return Textures.blockAtlas;
    }

    @Override
    public void render(Object[] parameters) {
        Entity3 entity = (Entity3) parameters[0];
        double x = (Double) parameters[1];
        double y = (Double) parameters[2];
        double z = (Double) parameters[3];
        float yaw = (Float) parameters[4];
        float partial = (Float) parameters[5];
        Mob3 mob = (Mob3) entity;
        this.renderGround(new Object[]{mob, x, y, z, yaw, partial});
    }

    @Override
    protected NamespacedId getTexture(Object[] parameters) {
        Mob3 entity = (Mob3) (Entity3) parameters[0];
        return this.groundTexture(new Object[]{entity});
    }
}
