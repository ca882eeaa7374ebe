/*
 * Renders a dragon entity with boss and firework layers, a death tilt, a glow texture pass while
 * dying, a red hurt overlay, and a textured beam toward its nearest crystal. The entry points
 * step, onUpdate and updateFrame cast to EnderDragon and all funnel into renderModel. renderModel
 * runs the superclass pass through super.step and then draws the beam. applyMotionStep routes to
 * renderArmor for the body rotations, and renderEntityModel routes to renderLayers for the texture
 * passes, which bind the three static textures shared by all instances.
 */
package unnamed;

public class PlayerRenderer2 extends BaseRenderer2
{
    private static NamespacedId shadowTexture;
    private static NamespacedId glowTexture;
    private static NamespacedId overlayTexture;
    /**
     * Field initialisers run after the superclass constructor returns, so this cast sees whatever
     * mainModel the superclass stored from the DragonModel passed in.
     */
    protected DragonModel renderState = (DragonModel)mainModel;
    
    public PlayerRenderer2(final RenderManager context) {
        super(context, new DragonModel(0.0f), 0.5f);
        final BossLayer bossLayer = new BossLayer(this);
        this.addLayer(new Object[] { bossLayer });
        final FireworkRenderer fireworkLayer = new FireworkRenderer();
        this.addLayer(new Object[] { fireworkLayer });
    }
    
    protected void renderArmor(final Object[] array) {
        final EnderDragon dragon = (EnderDragon)array[0];
        final float n = (float)array[1];
        final float n2 = (float)array[2];
        final float n3 = (float)array[3];
        // Yaw comes from element 0 of history entry 7. Pitch is the change in element 1 between
        // entries 5 and 10. All three lookups use the partial tick in slot 3, and the pitch
        // difference is scaled by 10 when it is applied.
        final float yaw = (float)dragon.getHistoricalPose(new Object[] { 7, n3 })[0];
        final double pitchStart = dragon.getHistoricalPose(new Object[] { 5, n3 })[1];
        final float pitch = (float)(pitchStart - dragon.getHistoricalPose(new Object[] { 10, n3 })[1]);
        GlStateHelper.rotate(new Object[] { -yaw, 0.0f, 1.0f, 0.0f });
        GlStateHelper.rotate(new Object[] { pitch * 10.0f, 1.0f, 0.0f, 0.0f });
        // This runs after both rotations, so the one-unit shift is along the already rotated Z
        // axis.
        GlStateHelper.translate(new Object[] { 0.0f, 0.0f, 1.0f });
        if (dragon.deathTime > 0) {
            // For example, deathTime 5 with partial tick 0 gives 4 / 20 * 1.6 = 0.32, and its
            // square root is about 0.57 of the full death rotation.
            final float progress = (dragon.deathTime + n3 - 1.0f) / 20.0f * 1.6f;
            float q = MathHelper.sqrt(new Object[] { progress });
            // The clamp caps the tilt at the full getDeathRotation angle; deathTime 14 with
            // partial 0 gives 1.04, whose root exceeds 1, so it is cut to 1.
            if (q > 1.0f) {
                q = 1.0f;
            }
            final float angle = q * this.getDeathRotation(new Object[] { dragon });
            GlStateHelper.rotate(new Object[] { angle, 0.0f, 0.0f, 1.0f });
        }
    }
    
