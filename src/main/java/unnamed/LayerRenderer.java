/*
 * Draws a thrown item entity by rendering its held stack through a model that the animator builds
 * for that stack, inside a pushed matrix with alpha test and blending on. doRender reseeds the
 * shared random generator and may turn off texture blur, restoring it after drawing. It then runs
 * a loop prepareShadow times, nudging and shrinking the matrix on each pass, and finally hands off
 * to the base renderer. render and getSprite take the base entity type and cast it to ThrownItem.
 */
package unnamed;

import java.util.Random;

public class LayerRenderer extends BaseRenderer {
  private final RenderHandler animator;
  private Random random = new Random();

  public LayerRenderer(RenderManager renderManager, RenderHandler animator) {
    super(renderManager);
    this.animator = animator;
    // Sets the inherited shadow fields to fixed values; the constructor arguments don't affect
    // them.
    this.shadowOpacity = 0.15f;
    this.shadowSize = 0.75f;
  }

  /**
   * Gives doRender its pass count, which is the local lod; lod is set to 0 and returned as is,
   * after the held stack and its item are read.
   */
  private int prepareShadow(Object[] args) {
    ThrownItem entity = (ThrownItem) args[0];
    double x = (double) args[1];
    double y = (double) args[2];
    double z = (double) args[3];
    float partialTicks = (float) args[4];
    Command2 model = (Command2) args[5];
    ItemStack stack = entity.getHeldItem(new Object[0]);
    stack.getItem(new Object[0]);
    int lod = 0;
    return lod;
  }

