/*
 * Draws a list of scaled model layers with one bound texture, and maps part indexes to a biped
 * model's parts. render picks the texture in priority order: the context's texture when outlined,
 * otherwise the overlay id, otherwise a fixed red wool texture. On first use of the overlay, the
 * image given to setImage is uploaded as a TextureBuffer. Each layer then applies itself to the
 * model inside its own pushed matrix. The static initializer fills lookupText and the five part
 * index constants.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.UnsupportedEncodingException;

public class WoolLayer {
   private Dimension size = null;
   private boolean outlined = false;
   /**
    * The constructor stores the caller's array as given, so later changes to that array affect
    * rendering.
    */
   private ScaledTarget[] layers = new ScaledTarget[0];
   private NamespacedId overlayTexture = null;
   private BufferedImage image = null;
   /**
    * Set once by render and never cleared, so an image passed to setImage after the first upload
    * is not uploaded again.
    */
   private TextureBuffer overlayImage = null;
   private NamespacedId baseTexture = new NamespacedId("textures/blocks/wool_colored_red.png");
   public static final int TEXTURE_INDEX_A = 0;
   public static final int TEXTURE_INDEX_B = 1;
   public static final int PART_INDEX_SLOT_THREE;
   public static final int PART_INDEX_SLOT_ZERO;
   public static final int PART_INDEX_SLOT_ONE;
   public static final int PART_INDEX_SLOT_FOUR;
   public static final int PART_INDEX_SLOT_TWO;
   private static final String lookupText;

   public WoolLayer(Dimension size, boolean outlined, ScaledTarget[] layers) {
      this.size = size;
      this.outlined = outlined;
      this.layers = layers;
   }

   public void render(Object[] args) {
      BipedModel model = (BipedModel) args[0];
      RenderContext2 context = (RenderContext2) args[1];
      // Arguments are read by position as model, context, scale and a fourth float; a wrong type
      // throws ClassCastException.
      float scale = (Float) args[2];
      float r = (Float) args[3];
      int[] bufferParams = ArrayFactory.create();
      TextureManager textureManager = Config.getTextureManager(new Object[0]);
      if (this.outlined) {
         NamespacedId overlayTexture = context.getTexture(new Object[0]);
         textureManager.bindTexture(new Object[] { overlayTexture });
      } else if (this.overlayTexture != null) {
         // upload the image once, the first time it is needed
         if (this.overlayImage == null && this.image != null) {
            this.overlayImage = new TextureBuffer(this.image);
            // The upload goes through the session's texture manager while binding uses the one
            // from Config; both use the same overlayTexture id.
            GameSession.getInstance(new Object[0]).getTextureManager(new Object[0]).loadTexture(new Object[] { this.overlayTexture, this.overlayImage });
         }

         // Reached with or without an image: when image is null the upload is skipped and the id
         // is still bound.
         textureManager.bindTexture(new Object[] { this.overlayTexture });
      } else {
         textureManager.bindTexture(new Object[] { this.baseTexture });
      }

      for (int i = 0; i < this.layers.length; ++i) {
         ScaledTarget layer = this.layers[i];
         // Push and pop around each layer keep the sneak offset and any transform from layer.apply
         // from carrying into the next layer.
         GlStateManager.pushMatrix(new Object[0]);
         if (context.isSneaking(new Object[0])) {
            // When sneaking, every layer is shifted 0.2 along y before it is applied.
            GlStateManager.translate(new Object[] { 0.0F, 0.2F, 0.0F });
         }
         layer.apply(new Object[] { model, scale });
         GlStateManager.popMatrix(new Object[0]);
      }
   }

   public static ModelPart getPartByIndex(Object[] args) {
      BipedModel model = (BipedModel) args[0];
      int partIndex = (Integer) args[1];
      // Indexes 0 to 5 map to body, head, left arm, right arm, left leg and right leg; any other
      // index returns null, which callers must handle.
      switch (partIndex) {
         case 0:
            return model.body;
         case 1:
            return model.head;
         case 2:
            return model.leftArm;
         case 3:
            return model.rightArm;
         case 4:
            return model.leftLeg;
         case 5:
            return model.rightLeg;
         default:
            return null;
      }
   }

   public BufferedImage getImage(Object[] args) {
      return this.image;
   }

   public void setImage(Object[] args) {
      this.image = (BufferedImage) args[0];
   }

   public TextureBuffer getOverlayImage(Object[] args) {
      return this.overlayImage;
   }

   public NamespacedId getOverlayTexture(Object[] args) {
      return this.overlayTexture;
   }

   public void setOverlayTexture(Object[] args) {
      this.overlayTexture = (NamespacedId) args[0];
   }

   public boolean isOutlined(Object[] args) {
      return this.outlined;
   }

   static {
      try {
         // each character is masked with 7 and a key repeating every 7 characters
         char[] chars = "".toCharArray();
         for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
               case 0:
                  key = 62;
                  break;
               case 1:
                  key = 56;
                  break;
               case 2:
                  key = 5;
                  break;
               case 3:
                  key = 60;
                  break;
               case 4:
                  key = 69;
                  break;
               case 5:
                  key = 119;
                  break;
               default:
                  key = 109;
                  break;
            }
            chars[i] = (char) (chars[i] ^ (7 ^ key));
         }
         lookupText = new String(chars).intern();

         // the constants come from two strings of 8-byte big-endian blocks, each masked with a fixed key
         long[] values = new long[5];
         int count = 0;
         String encoded = "";
         // The loop reads 8 characters at a time, so each string's length must be a multiple of 8
         // or substring throws StringIndexOutOfBoundsException.
         int end = encoded.length();
         int pos = 0;
         boolean secondPart = false;
         while (pos < end) {
            byte[] bytes = encoded.substring(pos, pos += 8).getBytes("ISO-8859-1");
            // Bytes are packed big-endian: for example bytes 0,0,0,0,0,0,1,2 give 0x0102, that is
            // 258, before the XOR.
            long value = (bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                  | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                  | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL;
            // values has five slots, so more than five blocks in total would throw
            // ArrayIndexOutOfBoundsException.
            values[count++] = value ^ 8316936050515041833L;
            // When the first string is used up, reading switches to the second; once the second
            // ends the loop stops.
            if (pos >= end) {
               if (secondPart) {
                  break;
               }
               encoded = "";
               end = encoded.length();
               pos = 0;
               secondPart = true;
            }
         }

         // The casts keep only the low 32 bits of each long.
         PART_INDEX_SLOT_THREE = (int) values[3];
         PART_INDEX_SLOT_ZERO = (int) values[0];
         PART_INDEX_SLOT_TWO = (int) values[2];
         PART_INDEX_SLOT_ONE = (int) values[1];
         PART_INDEX_SLOT_FOUR = (int) values[4];
      } catch (UnsupportedEncodingException e) {
         // The checked exception is rethrown unchecked, so a failure here makes class
         // initialization fail.
         throw new IllegalStateException(e);
      }
   }
}
