/*
 * Renders a Player3's display block state as a block model at the entity's render position, then
 * defers to the parent renderer. The overridden render and getTexture cast the generic entity to
 * Player3 and forward to updateState and getAsset. getAsset always returns the block atlas. The
 * block is drawn only if the display state is non-null, differs from the world's state at the
 * entity's position, and its block has render type 3.
 */
package unnamed;

public class TargetingController extends BaseRenderer {

  public TargetingController(RenderManager renderManager) {
    super(renderManager);
    // This sets the inherited shadowSize field.
    shadowSize = 0.5F;
  }

  public void updateState(Object[] p0) {
    Player3 entity = (Player3) p0[0];
    double renderX = (double) p0[1];
    double renderY = (double) p0[2];
    double renderZ = (double) p0[3];
    float entityYaw = (float) p0[4];
    float partialTicks = (float) p0[5];

    // With no display state, nothing is drawn and super.render is not reached.
    if (entity.getDisplayState(new Object[0]) != null) {
      NamespacedId rl = Textures.blockAtlas;
      bindTexture(new Object[]{rl});

      BlockState renderData = entity.getDisplayState(new Object[0]);
      Block4 block = renderData.getBlock(new Object[0]);
      BlockPos pos = new BlockPos(entity);
      World world = entity.getWorld(new Object[0]);

      // This compares by reference, so only a state object different from the world's block at pos
      // proceeds. Render type -1 is skipped here.
      if (renderData != world.getBlockState(new Object[]{pos}) &&
          block.getRenderType(new Object[0]) != -1) {
        if (block.getRenderType(new Object[0]) != 3) {
          // Any type other than 3 leaves without drawing or calling super.render.
          return;
        }

        // This is paired with popMatrix at the end, so the translation and lighting change do not
        // leak into later rendering.
        GlStateManager.pushMatrix(new Object[0]);
        GlStateManager.translate(new Object[]{(float) renderX, (float) renderY,
            (float) renderZ});
        GlStateManager.disableLighting(new Object[0]);
        Tessellator tessellator = Tessellator.getInstance(new Object[0]);
        VertexBuilder vertexbuffer = tessellator.getBuffer(new Object[0]);
        Colors color = Colors.DEFAULT;
        // This opens the buffer, which must happen before the model adds vertices and must be
        // closed by tessellator.draw.
        vertexbuffer.begin(
            new Object[]{7, color});
        int x = pos.getX(new Object[0]);
        int y = pos.getY(new Object[0]);
        int z = pos.getZ(new Object[0]);
        // This shifts block coordinates back to the origin, centred horizontally. For example, pos
        // (10, 64, -3) gives a translation of (-10.5, -64, 2.5).
        vertexbuffer.setTranslation(new Object[]{(double) (-x - 0.5F), (double) -y,
            (double) (-z - 0.5F)});

        BufferBuilder vertexbuffer1 = GameSession.getInstance(new Object[0])
            .getBufferBuilder(new Object[0]);
        Command2 model = vertexbuffer1.getModel(
            new Object[]{renderData, world, (BlockPos) null});
        vertexbuffer1.bufferBuilderAction(new Object[0])
            .execute(new Object[]{world, model, renderData, pos, vertexbuffer,
                false});
        // The translation is cleared before drawing, so later users of this buffer do not inherit
        // the offset.
        vertexbuffer.setTranslation(new Object[]{0.0D, 0.0D, 0.0D});
        tessellator.draw(new Object[0]);

        GlStateManager.enableLighting(new Object[0]);
        GlStateManager.popMatrix(new Object[0]);

        super.render(new Object[]{entity, renderX, renderY,
            renderZ, entityYaw, partialTicks});
      }
    }
  }

  protected NamespacedId getAsset(Object[] p0) {
    Player3 player = (Player3) p0[0];
    return Textures.blockAtlas;
  }

  @Override
  protected NamespacedId getTexture(Object[] p0) {
    Entity3 entity = (Entity3) p0[0];
    return getAsset(
        new Object[]{(java.lang.Object) ((Player3) (Object) entity)});
  }

  @Override
  public void render(Object[] p0) {
    Entity3 entity = (Entity3) p0[0];
    double renderX = (double) p0[1];
    double renderY = (double) p0[2];
    double renderZ = (double) p0[3];
    float entityYaw = (float) p0[4];
    float partialTicks = (float) p0[5];

    // A ClassCastException is thrown if the entity is not a Player3.
    updateState(
        new Object[]{(java.lang.Object) (Player3) (Object) entity, renderX, renderY,
            renderZ, entityYaw, partialTicks});
  }
}