    protected void renderLayers(final Object[] array) {
        final EnderDragon dragon = (EnderDragon)array[0];
        final float n = (float)array[1];
        final float n2 = (float)array[2];
        final float n3 = (float)array[3];
        final float n4 = (float)array[4];
        final float n5 = (float)array[5];
        final float n6 = (float)array[6];
        if (dragon.deathTimer > 0) {
            // The alpha threshold grows with deathTimer; for example, deathTimer 100 gives 0.5.
            // Raising the threshold cuts away more of the glow texture as the timer advances.
            final float n7 = dragon.deathTimer / 200.0f;
            // The depth function is changed for the glow pass and left at the second value
            // afterwards, so whenever deathTimer is positive the normal pass below also runs with
            // it.
            GlStateHelper.depthFunc(new Object[] { 515 });
            GlStateHelper.enableAlpha(new Object[0]);
            GlStateHelper.alphaFunc(new Object[] { 516, n7 });
            this.bindTexture(new Object[] { PlayerRenderer2.glowTexture });
            this.mainModel.applyBounds(new Object[] { dragon, n, n2, n3, n4, n5, n6 });
            // Restores the alpha threshold to 0.1 before the regular passes.
            GlStateHelper.alphaFunc(new Object[] { 516, 0.1f });
            GlStateHelper.depthFunc(new Object[] { 514 });
        }
        // The normal textured pass always runs, whatever the death and hurt state.
        this.bindEntityTexture(new Object[] { dragon });
        this.mainModel.applyBounds(new Object[] { dragon, n, n2, n3, n4, n5, n6 });
        // Draws the model a third time with no texture, blended and tinted red at half alpha, then
        // turns texturing back on, switches blending off and resets the depth function.
        if (dragon.hurtTime > 0) {
            GlStateHelper.depthFunc(new Object[] { 514 });
            GlStateHelper.disableTexture(new Object[0]);
            GlStateHelper.enableBlend(new Object[0]);
            GlStateHelper.blendFunc(new Object[] { 770, 771 });
            GlStateHelper.color(new Object[] { 1.0f, 0.0f, 0.0f, 0.5f });
            this.mainModel.applyBounds(new Object[] { dragon, n, n2, n3, n4, n5, n6 });
            GlStateHelper.enableTexture(new Object[0]);
            GlStateHelper.disableBlend(new Object[0]);
            GlStateHelper.depthFunc(new Object[] { 515 });
        }
    }
    
    public void renderModel(final Object[] array) {
        final EnderDragon dragon = (EnderDragon)array[0];
        final double n = (double)array[1];
        final double n2 = (double)array[2];
        final double n3 = (double)array[3];
        final float n4 = (float)array[4];
        final float n5 = (float)array[5];
        StringTable.markEntity(new Object[] { dragon, false });
        // Calls super.step, not this.step, because this class overrides step to route back into
        // renderModel, and that would recurse without end.
        super.step(new Object[] { dragon, n, n2, n3, n4, n5 });
        // renderShadow reads nearestCrystal without its own null check, so this guard is its
        // precondition.
        if (dragon.nearestCrystal != null) {
            this.renderShadow(new Object[] { dragon, n, n2, n3, n5 });
        }
    }
    
