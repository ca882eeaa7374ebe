/*
 * A base biped renderer that stores its model and a scale factor, attaches a HeadItemLayer for the
 * model's head, and lifts the model by 0.1875 in its default transform. getShape and getTexture
 * both resolve to the static emptyShape, which the static initializer sets after running its
 * character loop.
 */
package unnamed;

public class ScalableRenderer extends BaseRenderer2 {
    protected BipedModel model;
    protected float scale;

    public ScalableRenderer(RenderManager renderManager, BipedModel model, float shadowSize) {
        // Uses scale 1.0. The held-item layer is added after the four-argument constructor has
        // added the head layer, so the layer order is head, then held item.
        this(renderManager, model, shadowSize, 1.0f);
        HeldItemRenderer heldItemRenderer = new HeldItemRenderer(this);
        addLayer(new Object[]{heldItemRenderer});
    }

    public ScalableRenderer(RenderManager renderManager, BipedModel model, float shadowSize, float scale) {
        super(renderManager, model, shadowSize);
        this.model = model;
        this.scale = scale;

        HeadItemLayer updatableLayer = new HeadItemLayer(model.head);
        addLayer(new Object[]{updatableLayer});
    }

    private static final NamespacedId emptyShape;

    protected NamespacedId getShape(Object[] args) {
        Mob entity = (Mob)args[0];

        return emptyShape;
    }

    @Override
    public void applyDefaultTransform(Object[] args) {
        // 0.1875 is 3/16, i.e. three of a block's sixteen pixels.
        GlHelper.translate(new Object[]{0f, 0.1875f, 0f});
    }

    static {
        char[] data = "".toCharArray();
        int tLen = data.length;
        int off = 0;
        int prevCode = 23;
        // Each char is XORed with 23 ^ mask, with mask picked by position mod 7; check flips after
        // each step so the end bound is tested between chars.
        boolean check = tLen > 1;
        while (true) {
            if (!check && off < tLen) {
                int mask;
                switch (off % 7) {
                    case 0:
                        mask = 11;
                        break;
                    case 1:
                        mask = 92;
                        break;
                    case 2:
                        mask = 95;
                        break;
                    case 3:
                        mask = 15;
                        break;
                    case 4:
                        mask = 79;
                        break;
                    case 5:
                        mask = 4;
                        break;
                    default:
                        mask = 63;
                        break;
                }
                data[off] = (char) (data[off] ^ (prevCode ^ mask));
                off++;
                check = true;
                continue;
            }
            if (tLen <= off) {
                String s = new String(data).intern();
                // emptyShape is assigned null here, so getShape in this class returns null.
                emptyShape = null;
                break;
            }
            check = false;
        }
    }

    @Override
    protected NamespacedId getTexture(Object[] args) {
        Entity3 entity = (Entity3)args[0];

        // Texture lookup goes through getShape, so a subclass that overrides only getShape changes
        // the texture as well.
        return getShape(new Object[]{(Mob)entity});
    }
}
