/*
 * Renders Unit entities with an ArmorModel3 body, a held-item layer and an enchant layer. The
 * enchant layer builds its inner model at thickness 0.5 and its outer model at 1.0. The Unit's
 * variant drives both size and texture. Through onCollide and applyState, variant 1 scales the
 * model up by 1.2. pickTexture, which serves both getShape and getTexture, picks onTexture for
 * variant 1 and offTexture for any other value. The two static textures are assigned only in
 * clinitProxy.
 */
package unnamed;

public class TintedPowerRenderer extends ScalableRenderer {
    private static NamespacedId offTexture;
    private static NamespacedId onTexture;

    // Decodes the class's string constants and initialises the static textures.
    static void clinitProxy() {
        // The two slots are filled in order, one for each segment read from feed.
        String[] bits = new String[2];
        int cursor = 0;
        String feed = "";
        int feedLen = "".length();
        char current = '%';
        int index = -1;
        while (true) {
            index++;
            // A segment is taken as current characters starting at index; the character in front
            // of each later segment gives that segment's length.
            char[] buffer = feed.substring(index, index + current).toCharArray();
            int bufferLen = buffer.length;
            int position = 0;
            int marker = 12;
            boolean checkBound = bufferLen > 1;
            while (true) {
                if (checkBound) {
                    if (bufferLen <= position) {
                        bits[cursor++] = new String(buffer).intern();
                        // After a segment, index moves past it; if input remains, the next
                        // character becomes the next segment's length and the outer loop runs
                        // again, otherwise the textures are assigned and the method returns.
                        if ((index += current) < feedLen) {
                            current = feed.charAt(index);
                            break;
                        }
                        offTexture = null;
                        onTexture = null;
                        return;
                    }
                    checkBound = false;
                    continue;
                }
                int innerIndex = position;
                while (true) {
                    int mask;
                    // Each character is XORed with the marker combined with a mask chosen by its
                    // position modulo 7.
                    switch (position % 7) {
                        case 0:
                            mask = 43;
                            break;
                        case 1:
                            mask = 115;
                            break;
                        case 2:
                            mask = 45;
                            break;
                        case 3:
                            mask = 43;
                            break;
                        case 4:
                            mask = 38;
                            break;
                        case 5:
                            mask = 39;
                            break;
                        default:
                            mask = 28;
                            break;
                    }
                    buffer[innerIndex] = (char) (buffer[innerIndex] ^ (marker ^ mask));
                    position++;
                    if (marker != 0) {
                        checkBound = true;
                        break;
                    }
                    innerIndex = marker;
                }
            }
        }
    }

    public TintedPowerRenderer(RenderManager manager) {
        super(manager, new ArmorModel3(), 0.5F);
        HeldItemRenderer renderer = new HeldItemRenderer(this);
        this.addLayer(new Object[]{renderer});
        // The anonymous subclass replaces initModels so the layer's inner model uses thickness 0.5
        // and its outer model 1.0, both built with true as the second argument.
        EnchantLayer inner = new EnchantLayer(this) {
            @Override
            protected void initModels(Object[] arguments) {
                float thickness = 0.5F;
                innerModel = new ArmorModel3(thickness, true);
                outerModel = new ArmorModel3(1.0F, true);
            }
        };
        this.addLayer(new Object[]{inner});
    }

    @Override
    public void applyDefaultTransform(Object[] prefix) {
        // The fixed shift is 3/32 of a unit forward and 3/16 up, with nothing on the third axis;
        // the prefix arguments are ignored.
        float forward = 0.09375F;
        float height = 0.1875F;
        float back = 0.0F;
        GlStateManager.translate(new Object[]{forward, height, back});
    }

    protected void applyState(Object[] parameters) {
        Unit unit = (Unit) parameters[0];
        float partial = (Float) parameters[1];
        int state = unit.getVariant(new Object[0]);
        // Only a variant of exactly 1 scales the model, by 1.2 on every axis, so it is 20% larger;
        // any other value leaves the matrix untouched and the partial tick is never used.
        if (state == 1) {
            float scale = 1.2F;
            GlStateManager.scale(new Object[]{scale, scale, scale});
        }
    }

    @Override
    protected NamespacedId getShape(Object[] parameters) {
        Unit unit = (Unit) (Mob) parameters[0];
        return this.pickTexture(new Object[]{unit});
    }

    @Override
    protected NamespacedId getTexture(Object[] parameters) {
        Unit unit = (Unit) (Entity3) parameters[0];
        return this.pickTexture(new Object[]{unit});
    }

    protected NamespacedId pickTexture(Object[] parameters) {
        Unit unit = (Unit) parameters[0];
        int state = unit.getVariant(new Object[0]);
        // For example, variant 1 gives onTexture, while 0 or 2 give offTexture.
        NamespacedId shape = state == 1 ? onTexture : offTexture;
        return shape;
    }

    @Override
    protected void onCollide(Object[] parameters) {
        Entity2 entity = (Entity2) parameters[0];
        float value = (Float) parameters[1];
        // The entity must be a Unit or the cast throws; the float is passed on as applyState's
        // partial tick.
        Unit unit = (Unit) entity;
        this.applyState(new Object[]{unit, value});
    }
}
