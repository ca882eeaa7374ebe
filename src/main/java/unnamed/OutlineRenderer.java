/*
 * Renders the block carried by a moving piston tile entity, as long as its progress at the given
 * partial tick is below 1 and its block's render type isn't -1. renderEntity sets GL state and
 * opens a position-only quad buffer translated to the moving position. It then takes one of three
 * paths: a compact piston early in the motion, a piston head followed by an extended base, or the
 * carried state as is. Each path gets a model and a draw action from the shared buffer field, then
 * the tessellator draws and lighting is set up again.
 */
package unnamed;

public class OutlineRenderer extends LayerRenderer2 {
  /**
   * This is fetched once, when the renderer is constructed, so a GameSession instance must already
   * exist then; every path reuses it for models and actions.
   */
  private final BufferBuilder buffer = GameSession.getInstance(new Object[0]).getBufferBuilder(new Object[0]);

  public void renderEntity(Object[] args) {
    TileEntityPistonHead entity = (TileEntityPistonHead) args[0];
    double x = (double) args[1];
    double y = (double) args[2];
    double z = (double) args[3];
    float delta = (float) args[4];
    int layer = (int) args[5];
    int layerId = LayerRenderer2.getRenderPass();
    BlockPos pos = entity.getPos(new Object[0]);
    BlockState state = entity.getPistonState(new Object[0]);
    Block4 block = state.getBlock(new Object[0]);
    // Once progress reaches 1.0, or the render type is -1, nothing is drawn and GL state is left
    // unchanged.
    if (block.getRenderType(new Object[0]) != -1 && entity.getProgress(new Object[]{delta}) < 1.0f) {
      Tessellator tessellator = Tessellator.getInstance(new Object[0]);
      VertexBuilder builder = tessellator.getBuffer(new Object[0]);
      NamespacedId texture = Textures.defaultTexture;
      this.bindTexture(new Object[]{texture});
      GlLighting.initGl(new Object[0]);
        GlStateManager.blendFunc(new Object[]{770, 771});
      GlStateManager.enableAlphaTest(new Object[0]);
      GlStateManager.disableLighting(new Object[0]);
      // 7425 is GL_SMOOTH and 7424 is GL_FLAT, chosen by the fancy setting.
      if (GameSession.isFancy(new Object[0])) {
        GlStateManager.shadeModel(new Object[]{7425});
      } else {
        GlStateManager.shadeModel(new Object[]{7424});
      }
      Colors vertexFormat = Colors.POSITION;
      // Mode 7 is GL_QUADS.
      builder.begin(new Object[]{7, vertexFormat});
      // x is narrowed to float before the subtraction. For example, x = 2.0, block X = 100 and
      // offset 0.25 give -97.75, so vertices written in block coordinates land at the moving
      // render position.
      double offsetX = (float) x - pos.getX(new Object[0]) + entity.getOffsetX(new Object[]{delta});
      double offsetY = (float) y - pos.getY(new Object[0]) + entity.getOffsetY(new Object[]{delta});
      double offsetZ = (float) z - pos.getZ(new Object[0]) + entity.getOffsetZ(new Object[]{delta});
      builder.setTranslation(new Object[]{offsetX, offsetY, offsetZ});
      World world = getWorld(new Object[0]);
      // This path needs the piston block with progress under 0.5, and it forces COMPACT true on
      // the carried state.
      if (block == Blocks.PISTON && entity.getProgress(new Object[]{delta}) < 0.5f) {
        state = state.withProperty(new Object[]{PistonExtension.COMPACT, true});
        Action action = buffer.bufferBuilderAction(new Object[0]);
        BufferBuilder bufferBuilder = buffer;
        Command2 model = bufferBuilder.getModel(new Object[]{state, world, pos});
        action.execute(new Object[]{world, model, state, pos, builder, true});
      } else if (entity.shouldPistonHeadBeRendered(new Object[0]) && !entity.isExtending(new Object[0])) {
        // The head state takes FACING from the carried base and becomes compact from progress 0.5
        // on; its type is sticky only when the block is the sticky piston.
        PistonExtension.PistonType pistontype = block == Blocks.stickyPiston ? PistonExtension.PistonType.STICKY : PistonExtension.PistonType.DEFAULT;
        BlockState iblockstate1 = Blocks.PISTON.getDefaultState(new Object[0]).withProperty(new Object[]{PistonExtension.TYPE, pistontype});
        iblockstate1 = iblockstate1.withProperty(new Object[]{PistonExtension.FACING, state.getValue(new Object[]{BlockPistonBase.FACING})});
        iblockstate1 = iblockstate1.withProperty(new Object[]{PistonExtension.COMPACT, entity.getProgress(new Object[]{delta}) >= 0.5f});
        Action action = buffer.bufferBuilderAction(new Object[0]);
        BufferBuilder bufferBuilder = buffer;
        Command2 model = bufferBuilder.getModel(new Object[]{iblockstate1, world, pos});
        action.execute(new Object[]{world, model, iblockstate1, pos, builder, true});
        // Drops the per-tick offset so the base that follows is drawn at its block position, while
        // the head was drawn at the moving one.
        double shiftX = (float) x - pos.getX(new Object[0]);
        double shiftY = (float) y - pos.getY(new Object[0]);
        double shiftZ = (float) z - pos.getZ(new Object[0]);
        builder.setTranslation(new Object[]{shiftX, shiftY, shiftZ});
        // The base is drawn after the head, with EXTENDED set, into the same builder.
        state = state.withProperty(new Object[]{BlockPistonBase.EXTENDED, true});
        action = buffer.bufferBuilderAction(new Object[0]);
        bufferBuilder = buffer;
        model = bufferBuilder.getModel(new Object[]{state, world, pos});
        action.execute(new Object[]{world, model, state, pos, builder, true});
      } else {
      // Renders the carried state unchanged, passing false where the other paths pass true.
      Action action = buffer.bufferBuilderAction(new Object[0]);
      BufferBuilder bufferBuilder = buffer;
      Command2 model = bufferBuilder.getModel(new Object[]{state, world, pos});
      action.execute(new Object[]{world, model, state, pos, builder, false});
      }
      // Clears the translation before drawing so that later users of the tessellator's builder
      // start with no offset.
      builder.setTranslation(new Object[]{0.0, 0.0, 0.0});
      tessellator.draw(new Object[0]);
      GlLighting.setupLighting(new Object[0]);
    }
  }

  @Override
  public void render(Object[] args) {
    BlockEntity te = (BlockEntity) args[0];
    double x = (double) args[1];
    double y = (double) args[2];
    double z = (double) args[3];
    float partialTicks = (float) args[4];
    int destroyStage = (int) args[5];
    // Throws ClassCastException unless the block entity is the piston type; destroyStage is passed
    // on as renderEntity's layer argument.
    TileEntityPistonHead entity = (TileEntityPistonHead) te;
    renderEntity(new Object[]{entity, x, y, z, partialTicks, destroyStage});
  }

}
