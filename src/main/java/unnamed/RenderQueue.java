/*
 * Collects items for subclasses to draw relative to an origin. begin clears the list, sets dirty
 * and records the origin; addItem appends an item; and recordOffset translates the GL state by an
 * item's position minus that origin.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public abstract class RenderQueue {
   private double originX;
   private double originY;
   private double originZ;
   protected List items;
   protected boolean dirty;

   public RenderQueue() {
      // Preallocates capacity for 17424 entries, and the list still grows beyond that when needed.
      this.items = Lists.newArrayListWithCapacity(17424);
   }

   public void begin(Object... args) {
      double x = ((Double)args[0]).doubleValue();
      double y = ((Double)args[1]).doubleValue();
      double z = ((Double)args[2]).doubleValue();
      this.dirty = true;
      this.items.clear();
      this.originX = x;
      this.originY = y;
      this.originZ = z;
   }

   public void recordOffset(Object... args) {
      DebugFlags item = (DebugFlags)args[0];
      BlockPos position = item.getPosition(new Object[0]);
      // For example, a block at x 10 with an origin x of 8.5 is translated by 1.5 along x.
      float dx = (float)(position.getX(new Object[0]) - this.originX);
      float dy = (float)(position.getY(new Object[0]) - this.originY);
      float dz = (float)(position.getZ(new Object[0]) - this.originZ);
      GlStateManager.translate(dx, dy, dz);
   }

   public void addItem(Object... args) {
      DebugFlags item = (DebugFlags)args[0];
      BlockRenderLayer layer = (BlockRenderLayer)args[1];
      this.items.add(item);
   }

   public abstract void render(Object... args);
}
