/*
 * Draws a dragon's death burst as translucent light rays that spread from one point. update
 * unpacks the eight animation arguments, casts the entity to EnderDragon and repacks them for
 * renderBurst. Apart from RenderHooks.beforeRender, renderBurst does nothing unless deathTimer is
 * positive. When it draws, it sets GL state, draws a growing number of rays whose directions come
 * from a reseeded Random, and then puts that state back.
 */
package unnamed;

import java.util.Random;

public class FireworkRenderer implements Updatable {
    // Fixed seed so the rays keep the same directions from frame to frame
    private static final long randomSeed = 432L;

    @Override
    public boolean isActive(final Object[] args) {
        return false;
    }

    @Override
    public void update(final Object[] args) {
        // Expects the entity at index 0 and seven Floats after it; a wrong type at any index
        // throws ClassCastException.
        final Entity2 entity = (Entity2) args[0];
        final float limbSwing = (float) args[1];
        final float limbSwingAmount = (float) args[2];
        final float partialTicks = (float) args[3];
        final float ageInTicks = (float) args[4];
        final float netHeadYaw = (float) args[5];
        final float headPitch = (float) args[6];
        final float scale = (float) args[7];
        final EnderDragon dragon = (EnderDragon) entity;

        renderBurst(new Object[]{dragon, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale});
    }

    public void renderBurst(final Object[] args) {
        final EnderDragon dragon = (EnderDragon) args[0];
        ((Float) args[1]).floatValue();
        ((Float) args[2]).floatValue();
        final float partialTicks = (Float) args[3];
        ((Float) args[4]).floatValue();
        ((Float) args[5]).floatValue();
        ((Float) args[6]).floatValue();
        ((Float) args[7]).floatValue();
        RenderHooks.beforeRender();
        if (dragon.deathTimer > 0) {
            final Tessellator tessellator = Tessellator.getInstance(new Object[0]);
            final VertexBuilder builder = tessellator.getBuffer(new Object[0]);
            GlLighting.initGl(new Object[0]);
            // Progress of the death animation, 0..1 over 200 ticks
            float progress = (dragon.deathTimer + partialTicks) / 200.0F;
            // fade stays 0 until progress passes 0.8 and then rises to 1 at progress 1, so at
            // progress 0.9 it is 0.5.
            float fade = 0.0F;
            if (progress > 0.8F)
                fade = (progress - 0.8F) / 0.2F;
            // Reseeding on each call replays the same sequence of random numbers, so rays already
            // drawn keep their places as more are added.
            final Random random = new Random(randomSeed);
            GlStateManager.disableTexture2D(new Object[0]);
            GlStateManager.shadeModel(new Object[]{7425});
            GlStateManager.enableBlend(new Object[0]);
            GlStateManager.blendFunc(new Object[]{770, 1});
            GlStateManager.disableAlpha(new Object[0]);
            GlStateManager.enableCull(new Object[0]);
            GlStateManager.depthMask(new Object[]{false});
            // The push/pop pair keeps the ray rotations from leaking into later rendering.
            GlStateManager.pushMatrix(new Object[0]);
            GlStateManager.translate(new Object[]{0.0F, -1.0F, -2.0F});
            // The ray count grows faster than linearly. At progress 0.5 the bound is
            // (0.5+0.25)/2*60 = 22.5, giving 23 rays. At progress 1 it gives 60.
            for (int i = 0; i < (progress + progress * progress) / 2.0F * 60.0F; i++) {
                // Rotations are never reset inside the loop, so each ray's orientation builds on
                // the one before it.
                GlStateManager.rotate(new Object[]{random.nextFloat() * 360.0F, 1.0F, 0.0F, 0.0F});
                GlStateManager.rotate(new Object[]{random.nextFloat() * 360.0F, 0.0F, 1.0F, 0.0F});
                GlStateManager.rotate(new Object[]{random.nextFloat() * 360.0F, 0.0F, 0.0F, 1.0F});
                GlStateManager.rotate(new Object[]{random.nextFloat() * 360.0F, 1.0F, 0.0F, 0.0F});
                GlStateManager.rotate(new Object[]{random.nextFloat() * 360.0F, 0.0F, 1.0F, 0.0F});
                GlStateManager.rotate(new Object[]{random.nextFloat() * 360.0F + progress * 90.0F, 0.0F, 0.0F, 1.0F});
                // Rays grow longer and wider as fade rises: length runs from 5 to 25 plus up to
                // 10, and width from 1 to 3 plus up to 2.
                float length = random.nextFloat() * 20.0F + 5.0F + fade * 10.0F;
                float width = random.nextFloat() * 2.0F + 1.0F + fade * 2.0F;
                final ColorValue vertexFormat = VertexFormats.POSITION_COLOR;
                builder.begin(new Object[]{6, vertexFormat});
                // The centre vertex is white. Its alpha drops from 255 to 0 as fade goes from 0 to
                // 1, so the burst fades out at the end.
                builder.pos(new Object[]{0.0, 0.0, 0.0}).color(new Object[]{255, 255, 255, (int) (255.0F * (1.0F - fade))}).endVertex(new Object[0]);
                // The rim points lie 120 degrees apart on a circle of radius width at height
                // length, and all of them have alpha 0. The fourth point repeats this first one to
                // close the shape.
                builder.pos(new Object[]{-0.866 * width, (double) length, (double) (-0.5F * width)}).color(new Object[]{255, 0, 255, 0}).endVertex(new Object[0]);
                builder.pos(new Object[]{0.866 * width, (double) length, (double) (-0.5F * width)}).color(new Object[]{255, 0, 255, 0}).endVertex(new Object[0]);
                builder.pos(new Object[]{0.0, (double) length, (double) (1.0F * width)}).color(new Object[]{255, 0, 255, 0}).endVertex(new Object[0]);
                builder.pos(new Object[]{-0.866 * width, (double) length, (double) (-0.5F * width)}).color(new Object[]{255, 0, 255, 0}).endVertex(new Object[0]);
                tessellator.draw(new Object[0]);
            }
            GlStateManager.popMatrix(new Object[0]);
            GlStateManager.depthMask(new Object[]{true});
            GlStateManager.disableCull(new Object[0]);
            GlStateManager.disableBlend(new Object[0]);
            // Restores the state changes made before the loop.
            GlStateManager.shadeModel(new Object[]{7424});
            GlStateManager.color(new Object[]{1.0F, 1.0F, 1.0F, 1.0F});
            GlStateManager.enableTexture2D(new Object[0]);
            GlStateManager.enableAlpha(new Object[0]);
            GlLighting.setupLighting(new Object[0]);
        }
    }

}
