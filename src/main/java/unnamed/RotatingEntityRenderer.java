/*
 * Renders a zombie-type mob with one of two model-and-layer sets, chosen each frame by whether the
 * mob is sneaking. The constructor builds both layer lists once. renderModel calls applyState to
 * swap mainModel, layers and model, then delegates to the superclass step. The step, onUpdate and
 * updateFrame overrides all route through renderModel, and getShape and getTexture both return
 * selectShape's pick between two static ids. applyBob adds extra limb swing while the mob is
 * swinging, and clinitProxy sets the two static ids.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class RotatingEntityRenderer extends ScalableRenderer {

    private final BipedModel defaultModel;
    private final ArmorModel2 modelState;
    private final List sneakLayers;
    private final List normalLayers;
    private static NamespacedId normalShape;
    private static NamespacedId sneakShape;

    public RotatingEntityRenderer(RenderManager renderManager) {
        super(renderManager, new ArmPoseModel(), 0.5f, 1f);

        // Read before this constructor adds any layer, so it is the first layer the superclass
        // constructor chain installed.
        Updatable updatable = (Updatable)layers.get(0);
        // model is the ArmPoseModel just passed to super; it is kept as the non-sneaking model.
        this.defaultModel = model;
        this.modelState = new ArmorModel2();

        HeldItemRenderer heldItemRenderer = new HeldItemRenderer(this);
        addLayer(new Object[]{heldItemRenderer});

        // The anonymous subclass overrides initModels so the enchant layer uses ArmPoseModel
        // instances at sizes 0.5 and 1.0.
        EnchantLayer enchantLayer = new EnchantLayer(this) {
            @Override
            protected void initModels(Object[] args)
            {
                this.innerModel = new ArmPoseModel(0.5f, true);
                this.outerModel = new ArmPoseModel(1.0f, true);
            }
        };

        addLayer(new Object[]{enchantLayer});

        // Lists.newArrayList copies, so the normal set is frozen here: the superclass layers plus
        // the held-item and enchant layers. The removals that follow do not touch it.
        this.normalLayers = Lists.newArrayList(layers);
        // For the sneak set only, the first layer is replaced by a HeadItemLayer bound to
        // modelState's head, so head items follow the sneaking model; the new layer goes to the
        // end of the list.
        if (updatable instanceof HeadItemLayer) {
            this.removeLayer(new Object[]{updatable});
            HeadItemLayer updatableLayer = new HeadItemLayer(modelState.head);
            addLayer(new Object[]{updatableLayer});
        }
        // The enchant layer is dropped from the sneak set and ShapeDefaults is added in its place
        // at the end.
        this.removeLayer(new Object[]{enchantLayer});

        ShapeDefaults dispersed = new ShapeDefaults(this);

        addLayer(new Object[]{dispersed});

        this.sneakLayers = Lists.newArrayList(layers);
    }

    public void renderModel(Object[] args) {
        ZombieMob entity = (ZombieMob)args[0];
        double x = (Double)args[1];
        double y = (Double)args[2];
        double z = (Double)args[3];
        float yaw = (Float)args[4];
        float pitch = (Float)args[5];

        // applyState must run before the superclass step so the model and layers drawn match the
        // mob's current sneak state.
        applyState(new Object[]{entity});

        super.step(new Object[]{entity, x, y, z, yaw, pitch});
    }
    protected NamespacedId selectShape(Object[] args) {
        ZombieMob entity = (ZombieMob)args[0];

        return entity.isSneaking(new Object[0]) ? sneakShape : normalShape;
    }

    private void applyState(Object[] args) {
        ZombieMob entity = (ZombieMob)args[0];

        BaseRenderer.prepareRender();
        // Both branches set mainModel and layers together, and model is recast from mainModel
        // afterwards, so the three fields always agree after this call.
        if (entity.isSneaking(new Object[0])) {
            mainModel = modelState;
            layers = sneakLayers;
        } else {
        mainModel = defaultModel;
        layers = normalLayers;
        }
		
		model = (BipedModel)mainModel;
    }

    protected void applyBob(Object[] args) {
        ZombieMob entity = (ZombieMob)args[0];
        float limbSwing = (Float)args[1];
        float limbSwingAmount = (Float)args[2];
        float ageInTicks = (Float)args[3];

        if (entity.isSwinging(new Object[0])) {
            // Adds cos(limbSwing × 3.25) × π × 0.25, a term between about −0.785 and +0.785; e.g.
            // a limbSwing field of 0 adds +0.785. The entity's field is used, not the limbSwing
            // argument.
            limbSwingAmount += Math.cos((double)entity.limbSwing * 3.25d) * Math.PI * (double)0.25f;
        }
        super.applyMotionStep(new Object[]{entity, limbSwing, limbSwingAmount, ageInTicks});
    }

    static void clinitProxy() {
        // decode the packed string table in chunks, then reset both shapes
        String[] decoded = new String[2];
        int count = 0;
        String packed = "";
        int length = ""
                .length();
        char chunkLength = '*';
        int offset = -1;
        while (true) {
            offset++;
            // The first chunk uses chunkLength's initial value; each later length is the char read
            // just past the previous chunk.
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int charCount = chars.length;
            int pos = 0;
            int prevCode = 92;
            // With two or more chars, the bound is tested before the first XOR step. With one
            // char, that char is XORed at once and the bound then ends the loop.
            boolean check = charCount > 1;
            while (true) {
                if (check) {
                    if (charCount <= pos) {
                        decoded[count++] = new String(chars).intern();
                        // If data remains, the next chunk length is read and the outer loop
                        // restarts; otherwise both decoded slots are filled and the two static ids
                        // are set to null.
                        if ((offset += chunkLength) < length) {
                            chunkLength = packed.charAt(offset);
                            break;
                        }
                        String second = decoded[1];
                        normalShape = null;
                        String first = decoded[0];
                        sneakShape = null;
                        return;
                    }
                    check = false;
                    continue;
                }
                int mask;
                switch (pos % 7) {
                    case 0:
                        mask = 53;
                        break;
                    case 1:
                        mask = 67;
                        break;
                    case 2:
                        mask = 64;
                        break;
                    case 3:
                        mask = 93;
                        break;
                    case 4:
                        mask = 126;
                        break;
                    case 5:
                        mask = 24;
                        break;
                    default:
                        mask = 6;
                        break;
                }
                // prevCode stays 92 here, so each char is XORed with 92 ^ mask, where mask cycles
                // through seven values by position.
                chars[pos] = (char) (chars[pos] ^ (prevCode ^ mask));
                pos++;
                check = true;
            }
        }
    }

    @Override
    protected NamespacedId getShape(Object[] args) {
        Mob entity = (Mob)args[0];

        // Shape and texture both resolve through selectShape, so a sneaking mob switches both at
        // once.
        return selectShape(new Object[]{(ZombieMob)entity});
    }
	
	@Override
    public void step(Object[] args) {
		Mob entity = (Mob)args[0];
        double x = (Double)args[1];
        double y = (Double)args[2];
        double z = (Double)args[3];
        float yaw = (Float)args[4];
        float pitch = (Float)args[5];

        renderModel(new Object[]{(ZombieMob)entity, x, y, z, yaw, pitch});
    }

	@Override
    protected void applyMotionStep(Object[] args) {
        Entity2 entity = (Entity2)args[0];
        float limbSwing = (Float)args[1];
        float limbSwingAmount = (Float)args[2];
        float ageInTicks = (Float)args[3];

        // The Entity2 argument is cast to ZombieMob, so any other entity type fails here with a
        // ClassCastException.
        applyBob(new Object[]{(ZombieMob)entity, limbSwing, limbSwingAmount, ageInTicks});
    }
	
	@Override
    public void onUpdate(Object[] args) {
		Entity2 entity = (Entity2)args[0];
        double x = (Double)args[1];
        double y = (Double)args[2];
        double z = (Double)args[3];
        float yaw = (Float)args[4];
        float pitch = (Float)args[5];

        renderModel(new Object[]{(ZombieMob)entity, x, y, z, yaw, pitch});
    }
	
	@Override
    protected NamespacedId getTexture(Object[] args) {
        Entity3 entity = (Entity3)args[0];

        return selectShape(new Object[]{(ZombieMob)entity});
    }
	
	@Override
    public void updateFrame(Object[] args) {
		Entity3 entity = (Entity3)args[0];
        double x = (Double)args[1];
        double y = (Double)args[2];
        double z = (Double)args[3];
        float yaw = (Float)args[4];
        float pitch = (Float)args[5];

        renderModel(new Object[]{(ZombieMob)entity, x, y, z, yaw, pitch});
    }
}
