/*
 * Renders a PoseEntity with a HumanoidAnimation model, shrinking it and bobbing it while unposed.
 * The overridden hooks take generic entity arguments, cast them to PoseEntity and forward to typed
 * helpers: onCollide goes to applyDrag, applyMotionStep goes to applyMotion, and getSprite goes to
 * loadModel. The texture returned is the static DEFAULT_MODEL, which clinitProxy sets to null.
 */
package unnamed;

public class MotionController extends BaseRenderer2 {
  private static NamespacedId DEFAULT_MODEL;

  public MotionController(RenderManager renderManager) {
    super(renderManager, new HumanoidAnimation(), 0.25F);
  }

  protected NamespacedId loadModel(Object[] p0) {
    PoseEntity entity = (PoseEntity) p0[0];

    return DEFAULT_MODEL;
  }

  protected void applyDrag(Object[] p0) {
    PoseEntity entity = (PoseEntity) p0[0];
    float scaleFactor = (float) p0[1];

    // The three axes share one factor, so the model shrinks without distortion; the passed
    // scaleFactor has no effect on it.
    float scaleX = 0.35F;
    float scaleY = 0.35F;
    float scaleZ = 0.35F;

    GlStateManager.scale(new Object[]{scaleX, scaleY, scaleZ});
  }

  protected void applyMotion(Object[] p0) {
    PoseEntity entity = (PoseEntity) p0[0];
    float limbSwing = (float) p0[1];
    float limbSwingAmount = (float) p0[2];
    float partialTicks = (float) p0[3];

    BaseRenderer.prepareRender();

    if (!entity.isPosed(new Object[0])) {
      // Bob up and down while the entity is not hanging
      float f = MathHelper.cos(new Object[]{limbSwing * 0.3F}) * 0.1F;
      // f runs from -0.1 to 0.1. At limbSwing 0 it is 0.1, and near limbSwing 10.47 (pi / 0.3) it
      // is -0.1.
      GlStateManager.translate(new Object[]{0.0F, f, 0.0F});
    }

    // This fixed downward shift applies whether or not the bob was added.
    GlStateManager.translate(new Object[]{0.0F, -0.1F, 0.0F});

    // This must call super, because this class's own applyMotionStep calls back into applyMotion
    // and would recurse without end.
    super.applyMotionStep(new Object[]{entity, limbSwing, limbSwingAmount, partialTicks});
  }

  @Override
  protected void onCollide(Object[] p0) {
    Entity2 livingEntity = (Entity2) p0[0];
    float scaleFactor = (float) p0[1];
    // A ClassCastException is thrown if the entity is not a PoseEntity.
    applyDrag(new Object[]{(PoseEntity) livingEntity, scaleFactor});
  }

  @Override
  protected void applyMotionStep(Object[] p0) {
    Entity2 livingEntity = (Entity2) p0[0];
    float limbSwing = (float) p0[1];
    float limbSwingAmount = (float) p0[2];
    float partialTicks = (float) p0[3];
    applyMotion(new Object[]{(PoseEntity) livingEntity, limbSwing, limbSwingAmount, partialTicks});
  }

  @Override
  protected NamespacedId getSprite(Object[] p0) {
    Entity3 entity = (Entity3) p0[0];
    return loadModel(new Object[]{(PoseEntity) entity});
  }

  // Resets the shared model reference
  static void clinitProxy() {
    // Afterwards, loadModel and getSprite return null.
    DEFAULT_MODEL = null;
  }
}