  /**
   * Maps the stack count to a level from 1 to 5 using strict thresholds. For example, 40 gives 4
   * because 40 > 32, 17 gives 3, 16 gives 2, and 1, 0 or a negative count gives 1.
   */
  private int getLodLevel(Object[] args) {
    ItemStack stack = (ItemStack) args[0];

    final int[] scratchStorage = createScratch();

    int result = 1;
    if (stack.count > 48) {
        result = 5;
    } else if (stack.count > 32) {
        result = 4;
    } else if (stack.count > 16) {
        result = 3;
    } else if (stack.count > 1) {
        result = 2;
    }
    return result;
  }

public void doRender(Object[] args) {

  ThrownItem entity = (ThrownItem) args[0];
  double x = (double) args[1];
  double y = (double) args[2];
  double z = (double) args[3];
  float yaw = (float) args[4];
  float partialTicks = (float) args[5];

  final int[] scratchStorage = createScratch();
  ItemStack stack;
  boolean renderOverlay;

  stack = entity.getHeldItem(new Object[0]);

  // fixed seed so the random offsets are the same on every call
  random.setSeed(187L);
  renderOverlay = false;
  // The boolean from bindEntityTexture decides whether blur is switched off here, and
  // renderOverlay records that so the same texture is restored once drawing is done.
  boolean darken = bindEntityTexture(new Object[]{entity});
  if (darken) {

    TextureManager renderEngine = GameSession.getInstance(new Object[0]).getTextureManager(new Object[0]);
    NamespacedId location = getTexture(new Object[]{entity});
    BaseTexture texture = renderEngine.getTexture(new Object[]{location});
    texture.setBlur(new Object[]{false, false});
    renderOverlay = true;
  }

  // popMatrix below discards every translate and scale made in the loop, so none of them leak into
  // the base render.
  GlStateManager.pushMatrix(new Object[0]);
    // 516 is GL_GREATER, so only fragments with alpha above 0.1 are kept.
    GlStateManager.alphaFunc(new Object[]{516, 0.1F});
  GlStateManager.enableAlphaTest(new Object[0]);
  // Color is mixed by source alpha (GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA), while alpha is written
  // as the source value (GL_ONE, GL_ZERO).
  GlStateManager.blendFuncSeparate(new Object[]{770, 771, 1, 0});
  GlStateManager.enableBlend(new Object[0]);

  // One model is built per call and used both by prepareShadow and by every pass of the loop.
  Command2 model = animator.toPose(new Object[0]).createCommand(new Object[]{stack});
  int shadowMultiplier = prepareShadow(new Object[]{entity, x, y, z, partialTicks, model});
  int shadowIndex = 0;
  while (shadowIndex < shadowMultiplier) {
      if (model.isVisible(new Object[0])) {
        GlStateManager.enableBlend(new Object[0]);
      // Each offset falls in [-0.15, 0.15): a draw of 0.75 gives (1.5 - 1) * 0.15 = 0.075.
      float xShift = (random.nextFloat() * 2f - 1f) * 0.15f;
      float yShift = (random.nextFloat() * 2f - 1f) * 0.15f;
      float zShift = (random.nextFloat() * 2f - 1f) * 0.15f;
      GlStateManager.translate(new Object[]{xShift, yShift, zShift});
      // No matrix is pushed inside the loop, so translations and this halving compound: a second
      // visible pass draws at 0.5 * 0.5 = 0.25 of the entering scale.
      GlStateManager.scale(new Object[]{0.5F, 0.5F, 0.5F});
      model.getDefaults(new Object[0]).setLayer(new Object[]{Defaults.DisplayContext.GROUND});
      animator.renderItem(new Object[]{stack, model});
      GlStateManager.disableBlend(new Object[0]);
    }
    // This draw happens on every pass, whether or not the model reports itself visible.
    GlStateManager.enableBlend(new Object[0]);
    model.getDefaults(new Object[0]).setLayer(new Object[]{Defaults.DisplayContext.GROUND});
    animator.renderItem(new Object[]{stack, model});
    GlStateManager.disableBlend(new Object[0]);
    float dX = model.getDefaults(new Object[0]).bounds.size.x;
    float dY = model.getDefaults(new Object[0]).bounds.size.y;
    float dZ = model.getDefaults(new Object[0]).bounds.size.z;
    // Moves the next pass along z by 0.046875 of the model's z bound, so a bound of 2 moves it
    // 0.09375; the x and y terms are always zero.
    GlStateManager.translate(new Object[]{0.0F * dX, 0.0F * dY, 0.046875F * dZ});
    shadowIndex++;
  }
  GlStateManager.disableBlend(new Object[0]);
  GlStateManager.disableAlphaTest(new Object[0]);
  GlStateManager.popMatrix(new Object[0]);

  // The texture is bound again before its blur setting is restored, and restore runs only if blur
  // was changed above.
  bindEntityTexture(new Object[]{entity});
  if (renderOverlay) {
    TextureManager renderEngine = GameSession.getInstance(new Object[0]).getTextureManager(new Object[0]);
    NamespacedId location = getTexture(new Object[]{entity});
    renderEngine.getTexture(new Object[]{location}).restore(new Object[0]);
  }

  super.render(new Object[]{entity, x, y, z, yaw, partialTicks});
}

  /**
   * Every thrown item maps to the block atlas; the cast throws if args[0] is another type.
   */
  protected NamespacedId getTexture(Object[] args) {

    ThrownItem entity = (ThrownItem) args[0];
    return Textures.blockAtlas;
  }

  @Override
  protected NamespacedId getSprite(Object[] args) {

    Entity3 entity = (Entity3) args[0];

    // Throws ClassCastException unless the entity is a ThrownItem.
    return getTexture(new Object[]{(ThrownItem) entity});
  }

  @Override
  public void render(Object[] args) {

    Entity3 entity = (Entity3) args[0];
    double x = (double) args[1];
    double y = (double) args[2];
    double z = (double) args[3];
    float yaw = (float) args[4];
    float delta = (float) args[5];

    // Repacks the arguments in the order doRender reads them.
    ThrownItem living = (ThrownItem) entity;
    doRender(new Object[]{living, x, y, z, yaw, delta});
  }

}
