/*
 * An animated, camera-facing particle that plays one cell of a 4 by 4 texture sheet per frame over
 * a short random lifetime. The constructor picks a lifetime of 6 to 9 ticks and a random grey
 * shade, and shrinks the quad as the given speed grows. Each tick saves the position for
 * interpolation and advances the age. render maps the age, including the partial tick, to a frame
 * index and texture cell, then builds a quad from the view rotation vectors. Factory unpacks a
 * positional argument array and forwards the world, position, speed and the two velocity values.
 */
package unnamed;

public class SmokeParticle3 extends Particle2 {
    private static final NamespacedId texture;
    private static final ColorValue vertexFormat;
    private int age;
    private int lifetime;
    private TextureManager textureManager;
    private float size;
    private static final long brightness;

    protected SmokeParticle3(TextureManager textureManager, World world, double x, double y, double z, double speed, double velX, double velY) {
        super(world, x, y, z, 0.0, 0.0, 0.0);
        this.textureManager = textureManager;
        // nextInt(4) yields 0 to 3, so the particle lives 6 to 9 ticks.
        lifetime = 6 + this.random.nextInt(4);
        // One random value is shared by all three channels, giving a grey between 0.4 and 1.0.
        particleBlue = particleGreen = particleRed = this.random.nextFloat() * 0.6F + 0.4F;
        // The quad shrinks as speed grows: speed 0.4 gives size 0.8, which render doubles to a
        // half-extent of 1.6.
        size = 1.0F - (float)speed * 0.5F;
    }

    @Override
    public void render(Object[] args) {
        VertexBuilder buffer = (VertexBuilder)args[0];
        Entity3 viewEntity = (Entity3)args[1];
        float partialTicks = (float)args[2];
        float rotX = (float)args[3];
        float rotZ = (float)args[4];
        float rotYZ = (float)args[5];
        float rotXY = (float)args[6];
        float rotXZ = (float)args[7];
        // Spreads 15 frame steps over the lifetime. For example, with lifetime 8, age 4 and
        // partial tick 0.5, 15 * 4.5 / 8 = 8.4375, which truncates to frame 8.
        int i = (int)(15.0F * (age + partialTicks) / lifetime);

        // A frame index past 15 falls outside the 16-cell sheet, so nothing is drawn for it.
        if(i <= 15) {
            textureManager.bindTexture(new Object[]{texture});
            // The column is i % 4 and the row is i / 4; frame 8 gives column 0 and row 2, so u1 =
            // 0 and v1 = 0.5.
            float u1 = (i % 4) / 4.0F;
            // Uses slightly less than a quarter of the sheet, so each quad stays inside its own
            // cell.
            float u2 = u1 + 0.24975F;
            float v1 = (i / 4) / 4.0F;
            float v2 = v1 + 0.24975F;
            float scale = 2.0F * size;
            // Blends the previous and current positions by the partial tick, then subtracts the
            // camera position.
            float x = (float) (prevPosX + (posX - prevPosX) * partialTicks - cameraX);
            float y = (float) (prevPosY + (posY - prevPosY) * partialTicks - cameraY);
            float z = (float) (prevPosZ + (posZ - prevPosZ) * partialTicks - cameraZ);
            float r = 1.0F;
            float g = 1.0F;
            float b = 1.0F;
            RenderState.setColor(new Object[]{r, g, b, 1.0F});
            RenderState.disableLighting(new Object[0]);
            LightingHelper.disableStandardLighting(new Object[0]);
            buffer.begin(new Object[]{7,vertexFormat});
            // The corners are built from the view rotation vectors scaled by scale, so the quad
            // always faces the camera. Each vertex carries the particle's grey colour, a fixed
            // lightmap value and an upward normal.
            buffer.pos(new Object[]{(double)(x - rotX * scale - rotXY * scale),(double)(y - rotZ * scale),(double)(z - rotYZ * scale - rotXZ * scale)}).tex(new Object[]{(double)u2,(double)v2}).color(new Object[]{particleRed,particleGreen,particleBlue,1.0F}).lightmap(new Object[]{0,240}).normal(new Object[]{0.0f,1.0f,0.0f}).endVertex(new Object[0]);
            buffer.pos(new Object[]{(double)(x - rotX * scale + rotXY * scale),(double)(y + rotZ * scale),(double)(z - rotYZ * scale + rotXZ * scale)}).tex(new Object[]{(double)u2,(double)v1}).color(new Object[]{particleRed,particleGreen,particleBlue,1.0F}).lightmap(new Object[]{0,240}).normal(new Object[]{0.0f,1.0f,0.0f}).endVertex(new Object[0]);
            buffer.pos(new Object[]{(double)(x + rotX * scale + rotXY * scale),(double)(y + rotZ * scale),(double)(z + rotYZ * scale + rotXZ * scale)}).tex(new Object[]{(double)u1,(double)v1}).color(new Object[]{particleRed,particleGreen,particleBlue,1.0F}).lightmap(new Object[]{0,240}).normal(new Object[]{0.0f,1.0f,0.0f}).endVertex(new Object[0]);
            buffer.pos(new Object[]{(double)(x + rotX * scale - rotXY * scale),(double)(y - rotZ * scale),(double)(z + rotYZ * scale - rotXZ * scale)}).tex(new Object[]{(double)u1,(double)v2}).color(new Object[]{particleRed,particleGreen,particleBlue,1.0F}).lightmap(new Object[]{0,240}).normal(new Object[]{0.0f,1.0f,0.0f}).endVertex(new Object[0]);
            Tessellator.getInstance(new Object[0]).draw(new Object[0]);
            RenderState.enableLighting(new Object[0]);
        }
    }

    @Override
    public int computeFrame(Object[] args) {
        float partialTicks = (float)args[0];
        // Always returns the same constant from the static block, whatever the partial tick.
        return (int) brightness;
    }

    @Override
    public void tick(Object[] args) {
        // The previous position must be copied before anything else so that render's interpolation
        // covers exactly one tick.
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        this.age++;
        if (age == lifetime) {
            this.remove(new Object[0]);
        }
    }

    @Override
    public int getType(Object[] args) {
        return 3;
    }

    public static class Factory implements EffectFactory {
        @Override
        public Particle2 create(Object... args) {
            // The array must hold these nine values in this order with these boxed types, or a
            // cast throws ClassCastException.
            int id = (int)args[0];
            World world = (World)args[1];
            double x = (double)args[2];
            double y = (double)args[3];
            double z = (double)args[4];
            double speed = (double)args[5];
            double velX = (double)args[6];
            double velY = (double)args[7];
            int[] extraArgs = (int[])args[8];

            return new SmokeParticle3(GameSession.getInstance(new Object[0]).getTextureManager(new Object[0]), world, x, y, z, speed, velX, velY);
        }
    }

    static {
        // brightness is fixed here from a constant expression, while texture and vertexFormat are
        // null.
        long decoded = (long) 0x4AB1173B31C36002L ^ 0xAAC9300931C390F2L;
        texture = null;
        vertexFormat = null;
        brightness = decoded;
    }
}