    protected void renderShadow(final Object[] array) {
        final EnderDragon dragon = (EnderDragon)array[0];
        final double n = (double)array[1];
        final double n2 = (double)array[2];
        final double n3 = (double)array[3];
        final float n4 = (float)array[4];
        // The sine term maps into 0..1, so the bob n10 = (s² + s) * 0.2 stays within 0..0.4; for
        // example, s = 1 gives 0.4.
        final float n7 = (dragon.nearestCrystal.innerRotation + n4) * 0.2f;
        final float n9 = MathHelper.sin(new Object[] { n7 }) / 2.0f + 0.5f;
        final float n10 = (n9 * n9 + n9) * 0.2f;
        // Each component is the crystal position minus the dragon's interpolated position, prev *
        // (1 - t) + pos * t; Y also drops by 1 and adds the bob.
        final float n11 = (float)(dragon.nearestCrystal.posX - dragon.posX - (dragon.prevPosX - dragon.posX) * (1.0f - n4));
        final float n12 = (float)(n10 + dragon.nearestCrystal.posY - 1.0 - dragon.posY - (dragon.prevPosY - dragon.posY) * (1.0f - n4));
        final float n13 = (float)(dragon.nearestCrystal.posZ - dragon.posZ - (dragon.prevPosZ - dragon.posZ) * (1.0f - n4));
        final int[] flags = BaseRenderer.getFlags();
        final float q = MathHelper.sqrt(new Object[] { n11 * n11 + n13 * n13 });
        final float q2 = MathHelper.sqrt(new Object[] { n11 * n11 + n12 * n12 + n13 * n13 });
        GlStateHelper.pushMatrix(new Object[0]);
        // Moves the origin to the render position raised by 2, which is where the beam starts.
        GlStateHelper.translate(new Object[] { (float)n, (float)n2 + 2.0f, (float)n3 });
        // Converts the direction to degrees and offsets it by 90; for example, dx 0 and dz 1 give
        // -90 - 90 = -180. The second rotation tilts by the horizontal length against dy, so the
        // strip drawn along local Z, out to length q2, spans the distance to the crystal.
        final float n31 = (float)(-Math.atan2(n13, n11)) * 180.0f / 3.1415927f - 90.0f;
        GlStateHelper.rotate(new Object[] { n31, 0.0f, 1.0f, 0.0f });
        final float n43 = (float)(-Math.atan2(q, n12)) * 180.0f / 3.1415927f - 90.0f;
        GlStateHelper.rotate(new Object[] { n43, 1.0f, 0.0f, 0.0f });
        final Tessellator tessellator = Tessellator.getInstance(new Object[0]);
        final VertexBuilder r = tessellator.getBuffer(new Object[0]);
        GlLighting.initGl(new Object[0]);
        GlStateHelper.disableCull(new Object[0]);
        this.bindTexture(new Object[] { PlayerRenderer2.shadowTexture });
        GlStateHelper.shadeModel(new Object[] { 7425 });
        // The V coordinates scroll with time at 0.01 per tick. The far end adds length / 32, so a
        // 32-unit beam covers one full texture height.
        final float n53 = 0.0f - (dragon.ticksExisted + n4) * 0.01f;
        final float n60 = MathHelper.sqrt(new Object[] { n11 * n11 + n12 * n12 + n13 * n13 }) / 32.0f - (dragon.ticksExisted + n4) * 0.01f;
        r.begin(new Object[] { 5, VertexFormats.POSITION_TEX_COLOR });
        final int segmentCount = 8;
        int i = 0;
        // The loop runs nine times, 0 through 8, and i % 8 makes the last pair reuse the angle of
        // the first, which closes the ring of eight segments.
        while (i <= 8) {
            final float n61 = i % 8 * 3.1415927f * 2.0f / 8.0f;
            final float n62 = MathHelper.sin(new Object[] { n61 }) * 0.75f;
            final float n63 = i % 8 * 3.1415927f * 2.0f / 8.0f;
            final float n64 = MathHelper.cos(new Object[] { n63 }) * 0.75f;
            final float n65 = i % 8 * 1.0f / 8.0f;
            // Each step adds a black vertex on a ring of radius 0.15 (0.75 * 0.2) at the origin
            // and a white vertex on a ring of radius 0.75 at distance q2, so the beam widens
            // toward the crystal.
            r.pos(new Object[] { (double)(n62 * 0.2f), (double)(n64 * 0.2f), 0.0 }).tex(new Object[] { (double)n65, (double)n60 }).color(new Object[] { 0, 0, 0, 255 }).endVertex(new Object[0]);
            r.pos(new Object[] { (double)n62, (double)n64, (double)q2 }).tex(new Object[] { (double)n65, (double)n53 }).color(new Object[] { 255, 255, 255, 255 }).endVertex(new Object[0]);
            ++i;
        }
        tessellator.draw(new Object[0]);
        // Undoes the state changes in reverse order; the final popMatrix pairs with the pushMatrix
        // above.
        GlStateHelper.enableCull(new Object[0]);
        GlStateHelper.shadeModel(new Object[] { 7424 });
        GlLighting.setupLighting(new Object[0]);
        GlStateHelper.popMatrix(new Object[0]);
    }
    
    protected NamespacedId getOverlayTexture(final Object[] array) {
        final EnderDragon dragon = (EnderDragon)array[0];
        return PlayerRenderer2.overlayTexture;
    }
    
    @Override
    public void step(final Object[] array) {
        final Mob mob = (Mob)array[0];
        final double n = (double)array[1];
        final double n2 = (double)array[2];
        final double n3 = (double)array[3];
        final float n4 = (float)array[4];
        final float n5 = (float)array[5];
        final EnderDragon dragon = (EnderDragon)mob;
        this.renderModel(new Object[] { dragon, n, n2, n3, n4, n5 });
    }
    
