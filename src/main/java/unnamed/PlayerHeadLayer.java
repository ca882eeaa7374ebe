/*
 * Renders skull blocks with a head model, textured by skull type or, for type 3, by the skin of
 * the owner's profile. render casts the block entity and calls prepareHeadRender, which turns
 * block metadata and rotation into a facing and an angle. renderHead then binds a texture, places
 * the model against a wall or centred on the floor, and draws it at 1/16 scale. While a destroy
 * stage is given, renderHead binds the crack texture instead and pushes a texture-matrix transform
 * that it pops after drawing. clinitProxy XOR-decodes packed string constants and then sets the
 * four static texture fields.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.Map;
import java.util.UUID;

public class PlayerHeadLayer extends LayerRenderer2 {
   private final HeadModel headModel = new HeadModel(0, 0, 64, 32);
   private final HeadModel hatModel = new HatModel();
   private static NamespacedId defaultSkinTexture;
   private static NamespacedId alternateSkinTexture;
   private static NamespacedId overlayTexture;
   private static NamespacedId fallbackTexture;
   /**
    * Assigned only in setup, so it stays null until a renderer has been set up, and it holds the
    * most recently set-up one.
    */
   public static PlayerHeadLayer instance;

   public void prepareHeadRender(Object[] args) {
      SkullBlockEntity entity = (SkullBlockEntity) args[0];
      double x = ((Double) args[1]).doubleValue();
      double y = ((Double) args[2]).doubleValue();
      double z = ((Double) args[3]).doubleValue();
      float partialTicks = ((Float) args[4]).floatValue();
      int destroyStage = ((Integer) args[5]).intValue();
      // Only the low three bits hold the facing index, so metadata 10 gives index 2.
      int meta = entity.getMetadata(new Object[0]) & 7;
      Direction facing = Direction.fromIndex(new Object[] { meta });
      // Rotation is in sixteenths of a turn: 4 gives 4 * 360 / 16 = 90 degrees.
      float rotation = (float) (entity.getRotation(new Object[0]) * 360) / 16.0F;
      int skullType = entity.getSkullType(new Object[0]);
      GameProfile profile = entity.getProfile(new Object[0]);
      this.renderHead(new Object[] { Float.valueOf((float) x), Float.valueOf((float) y), Float.valueOf((float) z), facing, Float.valueOf(rotation), Integer.valueOf(skullType),
              profile, Integer.valueOf(destroyStage) });
   }

   /**
    * Runs the parent setup with the same context first, then publishes this object through the
    * static instance field.
    */
   @Override
   public void setup(Object[] args) {
      BlockEntityRenderers context = (BlockEntityRenderers) args[0];
      super.setup(new Object[] { context });
      instance = this;
   }

   public void renderHead(Object[] args) {
      float x = ((Float) args[0]).floatValue();
      float y = ((Float) args[1]).floatValue();
      float z = ((Float) args[2]).floatValue();
      Direction facing = (Direction) args[3];
      float rotation = ((Float) args[4]).floatValue();
      int skullType = ((Integer) args[5]).intValue();
      GameProfile profile = (GameProfile) args[6];
      int destroyStage = ((Integer) args[7]).intValue();
      int flag = LayerRenderer2.getStaticInt();
      SpawnTable model = this.headModel;
      int flagCopy = flag;
      // The else below governs the whole skull-type switch, so while a destroy stage is given no
      // skin is bound and a type-3 skull still draws with headModel; destroyStage indexes
      // destroyStages directly and must be within that array.
      if (destroyStage >= 0) {
      NamespacedId destroyTexture = destroyStages[destroyStage];
      bindTexture(new Object[] { destroyTexture });
      // 5890 is GL_TEXTURE and 5888 GL_MODELVIEW; scaling the texture matrix by 4 and 2 stretches
      // the crack coordinates over the head, and the push made here is popped after drawing.
      GlStateManager.matrixMode(new Object[] { 5890 });
      GlStateManager.pushMatrix(new Object[0]);
      GlStateManager.scale(new Object[] { 4.0F, 2.0F, 1.0F });
      GlStateManager.translate(new Object[] { 0.0625F, 0.0625F, 0.0625F });
      GlStateManager.matrixMode(new Object[] { 5888 });
      } else

      //判断变量值切换到对应的皮肤
      switch (skullType) {
         // Default covers type 0 and any type outside 1 to 4.
         default:
            bindTexture(new Object[] { defaultSkinTexture });
            break;
         case 1:
            bindTexture(new Object[] { alternateSkinTexture });
            break;
         case 2:
            bindTexture(new Object[] { overlayTexture });
            break;
         case 3:
            //需要渲染的玩家皮肤
            model = this.hatModel;
            SkinLoader.refresh(new Object[0]);
            //获取当前客户端实例
            GameSession client = GameSession.getInstance(new Object[0]);
            //获取皮肤缓存
            Map textures = client.getSkinLoader(new Object[0]).getProfileTextures(new Object[] { profile });
            // The skin is loaded only when the profile's texture map has a SKIN entry; the texture
            // bound below is looked up by UUID whether or not anything was loaded here.
            if (textures.containsKey(MinecraftProfileTexture.Type.SKIN)) {
               SkinTextureLoader loader = client.getSkinLoader(new Object[0]);
               MinecraftProfileTexture skin = (MinecraftProfileTexture) textures.get(MinecraftProfileTexture.Type.SKIN);
               MinecraftProfileTexture.Type type = MinecraftProfileTexture.Type.SKIN;
               loader.loadSkin(new Object[] { skin, type });
            }
            //获取该档案的UUID
            UUID uuid = Player2.getUuid(new Object[] { profile });
            NamespacedId skinTexture = SkinLoader.getSkinFor(new Object[] { uuid });
            bindTexture(new Object[] { skinTexture });
            break;
         case 4:
            bindTexture(new Object[] { fallbackTexture });
            break;
      }

      GlStateManager.pushMatrix(new Object[0]);
      GlStateManager.disableCull(new Object[0]);
      // Wall skulls are raised 0.25 and set 0.26 from the wall side. NORTH keeps the computed
      // rotation, SOUTH forces 180, WEST 270 and every other wall facing 90. Only UP skulls sit
      // centred at block height with the block entity's rotation.
      if (facing != Direction.UP) {
         switch (facing) {
            case NORTH:
               GlStateManager.translate(new Object[] { x + 0.5F, y + 0.25F, z + 0.74F });
               break;
            case SOUTH:
               GlStateManager.translate(new Object[] { x + 0.5F, y + 0.25F, z + 0.26F });
               rotation = 180.0F;
               break;
            case WEST:
               GlStateManager.translate(new Object[] { x + 0.74F, y + 0.25F, z + 0.5F });
               rotation = 270.0F;
               break;
            default:
         GlStateManager.translate(new Object[] { x + 0.26F, y + 0.25F, z + 0.5F });
         rotation = 90.0F;
               break;
         }
      } else
      GlStateManager.translate(new Object[] { x + 0.5F, y, z + 0.5F });
      float scale = 0.0625F;
      GlStateManager.enableRescaleNormal(new Object[0]);
      // Mirrors X and Y; rescale-normal is enabled first so lighting normals stay unit length
      // under the scale.
      GlStateManager.scale(new Object[] { -1.0F, -1.0F, 1.0F });
      GlStateManager.enableAlpha(new Object[0]);
      Entity3 entity = (Entity3) null;
      // Passes no entity, the angle in the yaw slot and 0.0625, so each model unit is one
      // sixteenth of a block; drawing happens inside the modelview push above, which is popped
      // right after.
      model.applyBounds(new Object[] { entity, Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(rotation), Float.valueOf(0.0F), Float.valueOf(scale) });
      GlStateManager.popMatrix(new Object[0]);
      // Pops the texture matrix pushed for the destroy stage and returns to modelview, so later
      // draws see an unchanged texture matrix.
      if (destroyStage >= 0) {
      GlStateManager.matrixMode(new Object[] { 5890 });
      GlStateManager.popMatrix(new Object[0]);
      GlStateManager.matrixMode(new Object[] { 5888 });
      }
   }

   /**
    * Entry point: casts the generic block entity to a skull, so any other type throws
    * ClassCastException, and forwards position, partial ticks and destroy stage unchanged.
    */
   @Override
   public void render(Object[] args) {
      BlockEntity living = (BlockEntity) args[0];
      double x = ((Double) args[1]).doubleValue();
      double y = ((Double) args[2]).doubleValue();
      double z = ((Double) args[3]).doubleValue();
      float partialTicks = ((Float) args[4]).floatValue();
      int destroyStage = ((Integer) args[5]).intValue();
      SkullBlockEntity entity = (SkullBlockEntity) living;
      this.prepareHeadRender(new Object[]{entity, Double.valueOf(x), Double.valueOf(y), Double.valueOf(z), Float.valueOf(partialTicks), Integer.valueOf(destroyStage)});
   }

   //解密字符串常量
   static void clinitProxy() {
      // Collects up to four decoded strings. The character code just before each chunk gives that
      // chunk's length, and it is read with charAt after the previous chunk.
      String[] decoded = new String[4];
      int count = 0;
      String encoded = "";
      int encodedLength = ""
              .length();
      char chunkLength = '!';
      int position = -1;
      // Stage -1 decodes the first packed string with key 83. When that string runs out, the
      // default branch loads the second one and resets position and chunk length. The next pass
      // then runs as stage 0 with key 58.
      outer: while (true) {
         int key = 83;
         position++;
         String chunk = encoded.substring(position, position + chunkLength);
         int stage = -1;
         while (true) {
            int currentStage = stage;
            int stageCopy = stage;
            char[] chars = chunk.toCharArray();
            int charCount = chars.length;
            int charIndex = 0;
            int remaining = charCount;
            char[] buffer = chars;
            int currentKey = key;
            int decoding;
            // Loop flag: 1 means check whether every character is done, 0 means XOR one character;
            // a chunk of one character starts by XOR-ing it.
            if (charCount <= 1) {
               decoding = 0;
            } else {
               decoding = 1;
            }
            while (true) {
               if (decoding != 0) {
                  int remainingCopy = remaining;
                  char[] bufferCopy = buffer;
                  int keyCopy = currentKey;
                  remaining = remainingCopy;
                  if (remainingCopy <= charIndex) {
                     // Every character has been transformed, so the buffer becomes an interned
                     // string appended to decoded.
                     String value = new String(buffer).intern();
                     int remainingSnapshot = remaining;
                     switch (currentStage) {
                        case 0:
                           {
                              decoded[count++] = value;
                              // Steps past the chunk to read the next length character; once input
                              // is exhausted, stage 0 ends the method after setting the four
                              // texture fields.
                              if ((position += chunkLength) < encodedLength) {
                                 chunkLength = encoded.charAt(position);
                                 break;
                              }
                              String fourth = decoded[3];
                              defaultSkinTexture = null;
                              String third = decoded[2];
                              alternateSkinTexture = null;
                              String first = decoded[0];
                              overlayTexture = null;
                              String second = decoded[1];
                              fallbackTexture = null;
                              return;
                           }
                        default:
                           decoded[count++] = value;
                           if ((position += chunkLength) < encodedLength) {
                              chunkLength = encoded.charAt(position);
                              continue outer;
                           }
                           encoded = "";
                           encodedLength = ""
                                   .length();
                           chunkLength = ',';
                           position = -1;
                           break;
                     }
                     key = 58;
                     position++;
                     chunk = encoded.substring(position, position + chunkLength);
                     stage = 0;
                     break;
                  }
                  decoding = 0;
                  continue;
               }
               int keySnapshot = currentKey;
               char[] target = buffer;
               int targetIndex = charIndex;
               while (true) {
                  char[] output = target;
                  int outputIndex = targetIndex;
                  int mixKey = keySnapshot;
                  char original = target[targetIndex];
                  int salt;
                  // Salt cycles with the index mod 7, and the mask is key ^ salt; index 8 with key
                  // 83 uses salt 8 and mask 91. XOR is its own inverse, so applying the same mask
                  // twice restores a character.
                  switch (charIndex % 7) {
                     case 0:
                        salt = 73;
                        break;
                     case 1:
                        salt = 8;
                        break;
                     case 2:
                        salt = 19;
                        break;
                     case 3:
                        salt = 25;
                        break;
                     case 4:
                        salt = 51;
                        break;
                     case 5:
                        salt = 127;
                        break;
                     default:
                        salt = 23;
                        break;
                  }
                  output[outputIndex] = (char) (original ^ (mixKey ^ salt));
                  charIndex++;
                  // The key here is nonzero, so exactly one character is transformed before
                  // control returns to the bounds check.
                  if (currentKey != 0) {
                     decoding = 1;
                     break;
                  }
                  keySnapshot = currentKey;
                  target = buffer;
                  targetIndex = currentKey;
               }
            }
         }
      }
   }
}
