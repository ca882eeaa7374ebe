/*
 * Builds a texture by copying a base image into a new image and drawing up to 17 tinted overlay
 * layers over it, then uploading the result under the id from computeMask. Each layer pairs a
 * resource name from names with a DyeColor from factories at the same index. Only overlays with
 * the result's size and image type 6 are tinted pixel by pixel against the base colour and drawn.
 * The static initializer fills keys, from which decodeInt derives the masks used in the pixel
 * loop.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.logging.log4j.Logger;

public class ColorMaskImageTask extends ImageTask {
   private static final Logger logger = null;
   private final NamespacedId source;
   private final List names;
   private final List factories;
   private static final String cipherKey = "".intern();
   private static final long[] keys;
   private static final Integer[] cache;

   static {
      try {
         // Each 8-character chunk of the data string is packed big-endian into a long and XORed
         // with this mask; once the first string is used up a second one is read, and the loop
         // stops when the second is exhausted.
         long mask = 3499704735976021547L;
         long[] decoded = new long[4];
         int index = 0;
         String data = "";
         int dataLength = "".length();
         int offset = 0;
         boolean lastPart = false;
         while (true) {
            int start = offset;
            offset += 8;
            byte[] bytes = data.substring(start, offset).getBytes("");
            long value = (bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                  | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                  | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL;
            decoded[index++] = value ^ mask;
            if (offset >= dataLength) {
               if (lastPart) {
                  break;
               }

               // the remaining keys are stored in a second encoded string
               data = "";
               dataLength = "".length();
               offset = 0;
               lastPart = true;
            }
         }

         keys = decoded;
         // One cache slot per key; decodeInt fills the slots lazily.
         cache = new Integer[4];
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public ColorMaskImageTask(NamespacedId source, List names, List factories) {
      this.source = source;
      this.names = names;
      this.factories = factories;
   }

   @Override
   public void drawOverlay(Object[] args) throws IOException {
      Context context = (Context)args[0];
      TextureManager.getEntities();
      this.prepare(new Object[0]);
      InputStream stream = context.openResource(new Object[]{this.source}).getInputStream(new Object[0]);
      BufferedImage base = Network.readImage(new Object[]{stream});
      int type = base.getType();
      // Type 6 is BufferedImage.TYPE_4BYTE_ABGR; drawing the base first makes it the bottom layer
      // under every overlay.
      BufferedImage result = new BufferedImage(base.getWidth(), base.getHeight(), 6);
      result.getGraphics().drawImage(base, 0, 0, (ImageObserver)null);

      // The loop stops at 17 layers or at the end of the shorter of the two lists, so extra names
      // or colours are ignored.
      for(int layer = 0; layer < 17 && layer < this.names.size() && layer < this.factories.size(); ++layer) {
         String name = (String)this.names.get(layer);
         DyeColor dye = (DyeColor)this.factories.get(layer);
         Item4 item = dye.getMapColor(new Object[0]);
         NamespacedId id = new NamespacedId(name);
         stream = context.openResource(new Object[]{id}).getInputStream(new Object[0]);
         BufferedImage overlay = Network.readImage(new Object[]{stream});
         // An overlay of another size or type is skipped without error and adds nothing to the
         // result.
         if (overlay.getWidth() == result.getWidth() && overlay.getHeight() == result.getHeight() && overlay.getType() == 6) {
            for(int y = 0; y < overlay.getHeight(); ++y) {
               for(int x = 0; x < overlay.getWidth(); ++x) {
                  int pixel = overlay.getRGB(x, y);
                  // Only pixels passing this mask are rewritten; the others keep their overlay
                  // value.
                  if ((pixel & decodeInt(9820, 3961519899418689748L)) != 0) {
                     int masked = (pixel & decodeInt(30142, 8500612967816254260L)) << 8 & decodeInt(22411, 2594072254792462592L);
                     int baseColor = base.getRGB(x, y);
                     int tint = item.colorValue;
                     // The kept overlay bits, shifted left by 8, are combined with
                     // MathHelper.blend of the base pixel and the dye's map colour, limited by a
                     // second mask.
                     pixel = masked | MathHelper.blend(new Object[]{baseColor, tint}) & decodeInt(19126, 6180302756637764671L);
                     overlay.setRGB(x, y, pixel);
                  }
               }
            }

            result.getGraphics().drawImage(overlay, 0, 0, (ImageObserver)null);
         }
      }

      int textureId = this.computeMask(new Object[0]);
      Network.upload(new Object[]{textureId, result});
   }

   private static IOException wrap(IOException e) {
      return e;
   }

   // Decodes an obfuscated int constant and caches it
   private static int decodeInt(int id, long salt) {
      // The index comes from the id, the low 15 bits of the salt and a fixed constant, and must
      // land in 0 to 3 for the arrays; the value is keys[index] XORed with the salt, computed once
      // and then served from cache.
      int index = id ^ (int)(salt & 0x7fffL) ^ 0x268a;
      if (cache[index] == null) {
         cache[index] = (int)(keys[index] ^ salt);
      }

      return cache[index];
   }

   /**
    * Because the type parameter is erased, this rethrows any Throwable, checked ones included,
    * without wrapping; the return type only lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
