/*
 * Draws a small camera-facing textured quad at a mob's position. When the mob has an angler, it
 * also draws a black line that sags from the mob to the angler's hand. The quad is built in its
 * own push/pop block. The line is then built in camera-relative coordinates from interpolated
 * positions of both entities. The base render is called only inside the angler branch, so a mob
 * with no angler gets the quad alone.
 */
package unnamed;

public class TrailRenderer extends BaseRenderer
{
    private static final NamespacedId trailModel;
    static {
        trailModel = null;
    }
    
    public TrailRenderer(final RenderManager renderManager) {
        super(renderManager);
    }
    
    /**
     * Expects {Mob, Double x, Double y, Double z, Float yaw, Float partialTicks}, with x, y, z
     * relative to the camera.
     */
    public void renderTrail(final Object[] array) {
        final Mob mob = (Mob)array[0];
        final double x = (double)array[1];
        final double y = (double)array[2];
        final double z = (double)array[3];
        final float yaw = (float)array[4];
        final float partialTicks = (float)array[5];
        GlStateManager.pushMatrix(new Object[0]);
        GlStateManager.translate(new Object[]{(float)x, (float)y, (float)z});
        // Rescale-normal is enabled because the 0.5 scale below would otherwise leave the quad's
        // normals scaled; it is disabled again before the pop.
        GlStateManager.enableRescaleNormal(new Object[0]);
        GlStateManager.scale(new Object[]{0.5f, 0.5f, 0.5f});
        bindEntityTexture(new Object[]{mob});
        final Tessellator tessellator = Tessellator.getInstance(new Object[0]);
        final VertexBuilder builder = tessellator.getBuffer(new Object[0]);
        final int[] staticInts = BaseRenderer.getFlags();
        final int iconX = 1;
        final int iconY = 2;
        final float minU = 0.0625f;
        final float maxU = 0.125f;
        final float minV = 0.125f;
        final float maxV = 0.1875f;
        final float quadSize = 1.0f;
        final float offsetX = 0.5f;
        final float offsetY = 0.5f;
        // Undoing the viewer's yaw and then pitch turns the quad to face the camera.
        GlStateManager.rotate(new Object[]{180.0f - this.renderManager.playerViewY, 0.0f, 1.0f, 0.0f});
        GlStateManager.rotate(new Object[]{-this.renderManager.playerViewX, 1.0f, 0.0f, 0.0f});
        builder.begin(new Object[]{7, VertexFormats.POSITION_TEX_NORMAL});
        // UVs span 0.0625 to 0.125 in u and 0.125 to 0.1875 in v, one 1/16 cell at column 1, row
        // 2; the bottom vertices take the larger v so the image sits upright.
        builder.pos(new Object[]{-0.5, -0.5, 0.0}).tex(new Object[]{0.0625, 0.1875}).normal(new Object[]{0.0f, 1.0f, 0.0f}).endVertex(new Object[0]);
        builder.pos(new Object[]{0.5, -0.5, 0.0}).tex(new Object[]{0.125, 0.1875}).normal(new Object[]{0.0f, 1.0f, 0.0f}).endVertex(new Object[0]);
        builder.pos(new Object[]{0.5, 0.5, 0.0}).tex(new Object[]{0.125, 0.125}).normal(new Object[]{0.0f, 1.0f, 0.0f}).endVertex(new Object[0]);
        builder.pos(new Object[]{-0.5, 0.5, 0.0}).tex(new Object[]{0.0625, 0.125}).normal(new Object[]{0.0f, 1.0f, 0.0f}).endVertex(new Object[0]);
        tessellator.draw(new Object[0]);
        GlStateManager.disableRescaleNormal(new Object[0]);
        GlStateManager.popMatrix(new Object[0]);
        if (mob.angler != null) {
            final float swingProgress = mob.angler.getSwingProgress(new Object[]{partialTicks});
            // sin(sqrt(p)*pi) is 0 at p=0 and p=1 and peaks at p=0.25, where sqrt gives 0.5 and
            // the angle is pi/2.
            final float swingAngle = MathHelper.sqrt(new Object[]{swingProgress}) * 3.1415927f;
            final float swing = MathHelper.sin(new Object[]{swingAngle});
            Vec3 vec3 = new Vec3(-0.36, 0.03, 0.35);
            // Offset from the angler's eye, turned by interpolated pitch and then yaw (degrees to
            // radians), then swayed by the swing.
            vec3 = vec3.rotatePitch(new Object[]{(-(mob.angler.prevPitch + (mob.angler.pitch - mob.angler.prevPitch) * partialTicks) * 3.1415927f / 180.0f)});
            vec3 = vec3.rotateY(new Object[]{(-(mob.angler.prevYaw + (mob.angler.yaw - mob.angler.prevYaw) * partialTicks) * 3.1415927f / 180.0f)});
            vec3 = vec3.rotateY(new Object[]{swing * 0.5f});
            vec3 = vec3.rotatePitch(new Object[]{-swing * 0.7f});
            double lineX = mob.angler.prevPosX + (mob.angler.posX - mob.angler.prevPosX) * partialTicks + vec3.x;
            double lineY = mob.angler.prevPosY + (mob.angler.posY - mob.angler.prevPosY) * partialTicks + vec3.y;
            double lineZ = mob.angler.prevPosZ + (mob.angler.posZ - mob.angler.prevPosZ) * partialTicks + vec3.z;
            // In first person the eye height is added later to dy; the branch below reuses this
            // variable as a sneak drop.
            double length = mob.angler.getEyeHeight(new Object[0]);
            // third person or another player: start the line beside the owner's body
            if ((this.renderManager.options != null && this.renderManager.options.thirdPersonView > 0) || mob.angler != GameSession.getInstance(new Object[0]).player) {
                final float bodyYaw = (mob.angler.prevBodyYaw + (mob.angler.bodyYaw - mob.angler.prevBodyYaw) * partialTicks) * 3.1415927f / 180.0f;
                final double sin = MathHelper.sin(new Object[]{bodyYaw});
                final double cos = MathHelper.cos(new Object[]{bodyYaw});
                final double sideOffset = 0.35;
                final double forwardOffset = 0.8;
                lineX = mob.angler.prevPosX + (mob.angler.posX - mob.angler.prevPosX) * partialTicks - cos * 0.35 - sin * 0.8;
                lineY = mob.angler.prevPosY + length + (mob.angler.posY - mob.angler.prevPosY) * partialTicks - 0.45;
                lineZ = mob.angler.prevPosZ + (mob.angler.posZ - mob.angler.prevPosZ) * partialTicks - sin * 0.35 + cos * 0.8;
                length = (mob.angler.isSneaking(new Object[0]) ? -0.1875 : 0.0);
            }
            final double hookX = mob.prevPosX + (mob.posX - mob.prevPosX) * partialTicks;
            final double hookY = mob.prevPosY + (mob.posY - mob.prevPosY) * partialTicks + 0.25;
            final double hookZ = mob.prevPosZ + (mob.posZ - mob.prevPosZ) * partialTicks;
            // Differences pass through float, so they keep float precision only.
            final double dx = (float)(lineX - hookX);
            final double dy = (float)(lineY - hookY) + length;
            final double dz = (float)(lineZ - hookZ);
            // Texture and lighting are off so the line draws in flat vertex colour; they are
            // turned back on in reverse order after the draw.
            GlStateManager.disableTexture2D(new Object[0]);
            GlStateManager.disableLighting(new Object[0]);
            builder.begin(new Object[]{3, Colors.POSITION_COLOR});
            // the line sags along a parabola from the hook to the rod tip
            for (int i = 0; i <= 16; ++i) {
                final float progress = i / 16.0f;
                builder.pos(new Object[]{x + dx * progress, y + dy * (progress * progress + progress) * 0.5 + 0.25, z + dz * progress}).color(new Object[]{0, 0, 0, 255}).endVertex(new Object[0]);
            }
            tessellator.draw(new Object[0]);
            GlStateManager.enableLighting(new Object[0]);
            GlStateManager.enableTexture2D(new Object[0]);
            super.render(new Object[]{mob, x, y, z, yaw, partialTicks});
        }
    }
    
    /**
     * Ignores the mob and returns the static trailModel, which the static initializer sets to
     * null.
     */
    protected NamespacedId selectModel(final Object[] array) {
        final Mob mob = (Mob)array[0];
        return TrailRenderer.trailModel;
    }
    
    @Override
    protected NamespacedId getTexture(final Object[] array) {
        final Mob mob = (Mob)array[0];
        return this.selectModel(new Object[]{mob});
    }
    
    @Override
    public void render(final Object[] array) {
        final Entity3 entity = (Entity3)array[0];
        final double x = (double)array[1];
        final double y = (double)array[2];
        final double z = (double)array[3];
        final float yaw = (float)array[4];
        final float partialTicks = (float)array[5];
        final Mob mob = (Mob)entity;
        this.renderTrail(new Object[]{mob, x, y, z, yaw, partialTicks});
    }
}
