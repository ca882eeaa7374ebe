/*
 * Renders the item an entity holds by pushing a matrix, applying model, block and sneaking
 * transforms, and passing the stack to the client's hand renderer in third-person perspective
 * before popping the matrix.
 */
package unnamed;

public class HeldItemRenderer implements Updatable {
   private final BaseRenderer2 context;
   public HeldItemRenderer(BaseRenderer2 context) {
      this.context = context;
   }

   @Override
   public void update(Object[] args) {
      Entity2 entity = (Entity2)args[0];
      ((Float)args[1]).floatValue();
      ((Float)args[2]).floatValue();
      ((Float)args[3]).floatValue();
      ((Float)args[4]).floatValue();
      ((Float)args[5]).floatValue();
      ((Float)args[6]).floatValue();
      ((Float)args[7]).floatValue();
      ItemStack stack = entity.getHeldItem(new Object[0]);
      // Returns before pushMatrix, so an empty hand leaves the matrix stack untouched and push and
      // pop stay paired.
      if (stack == null) {
         return;
      }
      GlStateManager.pushMatrix(new Object[0]);
      // When the main model's enabled flag is set, the item is shifted, tilted by -20 degrees and
      // drawn at half size.
      if (this.context.getMainModel(new Object[0]).enabled) {
         float scale = 0.5F;
         GlStateManager.translate(new Object[]{0.0F, 0.625F, 0.0F});
         GlStateManager.rotate(new Object[]{-20.0F, -1.0F, 0.0F, 0.0F});
         GlStateManager.scale(new Object[]{scale, scale, scale});
      }

      ((BipedModel)this.context.getMainModel(new Object[0])).setHoldOffset(new Object[]{0.0625F});
      GlStateManager.translate(new Object[]{-0.0625F, 0.4375F, 0.0625F});
      if (entity instanceof Player2 && ((Player2)entity).quiver != null) {
         // A Player2 with a non-null quiver gets a replacement stack of descriptor01 with count 0
         // instead of what it holds.
         stack = new ItemStack(ConstantTable.descriptor01, 0);
      }

      Item item = stack.getItem(new Object[0]);
      GameSession client = GameSession.getInstance(new Object[0]);
      // Block items whose block has render type 2 are raised, turned and shrunk to 0.375, with x
      // and y scaled negatively so they are mirrored on those axes.
      if (item instanceof ItemUsage && Block4.fromItem(new Object[]{item}).getRenderType(new Object[0]) == 2) {
         GlStateManager.translate(new Object[]{0.0F, 0.1875F, -0.3125F});
         GlStateManager.rotate(new Object[]{20.0F, 1.0F, 0.0F, 0.0F});
         GlStateManager.rotate(new Object[]{45.0F, 0.0F, 1.0F, 0.0F});
         float blockScale = 0.375F;
         GlStateManager.scale(new Object[]{-blockScale, -blockScale, blockScale});
      }

      if (entity.isSneaking(new Object[0])) {
         // Sneaking entities get an extra offset of 0.203125 on the y axis.
         GlStateManager.translate(new Object[]{0.0F, 0.203125F, 0.0F});
      }

      HandRenderer renderer = client.getHandRenderer(new Object[0]);
      Defaults.Perspective perspective = Defaults.Perspective.THIRD_PERSON;
      renderer.renderArm(new Object[]{entity, stack, perspective});
      GlStateManager.popMatrix(new Object[0]);
   }

   @Override
   public boolean isActive(Object[] args) {
      // Returns false on every call.
      return false;
   }
}
