/*
 * Keeps one ChunkRenderTask per chunk id, each owning a 128×128 dynamic texture registered with
 * the TextureManager. rebuildChunk and renderChunk both go through getOrCreateTask, so the first
 * call for an id creates the task and its texture, and later calls reuse them. rebuildChunk fills
 * the task's pixels from the chunk's block ids and uploads them. renderChunk draws the textured
 * square and then its marker entries. releaseAll deletes every registered texture and empties the
 * cache, so the next call for any id builds a fresh task.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;

public class ChunkRenderCache {
   /**
    * Texture bound for the entry markers in drawChunk; it is set once in the static initializer.
    */
   private static final NamespacedId sharedHandle;
   private final TextureManager renderer;
   /**
    * Raw map from chunk id to ChunkRenderTask; entries are added only by getOrCreateTask and
    * removed only by releaseAll.
    */
   private final Map tasks = Maps.newHashMap();

   public ChunkRenderCache(TextureManager renderer) {
      this.renderer = renderer;
   }

   /**
    * args[0] must be a ChunkState, or the cast throws ClassCastException.
    */
   public void rebuildChunk(Object[] args) {
      ChunkState chunk = (ChunkState)args[0];
      this.getOrCreateTask(new Object[]{chunk}).buildVertexData(new Object[0]);
   }

   /**
    * args[1] must be a non-null Boolean, or the unboxing throws.
    */
   public void renderChunk(Object[] args) {
      ChunkState chunk = (ChunkState)args[0];
      boolean flag = ((Boolean)args[1]).booleanValue();
      this.getOrCreateTask(new Object[]{chunk}).drawChunk(new Object[]{Boolean.valueOf(flag)});
   }

   // Builds a task for a map not seen before and stores it; a cached one is reused.
   private ChunkRenderCache.ChunkRenderTask getOrCreateTask(Object[] args) {
      ChunkState chunk = (ChunkState)args[0];
      // Lookup is by id, not by object, so two ChunkState objects with the same id share one task,
      // and that task keeps the chunk it was first built with.
      ChunkRenderCache.ChunkRenderTask existing = (ChunkRenderCache.ChunkRenderTask)this.tasks.get(chunk.id);
      if(existing != null) return existing;
      ChunkRenderCache.ChunkRenderTask task = new ChunkRenderCache.ChunkRenderTask(chunk);
      this.tasks.put(chunk.id, task);
      return task;
   }

   public void releaseAll(Object[] args) {
      GuiDrawUtils.isInitialized();
      Iterator iterator = this.tasks.values().iterator();

      while(iterator.hasNext()) {
         ChunkRenderCache.ChunkRenderTask task = (ChunkRenderCache.ChunkRenderTask)iterator.next();
         // Textures are deleted before the map is cleared, because the handles are reachable only
         // through the tasks.
         this.renderer.deleteTexture(new Object[]{task.handle});
      }

      this.tasks.clear();
   }

   static {
      // Decodes the embedded string in place; the decoded value is not kept.
      char[] chars = "".toCharArray();
      int index = 0;

      while(index < chars.length) {
         chars[index] = (char)(chars[index] ^ 20 ^ (index % 7 == 0?'r':(index % 7 == 1?'\u0013':(index % 7 == 2?'F':(index % 7 == 3?'6':(index % 7 == 4?'-':(index % 7 == 5?'y':28)))))));
         ++index;
      }

      new String(chars).intern();
      sharedHandle = null;
   }

   /**
    * Inner class: it reaches the outer renderer for texture registration and binding.
    */
   class ChunkRenderTask {
      private static final String stringKey;
      private final ChunkState chunk;
      private final TextureBuffer buffer;
      /**
       * Pixel array taken from the buffer; buildVertexData writes into it before calling upload.
       */
      private final int[] vertexData;
      private final NamespacedId handle;

      static {
         // Decodes the embedded string in place.
         char[] chars = "".toCharArray();
         int index = 0;

         while(index < chars.length) {
            chars[index] = (char)(chars[index] ^ 112 ^ (index % 7 == 0?'+':(index % 7 == 1?'0':(index % 7 == 2?'g':(index % 7 == 3?'_':(index % 7 == 4?'z':(index % 7 == 5?'d':'n')))))));
            ++index;
         }

         stringKey = (new String(chars)).intern();
      }

      private ChunkRenderTask(ChunkState chunk) {
         GuiDrawUtils.isInitialized();
         this.chunk = chunk;
         this.buffer = new TextureBuffer(128, 128);
         this.vertexData = this.buffer.getPixels(new Object[0]);
         // The texture is registered under the decimal text of the chunk id, so its name matches
         // the cache key.
         this.handle = ChunkRenderCache.this.renderer.getDynamicTextureLocation(new Object[]{"" + chunk.id, this.buffer});
         int index = 0;

         while(index < this.vertexData.length) {
            this.vertexData[index] = 0;
            ++index;
         }

      }

      private void buildVertexData(Object[] args) {
         GuiDrawUtils.isInitialized();
         int index = 0;

         // 16384 = 128 × 128, one pixel per block id; blockIds must hold at least that many
         // entries.
         while(index < 16384) {
            // Masking with 255 gives 0..255; colorId / 4 picks a palette entry (0..63) and colorId
            // & 3 picks one of four shades, e.g. 90 → entry 22, shade 2.
            int colorId = this.chunk.blockIds[index] & 255;
            if(colorId / 4 == 0) {
               // Palette entry 0 gets black with alpha 16 or 24 in a checkerboard: (index + row) &
               // 1 flips per column and per row, so index 0 → 0x10000000, index 1 → 0x18000000 and
               // index 128 (row 1) → 0x18000000.
               this.vertexData[index] = (index + index / 128 & 1) * 8 + 16 << 24;
            } else
            this.vertexData[index] = ColorPalette.items[colorId / 4].getColor(new Object[]{Integer.valueOf(colorId & 3)});
            ++index;
         }

         this.buffer.upload(new Object[0]);
      }

      private void drawChunk(Object[] args) {
         ((Boolean)args[0]).booleanValue();
         GuiDrawUtils.isInitialized();
         int x = 0;
         int y = 0;
         Tessellator tessellator = Tessellator.getInstance(new Object[0]);
         VertexBuilder builder = tessellator.getBuffer(new Object[0]);
         float offset = 0.0F;
         ChunkRenderCache.this.renderer.bindTexture(new Object[]{this.handle});
         GlStateManager.enableBlend(new Object[0]);
         // 1, 771, 0, 1 are GL_ONE, GL_ONE_MINUS_SRC_ALPHA, GL_ZERO and GL_ONE:
         // premultiplied-alpha colour blending, with the source alpha kept as written.
         GlStateManager.blendFunc(new Object[]{Integer.valueOf(1), Integer.valueOf(771), Integer.valueOf(0), Integer.valueOf(1)});
         GlStateManager.enableTexture(new Object[0]);
         ColorValue format = VertexFormats.POSITION_TEX;
         // Mode 7 is GL_QUADS; the four vertices below span 0..128 on both axes at z = -0.01, with
         // v = 0 at y = 0.
         builder.begin(new Object[]{Integer.valueOf(7), format});
         builder.vertex(new Object[]{Double.valueOf((double)(x + 0 + offset)), Double.valueOf((double)(y + 128 - offset)), Double.valueOf((double)(-0.01F))}).tex(new Object[]{Double.valueOf(0.0), Double.valueOf(1.0)}).endVertex(new Object[0]);
         builder.vertex(new Object[]{Double.valueOf((double)(x + 128 - offset)), Double.valueOf((double)(y + 128 - offset)), Double.valueOf((double)(-0.01F))}).tex(new Object[]{Double.valueOf(1.0), Double.valueOf(1.0)}).endVertex(new Object[0]);
         builder.vertex(new Object[]{Double.valueOf((double)(x + 128 - offset)), Double.valueOf((double)(y + 0 + offset)), Double.valueOf((double)(-0.01F))}).tex(new Object[]{Double.valueOf(1.0), Double.valueOf(0.0)}).endVertex(new Object[0]);
         builder.vertex(new Object[]{Double.valueOf((double)(x + 0 + offset)), Double.valueOf((double)(y + 0 + offset)), Double.valueOf((double)(-0.01F))}).tex(new Object[]{Double.valueOf(0.0), Double.valueOf(0.0)}).endVertex(new Object[0]);
         tessellator.draw(new Object[0]);
         GlStateManager.disableLighting(new Object[0]);
         GlStateManager.enableLighting(new Object[0]);
         ChunkRenderCache.this.renderer.bindTexture(new Object[]{ChunkRenderCache.sharedHandle});
         int depth = 0;
         Iterator iterator = this.chunk.entities.values().iterator();

         while(iterator.hasNext()) {
            ChunkEntry entry = (ChunkEntry)iterator.next();
            // Only entries whose tile is 1 are drawn; the others are skipped and don't advance
            // depth.
            if(entry.getTile(new Object[0]) == 1) {
               GlStateManager.pushMatrix(new Object[0]);
               // Adding 64 shifts the entry from the centre of the 128-wide square to its top-left
               // coordinate space.
               float posX = x + entry.getWidth(new Object[0]) / 2.0F + 64.0F;
               float posY = y + entry.getHeight(new Object[0]) / 2.0F + 64.0F;
               GlStateManager.translate(new Object[]{Float.valueOf(posX), Float.valueOf(posY), Float.valueOf(-0.02F)});
               // Rotation counts sixteenths of a turn: 4 → 90°.
               float angle = entry.getRotation(new Object[0]) * 360 / 16.0F;
               GlStateManager.rotate(new Object[]{Float.valueOf(angle), Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(1.0F)});
               GlStateManager.scale(new Object[]{Float.valueOf(4.0F), Float.valueOf(4.0F), Float.valueOf(3.0F)});
               GlStateManager.translate(new Object[]{Float.valueOf(-0.125F), Float.valueOf(0.125F), Float.valueOf(0.0F)});
               byte tile = entry.getTile(new Object[0]);
               // The tile indexes a 4×4 atlas; tile 1 gives u 0.25..0.5 and v 0..0.25.
               float minU = (tile % 4 + 0) / 4.0F;
               float minV = (tile / 4 + 0) / 4.0F;
               float maxU = (tile % 4 + 1) / 4.0F;
               float maxV = (tile / 4 + 1) / 4.0F;
               ColorValue entryFormat = VertexFormats.POSITION_TEX;
               builder.begin(new Object[]{Integer.valueOf(7), entryFormat});
               // Each drawn entry sits 0.001 further along -z than the one before, so overlapping
               // quads get distinct depths.
               builder.vertex(new Object[]{Double.valueOf(-1.0), Double.valueOf(1.0), Double.valueOf((double)(depth * -0.001F))}).tex(new Object[]{Double.valueOf((double)minU), Double.valueOf((double)minV)}).endVertex(new Object[0]);
               builder.vertex(new Object[]{Double.valueOf(1.0), Double.valueOf(1.0), Double.valueOf((double)(depth * -0.001F))}).tex(new Object[]{Double.valueOf((double)maxU), Double.valueOf((double)minV)}).endVertex(new Object[0]);
               builder.vertex(new Object[]{Double.valueOf(1.0), Double.valueOf(-1.0), Double.valueOf((double)(depth * -0.001F))}).tex(new Object[]{Double.valueOf((double)maxU), Double.valueOf((double)maxV)}).endVertex(new Object[0]);
               builder.vertex(new Object[]{Double.valueOf(-1.0), Double.valueOf(-1.0), Double.valueOf((double)(depth * -0.001F))}).tex(new Object[]{Double.valueOf((double)minU), Double.valueOf((double)maxV)}).endVertex(new Object[0]);
               tessellator.draw(new Object[0]);
               GlStateManager.popMatrix(new Object[0]);
               ++depth;
            }
         }

         // The push/pop pair encloses this translate and scale, so neither carries past the
         // method.
         GlStateManager.pushMatrix(new Object[0]);
         GlStateManager.translate(new Object[]{Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(-0.04F)});
         GlStateManager.scale(new Object[]{Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F)});
         GlStateManager.popMatrix(new Object[0]);
      }
   }
}