    @Override
    protected void applyMotionStep(final Object[] array) {
        final Entity2 context = (Entity2)array[0];
        final float n = (float)array[1];
        final float n2 = (float)array[2];
        final float n3 = (float)array[3];
        final EnderDragon dragon = (EnderDragon)context;
        this.renderArmor(new Object[] { dragon, n, n2, n3 });
    }
    
    @Override
    protected void renderEntityModel(final Object[] array) {
        final Entity2 context = (Entity2)array[0];
        final float n = (float)array[1];
        final float n2 = (float)array[2];
        final float n3 = (float)array[3];
        final float n4 = (float)array[4];
        final float n5 = (float)array[5];
        final float n6 = (float)array[6];
        final EnderDragon dragon = (EnderDragon)context;
        this.renderLayers(new Object[] { dragon, n, n2, n3, n4, n5, n6 });
    }
    
    @Override
    public void onUpdate(final Object[] array) {
        final Entity2 context = (Entity2)array[0];
        final double n = (double)array[1];
        final double n2 = (double)array[2];
        final double n3 = (double)array[3];
        final float n4 = (float)array[4];
        final float n5 = (float)array[5];
        final EnderDragon dragon = (EnderDragon)context;
        // Same routing as step: cast to EnderDragon and forward to renderModel.
        this.renderModel(new Object[] { dragon, n, n2, n3, n4, n5 });
    }
    
    @Override
    protected NamespacedId getTexture(final Object[] array) {
        final EnderDragon dragon = (EnderDragon)(Entity2)array[0];
        final Object[] args = new Object[] { dragon };
        // The entity texture for every dragon is the shared static overlayTexture.
        return this.getOverlayTexture(args);
    }
    
    @Override
    public void updateFrame(final Object[] array) {
        final Entity2 entity = (Entity2)array[0];
        final double n = (double)array[1];
        final double n2 = (double)array[2];
        final double n3 = (double)array[3];
        final float n4 = (float)array[4];
        final float n5 = (float)array[5];
        final EnderDragon dragon = (EnderDragon)entity;
        this.renderModel(new Object[] { dragon, n, n2, n3, n4, n5 });
    }
    
    // Decodes the packed string table and resets the texture fields.
    static void clinitProxy() {
        final String[] decoded = new String[3];
        int count = 0;
        // The packed text holds consecutive chunks, and each chunk's length is stored in the
        // character just before it. The first length comes from the char literal below.
        final String packed = "";
        final int packedLength = ""
                .length();
        char chunkLength = '&';
        int offset = -1;
        while (true) {
            ++offset;
            final char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            final int length = chars.length;
            int index = 0;
            final int key = 59;
            boolean checkEnd = length > 1;
            while (true) {
                if (checkEnd) {
                    if (length <= index) {
                        decoded[count++] = new String(chars).intern();
                        // After a chunk is decoded, offset moves past it and the next length
                        // character is read; the ++offset at the top of the loop then skips that
                        // character.
                        if ((offset += chunkLength) < packedLength) {
                            chunkLength = packed.charAt(offset);
                            break;
                        }
                        // Once offset reaches the end of the packed text, the three texture fields
                        // are set to null and the routine returns.
                        PlayerRenderer2.shadowTexture = null;
                        PlayerRenderer2.glowTexture = null;
                        PlayerRenderer2.overlayTexture = null;
                        return;
                    }
                    checkEnd = false;
                    continue;
                }
                int position = index;
                while (true) {
                    final char c = chars[position];
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 79;
                            break;
                        case 1:
                            mask = 87;
                            break;
                        case 2:
                            mask = 75;
                            break;
                        case 3:
                            mask = 51;
                            break;
                        case 4:
                            mask = 7;
                            break;
                        case 5:
                            mask = 56;
                            break;
                        default:
                            mask = 7;
                            break;
                    }
                    // Each character is XORed in place with key ^ mask, and the mask is chosen by
                    // index mod 7, so the pattern repeats every seven characters within a chunk.
                    chars[position] = (char)(c ^ (key ^ mask));
                    ++index;
                    if (key != 0) {
                        checkEnd = true;
                        break;
                    }
                    position = key;
                }
            }
        }
    }
}
