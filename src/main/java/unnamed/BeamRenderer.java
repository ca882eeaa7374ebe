package unnamed;

import org.lwjgl.opengl.GL11;

public class BeamRenderer
        extends BaseRenderer2
{
    private static final NamespacedId defaultTexture;
    private static final NamespacedId glowTexture;
    private static final NamespacedId blankTexture;
    int modelVersion;
    
    public BeamRenderer(final RenderManager rm) {
        super(rm, new BirdModel(), 0.5f);
        this.modelVersion = ((BirdModel)this.mainModel).getFrameCount(new Object[0]);
    }
    
    public boolean isTargetVisible(final Object[] array) {
        final BirdEntity livingEntity = (BirdEntity)array[0];
        final Frustum frustum = (Frustum)array[1];
        final double camX = (double)array[2];
        final double camY = (double)array[3];
        final double camZ = (double)array[4];
        if (super.checkVisibility2(new Object[] { livingEntity, (Frustum)frustum, (double)camX, (double)camY, (double)camZ })) {
            return true;
        }
        if (livingEntity.isAlive(new Object[0]) && livingEntity.getTargetEntity(new Object[0]) != null) {
            final Entity2 entity = livingEntity.getTargetEntity(new Object[0]);
            final double halfHeight = entity.height * 0.5;
            final Vec3 targetPos = this.interpolatePosition(new Object[] { entity, (double)halfHeight, (float)1.0f });
            final Vec3 ownPos = this.interpolatePosition(new Object[] { livingEntity, (double)livingEntity.getEyeHeight(new Object[0]), (float)1.0f });
            final double x = ownPos.x;
            final double y = ownPos.y;
            final double z = ownPos.z;
            final double x2 = targetPos.x;
            final double y2 = targetPos.y;
            final double z2 = targetPos.z;
            final BoundingBox boundingBox = BoundingBox.create(new Object[] { x, y, z, x2, y2, z2 });
            if (frustum.isBoxVisible(new Object[] { boundingBox.minX, boundingBox.minY, boundingBox.minZ, boundingBox.maxX, boundingBox.maxY, boundingBox.maxZ })) {
                return true;
            }
        }
        return false;
    }
    
    private Vec3 interpolatePosition(final Object[] array) {
        final Entity2 entity2 = (Entity2)array[0];
        final double yOffset = (double)array[1];
        final float partialTicks = (float)array[2];
        final double x = entity2.prevPosX + (entity2.posX - entity2.prevPosX) * partialTicks;
        final double y = yOffset + entity2.prevPosY + (entity2.posY - entity2.prevPosY) * partialTicks;
        return new Vec3(x, y, entity2.prevPosZ + (entity2.posZ - entity2.prevPosZ) * partialTicks);
    }
    
    public void renderRing(final Object[] array) {
        final BirdEntity livingEntity = (BirdEntity)array[0];
        final double x = (double)array[1];
        final double y = (double)array[2];
        final double z = (double)array[3];
        final float entityYaw = (float)array[4];
        final float partialTicks = (float)array[5];
        if (this.modelVersion != ((BirdModel)this.mainModel).getFrameCount(new Object[0])) {
            this.mainModel = new BirdModel();
            this.modelVersion = ((BirdModel)this.mainModel).getFrameCount(new Object[0]);
        }
        super.step(new Object[] { livingEntity, (double)x, (double)y, (double)z, (float)entityYaw, (float)partialTicks });
        final Entity2 entity = livingEntity.getTargetEntity(new Object[0]);
        if (entity == null) {
            return;
        }
        final float swing = livingEntity.getAttackAnim(new Object[] { partialTicks });
        final Tessellator tessellator = Tessellator.getInstance(new Object[0]);
        final VertexBuilder builder = tessellator.getBuffer(new Object[0]);
        this.bindTexture(new Object[] { BeamRenderer.blankTexture });
        GL11.glTexParameterf(3553, 10242, 10497.0f);
        GL11.glTexParameterf(3553, 10243, 10497.0f);
        GlStateManager.enableBlend(new Object[0]);
        GlStateManager.disableCull(new Object[0]);
        GlStateManager.disableLighting(new Object[0]);
        GlStateManager.depthMask(new Object[] { true });
        final int lightmapId = LightmapHelper.lightmapUnit;
        final float lightmapCoord = 240.0f;
        LightmapHelper.setLightmapCoords(new Object[] { lightmapId, (float)lightmapCoord, (float)lightmapCoord });
        GlStateManager.blendFuncSeparate(new Object[] { 770, 1, 1, 0 });
        final float age = livingEntity.world.getWorldTime(new Object[0]) + partialTicks;
        final float scroll = age * 0.5f % 1.0f;
        final float renderY = livingEntity.getEyeHeight(new Object[0]);
        GlStateManager.pushMatrix(new Object[0]);
        GlStateManager.translate(new Object[] { (float)x, (float)y + renderY, (float)z });
        final double spin = age * 0.05 * (1.0 - ((1 & 0x1) * 2.5));
        final Vec3 offset = this.interpolatePosition(new Object[] { entity, (double)(entity.height * 0.5), partialTicks }).subtract(new Object[] { this.interpolatePosition(new Object[] { livingEntity, (double)renderY, partialTicks }) });
        final double length = offset.length(new Object[0]) + 1.0;
        final Vec3 direction = offset.normalize(new Object[0]);
        final float pitch = (float)Math.acos(direction.y);
        final float yaw = 1.5707964f + -(float)Math.atan2(direction.z, direction.x);
        GlStateManager.rotate(new Object[] { yaw * 57.295776f, 0.0f, 1.0f, 0.0f });
        GlStateManager.rotate(new Object[] { pitch * 57.295776f, 1.0f, 0.0f, 0.0f });
        final ColorValue format = VertexFormats.POSITION_TEX_COLOR;
        builder.begin(new Object[] { 7, format });
        final double innerRadius = 1 * 0.2;
        final double outerRadius = innerRadius * 1.41;
        final double outerX0 = 0.0 + Math.cos(spin + 2.356194490192345) * outerRadius;
        final double outerZ0 = 0.0 + Math.sin(spin + 2.356194490192345) * outerRadius;
        final double outerX1 = 0.0 + Math.cos(spin + 0.7853981633974483) * outerRadius;
        final double outerZ1 = 0.0 + Math.sin(spin + 0.7853981633974483) * outerRadius;
        final double outerX2 = 0.0 + Math.cos(spin + 3.9269908169872414) * outerRadius;
        final double outerZ2 = 0.0 + Math.sin(spin + 3.9269908169872414) * outerRadius;
        final double outerX3 = 0.0 + Math.cos(spin + 5.497787143782138) * outerRadius;
        final double outerZ3 = 0.0 + Math.sin(spin + 5.497787143782138) * outerRadius;
        final double innerX0 = 0.0 + Math.cos(spin + 3.141592653589793) * innerRadius;
        final double innerZ0 = 0.0 + Math.sin(spin + 3.141592653589793) * innerRadius;
        final double innerX1 = 0.0 + Math.cos(spin + 0.0) * innerRadius;
        final double innerZ1 = 0.0 + Math.sin(spin + 0.0) * innerRadius;
        final double innerX2 = 0.0 + Math.cos(spin + 1.5707963267948966) * innerRadius;
        final double innerZ2 = 0.0 + Math.sin(spin + 1.5707963267948966) * innerRadius;
        final double innerX3 = 0.0 + Math.cos(spin + 4.71238898038469) * innerRadius;
        final double innerZ3 = 0.0 + Math.sin(spin + 4.71238898038469) * innerRadius;
        final double minU = 0.0;
        final double maxU = 0.4999;
        final double minV = scroll - 1.0f;
        final double maxV = minV + length * (0.5 / innerRadius);
        builder.pos(new Object[] { innerX0, length, innerZ0 }).tex(new Object[] { maxU, maxV }).color(new Object[] { 64 + (int)(swing * swing * 240.0f), 32 + (int)(swing * swing * 192.0f), 128 - (int)(swing * swing * 64.0f), 255 }).endVertex(new Object[0]);
        builder.pos(new Object[] { innerX0, 0.0, innerZ0 }).tex(new Object[] { maxU, minV }).color(new Object[] { 64 + (int)(swing * swing * 240.0f), 32 + (int)(swing * swing * 192.0f), 128 - (int)(swing * swing * 64.0f), 255 }).endVertex(new Object[0]);
        builder.pos(new Object[] { innerX1, 0.0, innerZ1 }).tex(new Object[] { 0.0, minV }).color(new Object[] { 64 + (int)(swing * swing * 240.0f), 32 + (int)(swing * swing * 192.0f), 128 - (int)(swing * swing * 64.0f), 255 }).endVertex(new Object[0]);
        builder.pos(new Object[] { innerX1, length, innerZ1 }).tex(new Object[] { 0.0, maxV }).color(new Object[] { 64 + (int)(swing * swing * 240.0f), 32 + (int)(swing * swing * 192.0f), 128 - (int)(swing * swing * 64.0f), 255 }).endVertex(new Object[0]);
        builder.pos(new Object[] { innerX2, length, innerZ2 }).tex(new Object[] { maxU, maxV }).color(new Object[] { 64 + (int)(swing * swing * 240.0f), 32 + (int)(swing * swing * 192.0f), 128 - (int)(swing * swing * 64.0f), 255 }).endVertex(new Object[0]);
        builder.pos(new Object[] { innerX2, 0.0, innerZ2 }).tex(new Object[] { maxU, minV }).color(new Object[] { 64 + (int)(swing * swing * 240.0f), 32 + (int)(swing * swing * 192.0f), 128 - (int)(swing * swing * 64.0f), 255 }).endVertex(new Object[0]);
        builder.pos(new Object[] { innerX3, 0.0, innerZ3 }).tex(new Object[] { 0.0, minV }).color(new Object[] { 64 + (int)(swing * swing * 240.0f), 32 + (int)(swing * swing * 192.0f), 128 - (int)(swing * swing * 64.0f), 255 }).endVertex(new Object[0]);
        builder.pos(new Object[] { innerX3, length, innerZ3 }).tex(new Object[] { 0.0, maxV }).color(new Object[] { 64 + (int)(swing * swing * 240.0f), 32 + (int)(swing * swing * 192.0f), 128 - (int)(swing * swing * 64.0f), 255 }).endVertex(new Object[0]);
        double frameV = 0.0;
        if (livingEntity.ticksExisted % 2 == 0) {
            frameV = 0.5;
        }
        builder.pos(new Object[] { outerX0, length, outerZ0 }).tex(new Object[] { 0.5, frameV + 0.5 }).color(new Object[] { 64 + (int)(swing * swing * 240.0f), 32 + (int)(swing * swing * 192.0f), 128 - (int)(swing * swing * 64.0f), 255 }).endVertex(new Object[0]);
        builder.pos(new Object[] { outerX1, length, outerZ1 }).tex(new Object[] { 1.0, frameV + 0.5 }).color(new Object[] { 64 + (int)(swing * swing * 240.0f), 32 + (int)(swing * swing * 192.0f), 128 - (int)(swing * swing * 64.0f), 255 }).endVertex(new Object[0]);
        builder.pos(new Object[] { outerX3, length, outerZ3 }).tex(new Object[] { 1.0, frameV }).color(new Object[] { 64 + (int)(swing * swing * 240.0f), 32 + (int)(swing * swing * 192.0f), 128 - (int)(swing * swing * 64.0f), 255 }).endVertex(new Object[0]);
        builder.pos(new Object[] { outerX2, length, outerZ2 }).tex(new Object[] { 0.5, frameV }).color(new Object[] { 64 + (int)(swing * swing * 240.0f), 32 + (int)(swing * swing * 192.0f), 128 - (int)(swing * swing * 64.0f), 255 }).endVertex(new Object[0]);
        tessellator.draw(new Object[0]);
        GlStateManager.popMatrix(new Object[0]);
    }
    
    protected void preRender(final Object[] array) {
        final BirdEntity livingEntity = (BirdEntity)array[0];
        final float partialTicks = (float)array[1];
        if (livingEntity.isHurt(new Object[0])) {
            GlStateManager.color(new Object[] { 2.35f, 2.35f, 2.35f });
        }
    }
    
    protected NamespacedId getTexture(final Object[] array) {
        return ((BirdEntity)array[0]).isHurt(new Object[0]) ? BeamRenderer.glowTexture : BeamRenderer.defaultTexture;
    }
    
    @Override
    public void step(final Object[] array) {
        final Mob mob = (Mob)array[0];
        final double x = (double)array[1];
        final double y = (double)array[2];
        final double z = (double)array[3];
        final float entityYaw = (float)array[4];
        final float partialTicks = (float)array[5];
        final BirdEntity livingEntity = (BirdEntity)mob;
        this.renderRing(new Object[] { livingEntity, x, y, z, entityYaw, partialTicks });
    }
    
    @Override
    public boolean checkVisibility2(final Object[] array) {
        final Mob mob = (Mob)array[0];
        final Frustum frustum = (Frustum)array[1];
        final double camX = (double)array[2];
        final double camY = (double)array[3];
        final double camZ = (double)array[4];
        final BirdEntity livingEntity = (BirdEntity)mob;
        return this.isTargetVisible(new Object[] { livingEntity, frustum, camX, camY, camZ });
    }
    
    @Override
    protected void onCollide(final Object[] array) {
        final Entity2 entity2 = (Entity2)array[0];
        final float partialTicks = (float)array[1];
        final BirdEntity livingEntity = (BirdEntity)entity2;
        this.preRender(new Object[] { livingEntity, partialTicks });
    }
    
    @Override
    public void onUpdate(final Object[] array) {
        final Entity2 entity2 = (Entity2)array[0];
        final double x = (double)array[1];
        final double y = (double)array[2];
        final double z = (double)array[3];
        final float entityYaw = (float)array[4];
        final float partialTicks = (float)array[5];
        final BirdEntity livingEntity = (BirdEntity)entity2;
        this.renderRing(new Object[] { livingEntity, x, y, z, entityYaw, partialTicks });
    }
    
    @Override
    protected NamespacedId getSprite(final Object[] array) {
        final BirdEntity livingEntity = (BirdEntity)(Entity3)array[0];
        return this.getTexture(new Object[] { livingEntity });
    }
    
    @Override
    public void updateFrame(final Object[] array) {
        final Entity3 entity3 = (Entity3)array[0];
        final double x = (double)array[1];
        final double y = (double)array[2];
        final double z = (double)array[3];
        final float entityYaw = (float)array[4];
        final float partialTicks = (float)array[5];
        final BirdEntity livingEntity = (BirdEntity)entity3;
        this.renderRing(new Object[] { livingEntity, x, y, z, entityYaw, partialTicks });
    }
    
    @Override
    public boolean checkVisibility(final Object[] array) {
        final Entity3 entity3 = (Entity3)array[0];
        final Frustum frustum = (Frustum)array[1];
        final double camX = (double)array[2];
        final double camY = (double)array[3];
        final double camZ = (double)array[4];
        final BirdEntity livingEntity = (BirdEntity)entity3;
        return this.isTargetVisible(new Object[] { livingEntity, frustum, camX, camY, camZ });
    }
    
    static {
        // decodes the string table segment by segment
        final String[] decoded = new String[3];
        int count = 0;
        final String encoded = "";
        final int encodedLength = "".length();
        char segmentLength = '!';
        int position = -1;
        while (encodedLength > 0) {
            ++position;
            final char[] chars = encoded.substring(position, position + segmentLength).toCharArray();
            int index = 0;
            do {
                final int key;
                switch (index % 7) {
                    case 0:
                        key = 109;
                        break;
                    case 1:
                        key = 28;
                        break;
                    case 2:
                        key = 42;
                        break;
                    case 3:
                        key = 17;
                        break;
                    case 4:
                        key = 121;
                        break;
                    case 5:
                        key = 91;
                        break;
                    default:
                        key = 39;
                        break;
                }
                chars[index] = (char)(chars[index] ^ (44 ^ key));
                ++index;
            } while (index < chars.length);
            final String intern = new String(chars).intern();
            decoded[count++] = intern;
            if ((position += segmentLength) < encodedLength) {
                segmentLength = encoded.charAt(position);
                continue;
            }
            break;
        }
        final String defaultName = decoded[2];
        defaultTexture = null;
        final String glowName = decoded[1];
        glowTexture = null;
        final String blankName = decoded[0];
        blankTexture = null;
    }
}
