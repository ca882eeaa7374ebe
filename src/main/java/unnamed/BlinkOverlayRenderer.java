/*
 * Draws a fuse-bearing entity that swells and flashes as its fuse runs down. renderItem casts the
 * incoming block entity and hands it to renderFlash. renderFlash scales the transform and lets the
 * parent draw the entity. On alternating five-tick windows it then draws a translucent white block
 * over the entity and restores the GL state it changed.
 */
package unnamed;

public class BlinkOverlayRenderer extends PlayerRenderer {
   public BlinkOverlayRenderer(RenderManager renderManager) {
      super(renderManager);
   }

   protected void renderFlash(Object[] args) {
      LivingEntity3 entity = (LivingEntity3) args[0];
      float partialTicks = ((Float) args[1]).floatValue();
      BlockState state = (BlockState) args[2];
      int fuse = entity.getFuse(new Object[0]);
      // Only the last ten ticks swell, with remaining = fuse - partialTicks + 1; fuse 4 at
      // partialTicks 0 gives remaining 5 and progress 0.5, then 0.5^4 * 0.3 makes scale 1.01875,
      // and scale reaches 1.3 when remaining reaches 0.
      if(fuse > -1 && (float) fuse - partialTicks + 1.0F < 10.0F) {
         float progress = 1.0F - ((float) fuse - partialTicks + 1.0F) / 10.0F;
         float scale;
         float clamped = MathHelper.clampFloat(new Object[]{Float.valueOf(progress), Float.valueOf(0.0F), Float.valueOf(1.0F)});
         float squared = clamped * clamped;
         scale = 1.0F + squared * squared * 0.3F;
         GlStateManager.scale(new Object[]{Float.valueOf(scale), Float.valueOf(scale), Float.valueOf(scale)});
      }

      super.renderItem(new Object[]{entity, Float.valueOf(partialTicks), state});
      // fuse / 5 % 2 toggles every five ticks, so fuse 10 or 3 draws the overlay and fuse 7 does
      // not; the scale set above still applies to this overlay.
      if(fuse > -1 && fuse / 5 % 2 == 0) {
         BufferBuilder blockRenderer = GameSession.getInstance(new Object[0]).getBufferBuilder(new Object[0]);
         GlStateManager.disableTexture2D(new Object[0]);
         GlStateManager.disableLighting(new Object[0]);
         GlStateManager.enableBlend(new Object[0]);
         // 770 and 772 are GL_SRC_ALPHA and GL_DST_ALPHA; alpha falls as remaining ticks grow, so
         // fuse 10 at partialTicks 0 gives (1 - 11/100) * 0.8 = 0.712.
         GlStateManager.blendFunc(new Object[]{770, 772});
         GlStateManager.color(new Object[]{Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf((1.0F - ((float) fuse - partialTicks + 1.0F) / 100.0F) * 0.8F)});
         GlStateManager.pushMatrix(new Object[0]);
         BlockState defaultState = Blocks.TNT.getDefaultState(new Object[0]);
         blockRenderer.renderBlock(new Object[]{defaultState, Float.valueOf(1.0F)});
         GlStateManager.popMatrix(new Object[0]);
         // Puts back opaque white colour, no blending, lighting and texturing, so later draws are
         // not tinted or blended.
         GlStateManager.color(new Object[]{Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F)});
         GlStateManager.disableBlend(new Object[0]);
         GlStateManager.enableLighting(new Object[0]);
         GlStateManager.enableTexture2D(new Object[0]);
      }

   }

   @Override
   protected void renderItem(Object[] args) {
      BlockEntity2 blockEntity = (BlockEntity2) args[0];
      float partialTicks = ((Float) args[1]).floatValue();
      BlockState state = (BlockState) args[2];
      LivingEntity3 entity = (LivingEntity3) blockEntity;
      this.renderFlash(new Object[]{entity, Float.valueOf(partialTicks), state});
   }
}
