/*
 * Draws a square radar panel with two centre cross lines and an accent bar along the top. It then
 * plots one small dot per matching entity at its horizontal offset from the player, rotated by the
 * player's yaw, and draws a triangle marker at the centre. The panel size is read from the hud
 * module's widget at the start of each call and reset from a module setting at the end. Dot
 * colours come from decodeValue, which fills a three-slot cache from tables built once in the
 * static initializer.
 */
package unnamed;

import java.awt.Color;
import java.util.Iterator;

class RadarWidget extends Widget {

   /**
    * Supplies the panel size, the background colour and the toggles read by draw.
    */
   final HudModule hudModule;
   private static final String decodedText;
   private static final long[] encodedValues;
   private static final Integer[] valueCache;


   /**
    * The super call always receives the fixed name "Radar", a 100 by 100 size and position 0,0,
    * whatever values are passed in.
    */
   RadarWidget(HudModule hudModule, String name, float width, float height, int x, int y, Module module) {
      super("Radar", 100.0F, 100.0F, 0, 0, module);
      this.hudModule = hudModule;
   }

   @Override
   protected void draw(Object[] args) {
      // Size is taken from the hud module's widget, not this instance, and one pixel is subtracted
      // from each side.
      double width = (double)(this.hudModule.widget.getWidth(new Object[0]) - 1);
      double height = (double)(this.hudModule.widget.getHeight(new Object[0]) - 1);
      int[] state = RenderState.snapshot();
      int gridColor = (new Color(255, 255, 255, 90)).getRGB();
      int backgroundColor = this.hudModule.color.getRGB();
      GuiDrawUtils.drawRectangleDouble(new Object[]{(double)0.0F, 0.0D, width, height, backgroundColor});
      GuiDrawUtils.drawRectangleDouble(new Object[]{width / 2.0D - 0.5D, 1.0D, width / 2.0D + 0.5D, height, gridColor});
      GuiDrawUtils.drawRectangleDouble(new Object[]{0.0D, height / 2.0D - 0.5D, width, height / 2.0D + 0.5D, gridColor});
      int accentColor = RenderState.getColor(new Object[]{Integer.valueOf(0)});
      GuiDrawUtils.drawRectangleDouble(new Object[]{0.0D, 0.0D, width, 1.5D, accentColor});
      // Moves the origin to the panel centre so that entity offsets and the triangle are drawn
      // relative to it; this is undone before returning.
      GlTransforms.translate(new Object[]{Double.valueOf(width / 2.0D), Double.valueOf(height / 2.0D), Double.valueOf(0.0D)});
      Iterator iterator = this.client.world.entities.values().iterator();

      while(true) {
         Entity3 entity;
         do {
            if(!iterator.hasNext()) {
               GlTransforms.color(new Object[]{Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F)});
               NamespacedId triangle = new NamespacedId("diablo/icons/triangle.png");
               TextureDrawer.drawTexture(new Object[]{Double.valueOf(-3.0D), Double.valueOf(-4.0D), Integer.valueOf(6), Integer.valueOf(6), triangle});
               // Reverses the centre translation from the start of draw so the transform is left
               // as it was found.
               GlTransforms.translate(new Object[]{Double.valueOf(-(width / 2.0D)), Double.valueOf(-(height / 2.0D)), Double.valueOf(0.0D)});
               // The new size is the setting plus 2 (a setting of 100 gives 102) and only affects
               // the next draw, because the width and height were already read at the start of
               // this one.
               this.hudModule.widget.setWidth(new Object[]{Integer.valueOf(((Integer)HudModule._access$400(this.hudModule).getValue(new Object[0])).intValue() + 2)});
               this.hudModule.widget.setHeight(new Object[]{Integer.valueOf(((Integer)HudModule._access$400(this.hudModule).getValue(new Object[0])).intValue() + 2)});
               return;
            }

            entity = (Entity3)iterator.next();
         } while(!(entity instanceof Entity2));

         // Stays 0 when no enabled category matches, and the dot is still drawn with that value.
         int dotColor = 0;
         // Invisible entities are skipped unless the first toggle is on.
         if(entity.isInvisible(new Object[0]) && !((Boolean)HudModule._access$000(this.hudModule).getValue(new Object[0])).booleanValue()) {
            continue;
         }

         if(((Boolean)HudModule._access$100(this.hudModule).getValue(new Object[0])).booleanValue() && entity instanceof NpcEntity) {
            dotColor = decodeValue(15161, 3557389989235623471L);
         }

         if(((Boolean)HudModule._access$200(this.hudModule).getValue(new Object[0])).booleanValue() && entity instanceof PassiveCreature) {
            dotColor = decodeValue(16337, 433516542656086725L);
         }

         // The checks run in order, so when an entity matches several enabled categories the last
         // match sets the colour.
         if(((Boolean)HudModule._access$300(this.hudModule).getValue(new Object[0])).booleanValue() && entity instanceof OtherPlayer) {
            dotColor = decodeValue(8094, 6031203375721030283L);
         }

         // Player minus entity, so a player at x 10 and an entity at x 4 give dx 6 and a dot
         // spanning 5 to 7 before rotation.
         double dx = this.client.player.posX - entity.posX;
         double dz = this.client.player.posZ - entity.posZ;
         float negativeYaw = -this.client.player.yaw;
         GlTransforms.rotate(new Object[]{Float.valueOf(negativeYaw), Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(1.0F)});
         GuiDrawUtils.drawRectangleDouble(new Object[]{dx - 1.0D, dz - 1.0D, dx + 1.0D, dz + 1.0D, dotColor});
         float yaw = this.client.player.yaw;
         // Rotating back by the same yaw undoes the earlier rotation, so each entity starts from
         // the unrotated centre transform.
         GlTransforms.rotate(new Object[]{Float.valueOf(yaw), Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(1.0F)});
      }
   }

   private static int decodeValue(int salt, long key) {
      // The result indexes three-element arrays, so it must fall in 0 to 2 or an
      // ArrayIndexOutOfBoundsException is thrown.
      int index = 15636 ^ (int)(32767L & key) ^ salt;
      if(valueCache[index] == null) {
         // Filled lazily, so each slot is computed on its first request and reused after that.
         valueCache[index] = Integer.valueOf((int)(key ^ encodedValues[index]));
      }

      return valueCache[index].intValue();
   }

   static {
      try {
         char[] chars = "".toCharArray();
         int length = chars.length;
         int index = 0;

         // each character is XORed with 93 and a key that repeats every 7 positions
         while(index < length) {
            int key;
            switch(index % 7) {
            case 0:
               key = 6;
               break;
            case 1:
               key = 115;
               break;
            case 2:
               key = 8;
               break;
            case 3:
               key = 103;
               break;
            case 4:
               key = 23;
               break;
            case 5:
               key = 4;
               break;
            default:
               key = 49;
            }

            chars[index] = (char)(chars[index] ^ (93 ^ key));
            ++index;
         }

         decodedText = new String(chars).intern();
         long seed = 5331946815862149437L;
         long[] values = new long[3];
         int valueIndex = 0;
         String packed = "";
         int packedLength = "".length();
         int offset = 0;

         // every 8 bytes form one big-endian long, XORed with the seed
         while(offset < packedLength) {
            int start = offset;
            offset += 8;
            // The packed length must be a multiple of 8 or substring throws. ISO-8859-1 maps each
            // char to exactly one byte.
            byte[] bytes = packed.substring(start, offset).getBytes("ISO-8859-1");
            values[valueIndex++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                  | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                  | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ seed;
         }

         encodedValues = values;
         valueCache = new Integer[3];
      } catch (Throwable thrown) {
         // Rethrows any failure unchanged, including the checked exception declared by getBytes,
         // so class initialisation fails.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * T is inferred as RuntimeException at the call site, and erasure makes the cast unchecked, so
    * the original throwable passes through with its own type.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
