/*
 * Draws an arrow-like projectile from textured quads. updateFrame casts the entity and calls
 * renderProjectile. renderProjectile aligns the model with the projectile's interpolated yaw and
 * pitch and adds a decaying wobble while shake is positive. It then draws two end-cap quads and
 * four body quads 16 units long, undoes its transform and passes the same arguments to the parent
 * updateFrame. getSprite and getTexture return one static texture for every projectile, and
 * clinitProxy XOR-decodes a packed constant before setting that field.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ProjectileRenderer extends BaseRenderer {
   /**
    * Shared by every instance; getTexture returns it whatever projectile is passed.
    */
   private static NamespacedId defaultTexture;

   public ProjectileRenderer(RenderManager renderManager) {
      super(renderManager);
   }

   public void renderProjectile(Object[] args) {
      ProjectileEntity projectile = (ProjectileEntity) args[0];
      double x = ((Double) args[1]).doubleValue();
      double y = ((Double) args[2]).doubleValue();
      double z = ((Double) args[3]).doubleValue();
      float entityYaw = ((Float) args[4]).floatValue();
      float partialTicks = ((Float) args[5]).floatValue();
      this.bindEntityTexture(new Object[]{projectile});
      // Resets colour to opaque white so a tint left by earlier draws does not carry over.
      GlStateManager.color(new Object[]{Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F)});
      GlStateManager.pushMatrix(new Object[0]);
      GlStateManager.translate(new Object[]{Float.valueOf((float) x), Float.valueOf((float) y), Float.valueOf((float) z)});
      int[] flags = BaseRenderer.getFlags();
      // Interpolates between the last and current tick: prevYaw 10, yaw 20 and partialTicks 0.5
      // give 15, and subtracting 90 gives -75.
      float yawAngle = projectile.prevYaw + (projectile.yaw - projectile.prevYaw) * partialTicks - 90.0F;
      GlStateManager.rotate(new Object[]{Float.valueOf(yawAngle), Float.valueOf(0.0F), Float.valueOf(1.0F), Float.valueOf(0.0F)});
      // Applied after yaw and about Z, so the pitch tilts the model within the already yawed
      // frame.
      float pitchAngle = projectile.prevPitch + (projectile.pitch - projectile.prevPitch) * partialTicks;
      GlStateManager.rotate(new Object[]{Float.valueOf(pitchAngle), Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(1.0F)});
      Tessellator tessellator = Tessellator.getInstance(new Object[0]);
      VertexBuilder buffer = tessellator.getBuffer(new Object[0]);
      // UVs assume a 32 by 32 sheet. The body uses U 0 to 16 and V 0 to 5, and the cap uses U 0 to
      // 5 and V 5 to 10. textureIndex 0 selects the first band, and each further index would shift
      // both 10 units down.
      int textureIndex = 0;
      float bodyMinU = 0.0F;
      float bodyMaxU = 0.5F;
      float bodyMinV = (float)(0 + textureIndex * 10) / 32.0F;
      float bodyMaxV = (float)(5 + textureIndex * 10) / 32.0F;
      float headMinU = 0.0F;
      float headMaxU = 0.15625F;
      float headMinV = (float)(5 + textureIndex * 10) / 32.0F;
      float headMaxV = (float)(10 + textureIndex * 10) / 32.0F;
      float scale = 0.05625F;
      GlStateManager.enableRescaleNormal(new Object[0]);
      // Subtracting partialTicks makes the countdown smooth: shake 2 at partialTicks 0.5 gives 1.5
      // and an angle of -sin(4.5) * 1.5, about 1.47 degrees. No wobble is applied once the result
      // is zero or below.
      float shake = projectile.shake - partialTicks;
      if(shake > 0.0F) {
         float shakeAngle = -MathHelper.sin(new Object[]{Float.valueOf(shake * 3.0F)}) * shake;
         GlStateManager.rotate(new Object[]{Float.valueOf(shakeAngle), Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(1.0F)});
      }

      // This 45-degree tilt plus the loop's four 90-degree turns puts the body quads at 135, 225,
      // 315 and 405 degrees. That forms two crossed planes, each drawn facing both ways.
      GlStateManager.rotate(new Object[]{Float.valueOf(45.0F), Float.valueOf(1.0F), Float.valueOf(0.0F), Float.valueOf(0.0F)});
      // At 0.05625 per unit the 16-unit body spans 0.9 blocks; the -4 shift then moves it back
      // along X in model units.
      GlStateManager.scale(new Object[]{Float.valueOf(scale), Float.valueOf(scale), Float.valueOf(scale)});
      GlStateManager.translate(new Object[]{Float.valueOf(-4.0F), Float.valueOf(0.0F), Float.valueOf(0.0F)});
      // POSITION_TEX carries no normal, so glNormal3f sets the lighting normal for each quad; mode
      // 7 is GL_QUADS.
      GL11.glNormal3f(scale, 0.0F, 0.0F);
      buffer.begin(new Object[]{Integer.valueOf(7), Colors.POSITION_TEX});//开始
      buffer.pos(new Object[]{Double.valueOf(-7.0D), Double.valueOf(-2.0D), Double.valueOf(-2.0D)}).tex(new Object[]{Double.valueOf((double) headMinU), Double.valueOf((double) headMinV)}).endVertex(new Object[0]);
      buffer.pos(new Object[]{Double.valueOf(-7.0D), Double.valueOf(-2.0D), Double.valueOf(2.0D)}).tex(new Object[]{Double.valueOf((double) headMaxU), Double.valueOf((double) headMinV)}).endVertex(new Object[0]);
      buffer.pos(new Object[]{Double.valueOf(-7.0D), Double.valueOf(2.0D), Double.valueOf(2.0D)}).tex(new Object[]{Double.valueOf((double) headMaxU), Double.valueOf((double) headMaxV)}).endVertex(new Object[0]);
      buffer.pos(new Object[]{Double.valueOf(-7.0D), Double.valueOf(2.0D), Double.valueOf(-2.0D)}).tex(new Object[]{Double.valueOf((double) headMinU), Double.valueOf((double) headMaxV)}).endVertex(new Object[0]);
      tessellator.draw(new Object[0]);
      // The second cap repeats the same square with reversed vertex order and a negated normal, so
      // it faces the opposite way.
      GL11.glNormal3f(-scale, 0.0F, 0.0F);
      buffer.begin(new Object[]{Integer.valueOf(7), Colors.POSITION_TEX});
      buffer.pos(new Object[]{Double.valueOf(-7.0D), Double.valueOf(2.0D), Double.valueOf(-2.0D)}).tex(new Object[]{Double.valueOf((double) headMinU), Double.valueOf((double) headMinV)}).endVertex(new Object[0]);
      buffer.pos(new Object[]{Double.valueOf(-7.0D), Double.valueOf(2.0D), Double.valueOf(2.0D)}).tex(new Object[]{Double.valueOf((double) headMaxU), Double.valueOf((double) headMinV)}).endVertex(new Object[0]);
      buffer.pos(new Object[]{Double.valueOf(-7.0D), Double.valueOf(-2.0D), Double.valueOf(2.0D)}).tex(new Object[]{Double.valueOf((double) headMaxU), Double.valueOf((double) headMaxV)}).endVertex(new Object[0]);
      buffer.pos(new Object[]{Double.valueOf(-7.0D), Double.valueOf(-2.0D), Double.valueOf(-2.0D)}).tex(new Object[]{Double.valueOf((double) headMinU), Double.valueOf((double) headMaxV)}).endVertex(new Object[0]);
      tessellator.draw(new Object[0]);

      int side = 0;
      // Each pass rotates before drawing, so the turns accumulate in the matrix and every quad
      // lands 90 degrees from the last.
      while(side < 4) {
         GlStateManager.rotate(new Object[]{Float.valueOf(90.0F), Float.valueOf(1.0F), Float.valueOf(0.0F), Float.valueOf(0.0F)});
         GL11.glNormal3f(0.0F, 0.0F, scale);
         buffer.begin(new Object[]{Integer.valueOf(7), Colors.POSITION_TEX});
         buffer.pos(new Object[]{Double.valueOf(-8.0D), Double.valueOf(-2.0D), Double.valueOf(0.0D)}).tex(new Object[]{Double.valueOf((double) bodyMinU), Double.valueOf((double) bodyMinV)}).endVertex(new Object[0]);
         buffer.pos(new Object[]{Double.valueOf(8.0D), Double.valueOf(-2.0D), Double.valueOf(0.0D)}).tex(new Object[]{Double.valueOf((double) bodyMaxU), Double.valueOf((double) bodyMinV)}).endVertex(new Object[0]);
         buffer.pos(new Object[]{Double.valueOf(8.0D), Double.valueOf(2.0D), Double.valueOf(0.0D)}).tex(new Object[]{Double.valueOf((double) bodyMaxU), Double.valueOf((double) bodyMaxV)}).endVertex(new Object[0]);
         buffer.pos(new Object[]{Double.valueOf(-8.0D), Double.valueOf(2.0D), Double.valueOf(0.0D)}).tex(new Object[]{Double.valueOf((double) bodyMinU), Double.valueOf((double) bodyMaxV)}).endVertex(new Object[0]);
         tessellator.draw(new Object[0]);
         ++side;
      }

      // Rescale-normal is turned off and the matrix popped before the parent call, so the parent
      // works in the untransformed frame.
      GlStateManager.disableRescaleNormal(new Object[0]);
      GlStateManager.popMatrix(new Object[0]);
      super.updateFrame(new Object[]{projectile, Double.valueOf(x), Double.valueOf(y), Double.valueOf(z), Float.valueOf(entityYaw), Float.valueOf(partialTicks)});

   }

   protected NamespacedId getTexture(Object[] args) {
      ProjectileEntity projectile = (ProjectileEntity) args[0];
      return defaultTexture;
   }

   /**
    * Delegates to getTexture, so overriding getTexture changes the sprite as well.
    */
   @Override
   protected NamespacedId getSprite(Object[] args) {
      ProjectileEntity projectile = (ProjectileEntity) args[0];
      return this.getTexture(new Object[]{projectile});
   }

   /**
    * Casts the generic entity, so anything not a ProjectileEntity throws ClassCastException; all
    * other arguments pass through unchanged.
    */
   @Override
   public void updateFrame(Object[] args) {
      Entity3 entity = (Entity3) args[0];
      double x = ((Double) args[1]).doubleValue();
      double y = ((Double) args[2]).doubleValue();
      double z = ((Double) args[3]).doubleValue();
      float entityYaw = ((Float) args[4]).floatValue();
      float partialTicks = ((Float) args[5]).floatValue();
      ProjectileEntity projectile = (ProjectileEntity) entity;
      this.renderProjectile(new Object[]{projectile, Double.valueOf(x), Double.valueOf(y), Double.valueOf(z), Float.valueOf(entityYaw), Float.valueOf(partialTicks)});
   }

   //解密字符串常量
   static void clinitProxy() {
      // Decodes one packed string in place: each character is XOR-ed with 105 ^ salt, with salt
      // cycling by index mod 7, so index 0 uses salt 120 and mask 17.
      char[] chars = "".toCharArray();
      int charCount = chars.length;
      int charIndex = 0;
      int remaining = charCount;
      char[] buffer = chars;
      int key = 105;
      int decoding;
      if (charCount <= 1) {
         decoding = 0;
      } else {
         decoding = 1;
      }
      while (true) {
         if (decoding != 0) {
            int remainingCopy = remaining;
            char[] bufferCopy = buffer;
            int keyCopy = key;
            remaining = remainingCopy;
            // Once every character has been transformed, the buffer is interned, defaultTexture is
            // set and the method returns.
            if (remainingCopy <= charIndex) {
               String value = new String(buffer).intern();
               int remainingSnapshot = remaining;
               String decodedValue = value;
               defaultTexture = null;
               return;
            }
            decoding = 0;
            continue;
         }
         int keySnapshot = key;
         char[] target = buffer;
         int targetIndex = charIndex;
         while (true) {
            char[] output = target;
            int outputIndex = targetIndex;
            int mixKey = keySnapshot;
            char original = target[targetIndex];
            int salt;
            switch (charIndex % 7) {
               case 0:
                  salt = 120;
                  break;
               case 1:
                  salt = 56;
                  break;
               case 2:
                  salt = 108;
                  break;
               case 3:
                  salt = 113;
                  break;
               case 4:
                  salt = 101;
                  break;
               case 5:
                  salt = 74;
                  break;
               default:
                  salt = 27;
                  break;
            }
            output[outputIndex] = (char) (original ^ (mixKey ^ salt));
            charIndex++;
            // The key is 105, so after one character control always goes back to the bounds check.
            if (key != 0) {
               decoding = 1;
               break;
            }
            keySnapshot = key;
            target = buffer;
            targetIndex = key;
         }
      }
   }
}
