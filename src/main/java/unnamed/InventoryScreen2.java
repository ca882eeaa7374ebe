/*
 * Draws the survival inventory screen and a live player model whose gaze follows the mouse.
 * Whenever the controller reports creative mode, updateScreen and initGui both switch to
 * CreativeInventoryScreen. drawScreen records the mouse position in lastMouseX/lastMouseY, and
 * drawBackground reads those values to aim the model that drawEntityOnScreen renders.
 * drawEntityOnScreen saves the entity's pose angles, replaces them with angles derived from the
 * mouse, renders, and then restores them. Button 0 opens the achievements screen and button 1 the
 * stats screen, each with this screen as parent.
 */
package unnamed;

import java.io.IOException;

public class InventoryScreen2 extends EffectInventoryScreen {
   /**
    * Mouse position from the last drawScreen call, kept as floats for the model-aiming arithmetic.
    */
   private float lastMouseX;
   private float lastMouseY;
   private static String decodedText;
   private static long labelColor;

   public InventoryScreen2(Player2 player) {
      super(player.inventoryContainer);
      // Lets the screen accept user input while it is open.
      this.allowUserInput = true;
   }

   @Override
   public void updateScreen(Object ... args) {
      // Checked on every update, so a switch into creative mode swaps the screen out without
      // reopening it.
      if (this.context.controller.isCreative()) {
         this.context.displayScreen(new Object[]{new CreativeInventoryScreen(this.context.player)});
      }

      this.updateEffects();
   }

   @Override
   public void initGui(Object ... args) {
      Platform.isEnabled();
      this.buttonList.clear();
      // The redirect happens before super.initGui, but super.initGui still runs afterwards.
      if (this.context.controller.isCreative()) {
         this.context.displayScreen(new Object[]{new CreativeInventoryScreen(this.context.player)});
      }

      super.initGui(new Object[0]);
   }

   @Override
   protected void drawForeground(Object ... args) {
      int mouseX = (Integer)args[0];
      int mouseY = (Integer)args[1];
      // The label is drawn at (86, 16) in the foreground's coordinates, with labelColor cut down
      // to an int.
      this.fontRenderer.drawString(new Object[]{BackendDispatcher.invoke(new Object[]{"container.crafting", new Object[0]}), 86, 16, (int) labelColor});
   }

   @Override
   public void drawScreen(Object ... args) {
      int mouseX = (Integer)args[0];
      int mouseY = (Integer)args[1];
      float partialTicks = (Float)args[2];
      super.drawScreen(new Object[]{mouseX, mouseY, partialTicks});
      // Stored after super returns, so anything drawn inside super this frame still sees the
      // previous call's position.
      this.lastMouseX = (float)mouseX;
      this.lastMouseY = (float)mouseY;
   }

   @Override
   protected void drawBackground(Object ... args) {
      float partialTicks = (Float)args[0];
      int mouseX = (Integer)args[1];
      int mouseY = (Integer)args[2];
      GlStateManager.color(new Object[]{1.0F, 1.0F, 1.0F, 1.0F});
      this.context.getTextureManager(new Object[0]).bindTexture(new Object[]{INVENTORY_BACKGROUND});
      int left = this.guiLeft;
      int top = this.guiTop;
      this.drawTexturedQuad(new Object[]{left, top, 0, 0, this.containerWidth, this.containerHeight});
      // The offset is measured from a point 50 pixels above the model's anchor at (left + 51, top
      // + 75) to the last mouse position.
      float relativeX = (float)(left + 51) - this.lastMouseX;
      float relativeY = (float)(top + 75 - 50) - this.lastMouseY;
      drawEntityOnScreen(new Object[]{left + 51, top + 75, 30, relativeX, relativeY, this.context.player});
   }

