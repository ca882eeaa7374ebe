/*
 * Draws a floating, turning book over a block entity of the enchanting-table type. render casts
 * the block entity and passes its arguments on to renderSpin. renderSpin moves to the block
 * centre, bobs the book with a sine of the tick time and turns it by the interpolated rotation,
 * taking the short way round. It then tilts the book, binds the static sharedTexture, works out
 * two clamped page-flip values and the spread, and renders the book model. Each time the rotation
 * step wraps downward it also toggles a global flag on Entity3, which is state shared beyond this
 * renderer.
 */
package unnamed;

public class SpinRenderer extends LayerRenderer2
{
    private static NamespacedId sharedTexture;
    private BookModel effectRenderer;
    
    public SpinRenderer() {
        this.effectRenderer = new BookModel();
    }
    
    /**
     * Expects {EnchantingTableEntity, Double x, Double y, Double z, Float partialTicks, Integer
     * stage}; stage is read but unused when drawing.
     */
    public void renderSpin(final Object[] array) {
        final EnchantingTableEntity renderable = (EnchantingTableEntity)array[0];
        final double x = (double)array[1];
        final double y = (double)array[2];
        final double z = (double)array[3];
        final float partialTicks = (float)array[4];
        final int stage = (int)array[5];
        GlStateManager.pushMatrix(new Object[0]);
        GlStateManager.translate(new Object[]{(float)x + 0.5f, (float)y + 0.75f, (float)z + 0.5f});
        final int staticInt = LayerRenderer2.getStaticInt();
        final float time = renderable.tickCount + partialTicks;
        // Bob height is 0.1 plus 0.01*sin(0.1*time), which repeats about every 62.8 ticks.
        GlStateManager.translate(new Object[]{0.0f, 0.1f + MathHelper.sin(new Object[]{time * 0.1f}) * 0.01f, 0.0f});
        float rotationDelta = renderable.rotation - renderable.prevRotation;
        // Wraps the step into about (-pi, pi) so the book turns the short way: prev -3.0, now 3.0
        // gives 6.0, reduced to about -0.283; this branch also flips the shared Entity3 flag.
        if (rotationDelta >= 3.1415927f) {
            rotationDelta -= 6.2831855f;
            Entity3.setGlobalFlag(!Entity3.getGlobalFlag());
        }
        if (rotationDelta < -3.1415927f) {
            rotationDelta += 6.2831855f;
        }
        // Interpolates the angle in radians, then negates it and converts it to degrees for
        // rotate.
        final float angle = -(renderable.prevRotation + rotationDelta * partialTicks) * 180.0f / 3.1415927f;
        GlStateManager.rotate(new Object[]{angle, 0.0f, 1.0f, 0.0f});
        GlStateManager.rotate(new Object[]{80.0f, 1.0f, 0.0f, 0.0f});
        this.bindTexture(new Object[]{SpinRenderer.sharedTexture});
        // The two pages share the flip progress offset by 0.25 and 0.75, half a cycle apart.
        float leftFlip = renderable.prevPageFlip + (renderable.pageFlip - renderable.prevPageFlip) * partialTicks + 0.25f;
        float rightFlip = renderable.prevPageFlip + (renderable.pageFlip - renderable.prevPageFlip) * partialTicks + 0.75f;
        // Fractional part mapped by *1.6-0.3 and clamped below to [0,1]: fraction 0.25 gives 0.1,
        // 0.75 gives 0.9, below 0.1875 gives 0, above 0.8125 gives 1.
        leftFlip = (leftFlip - MathHelper.floor(new Object[]{(double)leftFlip})) * 1.6f - 0.3f;
        rightFlip = (rightFlip - MathHelper.floor(new Object[]{(double)rightFlip})) * 1.6f - 0.3f;
        if (leftFlip < 0.0f) {
            leftFlip = 0.0f;
        }
        if (rightFlip < 0.0f) {
            rightFlip = 0.0f;
        }
        if (leftFlip > 1.0f) {
            leftFlip = 1.0f;
        }
        if (rightFlip > 1.0f) {
            rightFlip = 1.0f;
        }
        final float spread = renderable.prevSpread + (renderable.spread - renderable.prevSpread) * partialTicks;
        GlStateManager.enableCull(new Object[0]);
        // No entity is passed; 0.0625 is the 1/16 scale handed to the book model.
        this.effectRenderer.render(new Object[]{null, time, leftFlip, rightFlip, spread, 0.0f, 0.0625f});
        GlStateManager.popMatrix(new Object[0]);
    }
    
    @Override
    public void render(final Object[] array) {
        final BlockEntity blockEntity = (BlockEntity)array[0];
        final double x = (double)array[1];
        final double y = (double)array[2];
        final double z = (double)array[3];
        final float partialTicks = (float)array[4];
        final int stage = (int)array[5];
        final EnchantingTableEntity renderable = (EnchantingTableEntity)blockEntity;
        this.renderSpin(new Object[]{renderable, x, y, z, partialTicks, stage});
    }
    
    /**
     * Resets the static texture that every instance binds in renderSpin.
     */
    static void clinitProxy() {
        SpinRenderer.sharedTexture = null;
    }
}
