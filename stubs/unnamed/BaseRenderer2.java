// Stand-in for the game's living-entity renderer base (not rebuilt here): the main model, shadow size and layers it is given; its draw (under the names render, updateFrame, onUpdate, step) poses the main model from the entity, draws it and its layers; its pre-render hook (onCollide), body turn (applyMotionStep), held-item transform (applyDefaultTransform), move to the entity's place (renderLocation) and lightmap setter (setLightmap) draw nothing; its name hook (shouldRender) says no.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRenderer2 extends BaseRenderer {
    protected SpawnTable mainModel;
    public List<Updatable> layers = new ArrayList<>();

    protected BaseRenderer2(RenderManager renderManager, SpawnTable mainModel, float shadowSize) {
        super(renderManager);
        this.mainModel = mainModel;
        this.shadowSize = shadowSize;
    }

    public boolean addLayer(Object[] args) {
        return this.layers.add((Updatable) args[0]);
    }

    public boolean removeLayer(Object[] args) {
        return this.layers.remove((Updatable) args[0]);
    }

    public SpawnTable getMainModel(Object[] args) {
        return this.mainModel;
    }

    public void onUpdate(Object[] args) {
        this.step(args);
    }

    // The game's living draw (entity, x, y, z, yaw, partial ticks): the main model is posed from the entity (its limb
    // swing, age, head turn from its body and pitch), then drawn, then each layer is drawn over it.
    public void step(Object[] args) {
        final Entity2 entity = (Entity2) args[0];
        final float partialTicks = (Float) args[5];
        final float age = entity.ticksExisted + partialTicks;
        final float headYaw = entity.headYaw - entity.bodyYaw;
        this.mainModel.applyBlockTint(new Object[]{entity, entity.limbSwing, entity.limbSwingAmount, partialTicks});
        this.mainModel.applyOffsets(new Object[]{entity.limbSwing, entity.limbSwingAmount, age, headYaw, entity.pitch, 0.0625F, entity});
        this.mainModel.applyBounds(new Object[]{entity, entity.limbSwing, entity.limbSwingAmount, age, headYaw, entity.pitch, 0.0625F});
        for (Updatable layer : this.layers) {
            layer.update(new Object[]{entity, entity.limbSwing, entity.limbSwingAmount, partialTicks, age, headYaw, entity.pitch, 0.0625F});
        }
    }

    @Override
    public void updateFrame(Object[] args) {
        this.step(args);
    }

    protected void onCollide(Object[] args) {
    }

    protected void applyMotionStep(Object[] args) {
    }

    public void applyDefaultTransform(Object[] args) {
    }

    // Moves the drawing to the entity's place: entity, x, y, z.
    protected void renderLocation(Object[] args) {
    }

    // Draws the entity's model.
    protected void renderEntityModel(Object[] args) {
    }

    // The most a dying entity is turned on its side, in degrees.
    protected float getDeathRotation(Object[] args) {
        // 0 in this stub; the game turns a dying entity by up to 90 degrees.
        return 0.0F;
    }

    // Sets the light an entity is drawn with.
    public void setLightmap(Object[] args) {
    }

    // Whether a mob is drawn for the camera's frustum at the camera's position.
    public boolean checkVisibility2(Object[] args) {
        // Always no in this stub; the game asks the camera's frustum.
        return false;
    }

    // Whether the entity's name is drawn over it.
    protected boolean shouldRender(Object[] args) {
        return false;
    }

    // The colour multiplier over the entity (alpha in the top byte), read as it is drawn.
    protected int computeAlpha(Object[] args) {
        return 0;
    }
}