   /**
    * Positional args: x, y, int scale, float x offset, float y offset, entity. Everything is drawn
    * between pushMatrix and popMatrix, so the transform does not leak out.
    */
   public static void drawEntityOnScreen(Object ... args) {
      int posX = (Integer)args[0];
      int posY = (Integer)args[1];
      int scale = (Integer)args[2];
      float mouseX = (Float)args[3];
      float mouseY = (Float)args[4];
      Entity2 entity = (Entity2)args[5];
      GlStateManager.enableColorMaterial();
      GlStateManager.pushMatrix();
      GlStateManager.translate(new Object[]{(float)posX, (float)posY, 50.0F});
      boolean available = Platform.isAvailable();
      // A negative x scale followed by a 180° turn about Z maps (x, y) to (x, -y), which stands
      // the model upright on a screen whose y grows downward.
      GlStateManager.scale(new Object[]{(float)(-scale), (float)scale, (float)scale});
      GlStateManager.rotate(new Object[]{180.0F, 0.0F, 0.0F, 1.0F});
      // The five angles are saved here and written back after rendering, so the entity's real pose
      // is left unchanged.
      float bodyYaw = entity.bodyYaw;
      float yaw = entity.yaw;
      float pitch = entity.pitch;
      float prevHeadYaw = entity.prevHeadYaw;
      float headYaw = entity.headYaw;
      // Lighting is set up while the matrix is turned 135° about Y, and that turn is then undone.
      // The light keeps that angle while later rotations move only the model.
      GlStateManager.rotate(new Object[]{135.0F, 0.0F, 1.0F, 0.0F});
      GlLighting.setupLighting(new Object[0]);
      GlStateManager.rotate(new Object[]{-135.0F, 0.0F, 1.0F, 0.0F});
      // atan limits the tilt to under ±31.5. For example, an offset of 40 gives atan(1) ≈ 0.785,
      // times 20 ≈ 15.7.
      float tilt = -(float)Math.atan(mouseY / 40.0F) * 20.0F;
      GlStateManager.rotate(new Object[]{tilt, 1.0F, 0.0F, 0.0F});
      // Body yaw uses a factor of 20 and head yaw 40, so the head turns twice as far. An x offset
      // of 40 gives a body yaw of 15.7 and a yaw of 31.4.
      entity.bodyYaw = (float)Math.atan(mouseX / 40.0F) * 20.0F;
      entity.yaw = (float)Math.atan(mouseX / 40.0F) * 40.0F;
      entity.pitch = -(float)Math.atan(mouseY / 40.0F) * 20.0F;
      entity.headYaw = entity.yaw;
      // Setting both the previous and current head yaw to the same value leaves no difference
      // between them to interpolate across.
      entity.prevHeadYaw = entity.yaw;
      GlStateManager.translate(new Object[]{0.0F, 0.0F, 0.0F});
      RenderManager renderManager = GameSession.getInstance(new Object[0]).getRenderManager();
      renderManager.setPlayerViewY(new Object[]{180.0F});
      renderManager.setRenderShadow(new Object[]{false});
      renderManager.renderEntity(new Object[]{entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F});
      renderManager.setRenderShadow(new Object[]{true});
      entity.bodyYaw = bodyYaw;
      entity.yaw = yaw;
      entity.pitch = pitch;
      entity.prevHeadYaw = prevHeadYaw;
      entity.headYaw = headYaw;
      GlStateManager.popMatrix();
      // After the matrix is popped, lighting is reset and 2D texturing is turned off on the
      // lightmap unit. The default unit is made active again for later GUI drawing.
      GlLighting.initGl(new Object[0]);
      GlStateManager.disableRescaleNormal();
      GlStateManager.setActiveTexture(new Object[]{Camera.lightmapTexUnit});
      GlStateManager.disableTexture2D();
      GlStateManager.setActiveTexture(new Object[]{Camera.defaultTexUnit});
      // Flips a shared static flag on Entity3 on every call.
      Entity3.setFlag(!Entity3.getFlag());
   }

   @Override
   protected void actionPerformed(Object ... args) throws IOException {
      AbstractSlider button = (AbstractSlider)args[0];
      // The two checks are independent ifs, and only ids 0 and 1 do anything.
      if (button.id == 0) {
         this.context.displayScreen(new Object[]{new AchievementsScreen(this, this.context.player.getStatWriter())});
      }

      if (button.id == 1) {
         this.context.displayScreen(new Object[]{new StatsScreen(this, this.context.player.getStatWriter())});
      }
   }

   // Decodes the obfuscated string and color constants
   static void initConstants() {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int remaining = length;
      char[] buffer = chars;
      int key = 25;
      int state;
      // A length of 0 or 1 starts in the transform branch; longer ones check for completion first.
      if (length <= 1) {
         state = 0;
      } else {
         state = 1;
      }

      while (true) {
         if (state != 0) {
            int end = remaining;
            char[] target = buffer;
            int keyCopy = key;
            remaining = end;
            if (end <= index) {
               String decoded = new String(buffer).intern();
               int endCopy = remaining;
               decodedText = decoded;
               // The colour is the XOR of two long constants, assigned together with decodedText.
               labelColor = 0x9802c85a6dae7b5bL ^ 0x40deb9c06dee3b1bL;
               return;
            }

            state = 0;
            continue;
         }

         int currentKey = key;
         char[] target = buffer;
         int position = index;
         while (true) {
            char[] out = target;
            int outIndex = position;
            int keyCopy = currentKey;
            char ch = target[position];
            int mask;
            switch (index % 7) {
               case 0:
                  mask = 90;
                  break;
               case 1:
                  mask = 30;
                  break;
               case 2:
                  mask = 46;
                  break;
               case 3:
                  mask = 110;
                  break;
               case 4:
                  mask = 121;
                  break;
               case 5:
                  mask = 12;
                  break;
               default:
                  mask = 88;
                  break;
            }

            // Each character is XORed with the key and with a mask that repeats every 7 positions.
            out[outIndex] = (char)(ch ^ (keyCopy ^ mask));
            index++;
            if (key != 0) {
               state = 1;
               break;
            }

            currentKey = key;
            target = buffer;
            position = key;
         }
      }
   }

   /**
    * Returns the given exception unchanged, so a caller can write throw rethrow(e).
    */
   private static IOException rethrow(IOException var0) {
      return var0;
   }
}
