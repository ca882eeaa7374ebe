/*
 * Sets up drawing of a sprite with a creeper model and a charge layer, scaling and tinting it from
 * the sprite's alpha value at the frame's delta. The overridden hooks onCollide, computeAlpha and
 * getTexture each unpack their argument array and forward it to applyTransform, computeColor or
 * resolveTexture. The static colorMask and texture are assigned in clinitProxy, so that must run
 * before any colors or textures are requested.
 */
package unnamed;

public class ScaleRenderer extends BaseRenderer2 {

    private static long colorMask;
    private static NamespacedId texture;

    public ScaleRenderer(RenderManager renderManager) {
        super(renderManager, new CreeperModel(), 0.5f);
        addLayer(new Object[]{new ChargeLayer(this)});
    }

    protected void applyTransform(Object[] params) {
        Sprite sprite = (Sprite) params[0];
        float delta = (float) params[1];
        float scale = sprite.getAlpha(new Object[]{delta});
        // base wobbles around 1 by at most 1 percent of scale; for example, scale 0.5 gives 1 +
        // sin(50) * 0.005.
        float base = 1.0f + MathHelper.sin(new Object[]{scale * 100f}) * scale * 0.01f;
        float t = MathHelper.clampFloat(new Object[]{scale, 0f, 1f});
        // The quartic ease keeps the stretch small until scale nears 1; t = 0.5 gives 0.0625.
        float ease = t * t * t * t;
        // stretch horizontally and squash vertically as the scale grows
        float sx = (1f + ease * 0.4f) * base;
        // Dividing by base while sx multiplies by it makes the wobble move the two axes in
        // opposite directions.
        float sy = (1f + ease * 0.1f) / base;
        GlStateManager.scale(new Object[]{sx, sy, sx});
    }

    protected int computeColor(Object[] params) {
        Sprite sprite = (Sprite) params[0];
        // the second argument is not used
        ((Float) params[1]).floatValue();
        float delta = (float) params[2];
        float scale = sprite.getAlpha(new Object[]{delta});
        // The parity of the tenths digit switches the tint on and off: scale 0.35 gives 3, which
        // is odd, so it is tinted; 0.45 gives 4, which is even, so the result is fully transparent
        // zero.
        boolean isSquare = ((int)(scale * 10f) % 2 == 0);
        if (isSquare) {
            return 0x00000000;
        }
        // Scale 1 gives an alpha of 51; only a scale above 5 reaches the 255 cap.
        int alpha = MathHelper.clamp(new Object[]{(int)(scale * 0.2f * 255f), 0, 255});
        // The cast keeps only the low 32 bits of the mask, which are ORed with the alpha shifted
        // into the top byte.
        return (alpha << 24) | (int) colorMask;
    }

    protected NamespacedId resolveTexture(Object[] params) {
        Sprite sprite = (Sprite) params[0];
        // Every sprite gets the same shared static texture.
        return texture;
    }

    static void clinitProxy() {
        char[] chars1 = "".toCharArray();
        int from = 0;
        int split = chars1.length;
        // each character is XORed with 45 and a key cycling over seven values; the first one is always read
        do {
            int key;
            switch (from % 7) {
                case 0:
                    key = 86;
                    break;
                case 1:
                    key = 18;
                    break;
                case 2:
                    key = 101;
                    break;
                case 3:
                    key = 91;
                    break;
                case 4:
                    key = 59;
                    break;
                case 5:
                    key = 74;
                    break;
                default:
                    key = 91;
                    break;
            }
            chars1[from] = (char) (chars1[from] ^ (45 ^ key));
            from++;
        } while (from < split);
        String string1 = new String(chars1).intern();
        colorMask = 0x7fa3a37572a40471L ^ 0x2fa997b725bfb8eL;
        texture = null;
    }

    @Override
    protected void onCollide(Object[] params) {
        Sprite sprite = (Sprite) params[0];
        float delta = (float) params[1];
        // A collision reuses the scaling transform with the same sprite and delta.
        this.applyTransform(new Object[]{sprite, delta});
    }

    @Override
    protected int computeAlpha(Object[] params) {
        Sprite sprite = (Sprite) params[0];
        float f = (float) params[1];
        float delta = (float) params[2];
        // The result is the full packed color from computeColor, not just an alpha byte.
        return this.computeColor(new Object[]{sprite, f, delta});
    }

    @Override
    protected NamespacedId getTexture(Object[] params) {
        Sprite sprite = (Sprite) params[0];
        return this.resolveTexture(new Object[]{sprite});
    }
}
