/*
 * Renders a living entity with a player-style model and stacks three layers on it, in this order:
 * armor, held item, and head item. Each engine-facing override unpacks an Object[] argument array,
 * casts its first element to LivingEntity and passes it to a local helper: getSprite goes to
 * getTexture, shouldRender to isRenderable, applyMotionStep to applyRotation, and getMainModel to
 * getModel. Every instance returns the same static texture, so assigning that field changes the
 * skin used by all of them.
 */
package unnamed;

public class ModelRenderer extends BaseRenderer2
{
    public static NamespacedId texture;

    public ModelRenderer(final RenderManager context) {
        super(context, new PlayerModel(), 0.0f);
        final EnchantLayer armorLayer = new EnchantLayer(this) {
            @Override
            protected void initModels(final Object[] array) {
                // The two armor models are built with different size arguments, 0.5 for the inner
                // one and 1.0 for the outer one, so the two pieces can be told apart.
                super.innerModel = new BipedModel(0.5f);
                super.outerModel = new BipedModel(1.0f);
            }
        };
        this.addLayer(new Object[] { armorLayer });
        final HeldItemRenderer heldItemLayer = new HeldItemRenderer(this);
        this.addLayer(new Object[] { heldItemLayer });
        // Takes the head part of the model from getModel, which casts the superclass's main model,
        // so this must run after super() has stored the PlayerModel; the head-item layer is then
        // tied to that part.
        final HeadItemLayer headLayer = new HeadItemLayer(this.getModel(new Object[0]).head);
        this.addLayer(new Object[] { headLayer });
    }
    
    protected NamespacedId getTexture(final Object[] array) {
        final LivingEntity entity = (LivingEntity)array[0];
        // The entity is cast but not consulted, so every entity gets the shared static texture.
        return ModelRenderer.texture;
    }
    
    private static String tag;

    public static String getTag() {
        return ModelRenderer.tag;
    }

    public PlayerModel getModel(final Object[] array) {
        // Calls super.getMainModel rather than this.getMainModel, because the override below calls
        // back into this method and would loop without end.
        return (PlayerModel)super.getMainModel(new Object[0]);
    }
    
    protected void applyRotation(final Object[] array) {
        final LivingEntity entity = (LivingEntity)array[0];
        final float n = (float)array[1];
        final float n2 = (float)array[2];
        final float n3 = (float)array[3];
        // Turns the model about the Y axis by 180 minus the float in slot 2; for example, 30 there
        // gives a 150-degree turn. The floats in slots 1 and 3 do not affect the result.
        final Object[] args = new Object[] { 180.0f - n2, 0.0f, 1.0f, 0.0f };
        GlStateManager.rotate(args);
    }
    
    protected boolean isRenderable(final Object[] array) {
        final LivingEntity entity = (LivingEntity)array[0];
        // Visibility rests entirely on the entity's own isVisible; canRender and shouldRender both
        // end up here.
        return entity.isVisible(new Object[0]);
    }
    
    protected boolean canRender(final Object[] array) {
        final LivingEntity entity = (LivingEntity)(Entity2)array[0];
        return this.isRenderable(new Object[] { entity });
    }
    
    @Override
    protected void applyMotionStep(final Object[] array) {
        final Entity2 context = (Entity2)array[0];
        final float n = (float)array[1];
        final float n2 = (float)array[2];
        final float n3 = (float)array[3];
        final LivingEntity entity = (LivingEntity)context;
        final Object[] args = new Object[] { entity, n, n2, n3 };
        this.applyRotation(args);
    }
    
    @Override
    public SpawnTable getMainModel(final Object[] array) {
        return this.getModel(new Object[0]);
    }
    
    @Override
    protected NamespacedId getSprite(final Object[] array) {
        final LivingEntity entity = (LivingEntity)(Entity2)array[0];
        final Object[] args = new Object[] { entity };
        return this.getTexture(args);
    }
    
    @Override
    protected boolean shouldRender(final Object[] array) {
        final LivingEntity entity = (LivingEntity)(Entity2)array[0];
        final Object[] args = new Object[] { entity };
        return this.isRenderable(args);
    }
    
    // Decodes the packed string constant and resets the texture field.
    static void clinitProxy() {
        final char[] chars = "".toCharArray();
        final int length = chars.length;
        int index = 0;
        final int key = 61;
        boolean checkEnd = length > 1;
        while (true) {
            if (checkEnd) {
                if (length <= index) {
                    new String(chars).intern();
                    ModelRenderer.texture = null;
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
                        mask = 37;
                        break;
                    case 1:
                        mask = 45;
                        break;
                    case 2:
                        mask = 103;
                        break;
                    case 3:
                        mask = 124;
                        break;
                    case 4:
                        mask = 32;
                        break;
                    case 5:
                        mask = 81;
                        break;
                    default:
                        mask = 108;
                        break;
                }
                // Each character is XORed in place with key ^ mask, and the mask is picked from a
                // seven-entry table by index mod 7, so the pattern repeats every seven characters.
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
