/*
 * A short-lived, stationary particle that draws a flat, horizontal, fading square at its position
 * and removes itself after a fixed number of ticks. The constructor zeroes all motion and sets the
 * lifetime from the static maxAge. Each tick advances the age. render derives a fade from age plus
 * the partial tick and tints the square with the world brightness at the particle's block. Factory
 * builds instances from a positional argument array, passing on only the world and position
 * together with the session's texture manager.
 */
package unnamed;

public class FlashParticle extends Particle2 {
    private static final NamespacedId texture;
    private int age;
    private int lifetime;
    private TextureManager textureManager;
    private static final long maxAge;

    protected FlashParticle(TextureManager textureManager, World world, double x, double y, double z) {
        super(world, x, y, z, 0.0, 0.0, 0.0);
        this.textureManager = textureManager;
        motionX = 0.0;
        motionY = 0.0;
        motionZ = 0.0;
        // Truncated to int; tick removes the particle once age equals this value exactly.
        lifetime = (int) maxAge;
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
        float progress = (age + partialTicks) / lifetime;
        // Quadratic fade that stays clamped at full strength until progress passes about 0.707: at
        // progress 0.5 it gives 1.5, which clamps to 1, and at 0.9 it gives 0.38.
        float alpha = 2.0F - progress * progress * 2.0F;
        if(alpha > 1.0F) {
            alpha = 1.0F;
        }
        // Caps peak opacity at 0.2, so the example above ends up at 0.2 and 0.076.
        alpha *= 0.2F;
        RenderState.disableLighting(new Object[0]);
        float halfSize = 0.125F;
        // Camera-relative position taken from the current tick only, with no interpolation from
        // the previous position.
        float x = (float) (posX - cameraX);
        float y = (float) (posY - cameraY);
        float z = (float) (posZ - cameraZ);
        // One brightness sample at the particle's block is used for all of r, g and b on every
        // vertex.
        float br = this.world.getBrightness(new Object[]{new BlockPos(this)});
        textureManager.bindTexture(new Object[]{texture});
        RenderState.enableBlend(new Object[0]);
        RenderState.blendFunc(new Object[]{770, 771});
        buffer.begin(new Object[]{7,Colors.POSITION_TEX_COLOR});
        // Every corner shares the same y, so the quad lies flat: a 0.25-wide square centred on x
        // and z, with each corner mapped to one corner of the texture.
        buffer.pos(new Object[]{(double)(x - halfSize),(double)y,(double)(z + halfSize)}).tex(new Object[]{0.0,1.0}).color(new Object[]{br,br,br,alpha}).endVertex(new Object[0]);
        buffer.pos(new Object[]{(double)(x + halfSize),(double)y,(double)(z + halfSize)}).tex(new Object[]{1.0,1.0}).color(new Object[]{br,br,br,alpha}).endVertex(new Object[0]);
        buffer.pos(new Object[]{(double)(x + halfSize),(double)y,(double)(z - halfSize)}).tex(new Object[]{1.0,0.0}).color(new Object[]{br,br,br,alpha}).endVertex(new Object[0]);
        buffer.pos(new Object[]{(double)(x - halfSize),(double)y,(double)(z - halfSize)}).tex(new Object[]{0.0,0.0}).color(new Object[]{br,br,br,alpha}).endVertex(new Object[0]);
        Tessellator.getInstance(new Object[0]).draw(new Object[0]);
        RenderState.disableBlend(new Object[0]);
        RenderState.enableLighting(new Object[0]);
    }

    @Override
    public void tick(Object[] args) {
        age++;
        // Equality test, so the particle is removed on exactly the tick where age reaches
        // lifetime.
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

            return new FlashParticle(GameSession.getInstance(new Object[0]).getTextureManager(new Object[0]), world, x, y, z);
        }

    }

    static {
        // maxAge is fixed here from a constant expression, and texture is null.
        long decoded = (long) 0x40FD1188C0824DCCL ^ 0x5FB857B9C0824D04L;
        texture = null;
        maxAge = decoded;
    }
}
