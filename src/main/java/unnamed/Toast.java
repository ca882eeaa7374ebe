/*
 * Toast is a timed on-screen notification whose render method is called every frame with a stack
 * slot and a GuiScale. From these it sizes the box and anchors it at the bottom-right corner, one
 * slot height higher per slot. The box slides in over 300 ms, animates over 100 ms when its slot
 * changes, and slides back out during the last 300 ms of its duration. It then draws the
 * background, a mode-coloured mark, the title, an optional italic subtitle and a progress bar
 * along the bottom edge. notifyListeners passes the toast to the client's notification processor.
 */
package unnamed;

import com.mojang.realmsclient.gui.ChatFormatting;

import java.awt.Color;

public final class Toast {
   private static final GameSession session = GameSession.getInstance(new Object[0]);
   private final String title;
   private final String subtitle;
   /**
    * Milliseconds, since it is added to currentTimeMillis values in render.
    */
   private final double duration;
   private final ToastType mode;
   private int slot;
   /**
    * -1 marks a toast that has not been rendered yet; render replaces it with the first slot it
    * sees.
    */
   private int lastSlot = -1;
   private final boolean animated = false;
   /**
    * Start time of the current slide phase. It is set at construction for the slide-in and reset
    * once when fading begins.
    */
   private long lastUpdate;
   private final long startTime;
   private double originX;
   private double originY;
   private double width = 100.0D;
   private double height = 100.0D;
   private boolean fading = false;
   /**
    * Time of the previous render, used as the start point for the slot-change progress.
    */
   private long lastFrame;
   /**
    * Set by the mode switch in render and reused for the progress bar. A mode that maps to 0
    * leaves the previous value in place.
    */
   private int color;

   public Toast(String title, double time, ToastType mode) {
      String[] flags = ToastType.getFlags();
      this.title = title;
      this.subtitle = null;
      this.duration = time;
      this.mode = mode;
      this.startTime = System.currentTimeMillis();
      this.lastUpdate = System.currentTimeMillis();
      if (Entity3.isActive()) {
         ToastType.setFlags(new String[5]);
      }

   }

   /**
    * Both timestamps are taken here, so the slide-in and the duration count from construction, not
    * from the first render.
    */
   public Toast(String title, String subtitle, double time, ToastType mode) {
      this.title = title;
      this.subtitle = subtitle;
      this.duration = time;
      this.mode = mode;
      this.startTime = System.currentTimeMillis();
      this.lastUpdate = System.currentTimeMillis();
   }

   public void render(Object[] args) {
      int slot = (Integer)args[0];
      GuiScale sr = (GuiScale)args[1];
      double offsetTime = 300.0D;
      String[] flags = ToastType.getFlags();
      this.slot = slot;
      this.width = 70.0D;
      // Width starts at 70 and grows by the subtitle's width plus 15 when the subtitle is wider
      // than 70. A 100-pixel subtitle gives 185. The title width is not considered.
      if (this.subtitle != null && session.textRenderer.getStringWidth(new Object[]{this.subtitle}) > 70) {
         this.width += (double)(session.textRenderer.getStringWidth(new Object[]{this.subtitle}) + 15);
      }

      if (this.subtitle != null) {
         this.height = 30.0D;
         Entity3.setFlag(!Entity3.getFlag());
      } else {
         this.height = 28.0D;
      }

      this.originX = sr.getWidth(new Object[0]) - this.width - 5.0D;
      // Each slot raises the box by height + 5. For example, screen height 240, height 28 and slot
      // 2 give 240 - 66 - 45 = 129.
      this.originY = sr.getHeight(new Object[0]) - (this.height + 5.0D) * (double)slot - 45.0D;
      // Paired with popMatrix at the end of render, so this toast's translations do not carry over
      // to later drawing.
      RenderStack.pushMatrix(new Object[0]);
      double slideDistance = this.width + 5.0D;
      long since = this.lastUpdate;
      // progress comes from the 300 ms window starting at lastUpdate, and offset scales it against
      // slideDistance, which is the box width plus its 5-pixel margin.
      double progress = ProgressTracker.computePercent(new Object[]{offsetTime, since});
      double offset = ProgressTracker.scaleToRange(new Object[]{progress, slideDistance});
      double move = 0.0D;
      if (this.lastSlot == -1) {
         this.lastSlot = slot;
      }

      if (this.lastSlot != slot) {
         // The pixel distance between the old and new slot positions. For example, height 28
         // moving from slot 1 to slot 0 gives 33.
         double to = (this.height + 5.0D) * (double)this.lastSlot - (this.height + 5.0D) * (double)slot;
         double slideTime = 100.0D;
         double progress2 = ProgressTracker.computePercent(new Object[]{slideTime, this.lastFrame});
         double shift = ProgressTracker.scaleToRange(new Object[]{progress2, to});
         move = this.height - (this.height - shift) - this.height;
         // Once the slot animation reaches 100, lastSlot catches up and this branch stops running.
         if (progress2 >= 100.0D) {
            this.lastSlot = slot;
         }
      }

      // Updated after use, so the next frame measures slot progress from this frame.
      this.lastFrame = System.currentTimeMillis();
      RenderStack.translate(new Object[]{0.0D, move, 0.0D});
      // During slide-in the box is pushed right by width - offset, which shrinks as offset grows.
      if (!this.fading && System.currentTimeMillis() < this.lastUpdate + offsetTime) {
         RenderStack.translate(new Object[]{this.width - offset, 0.0D, 0.0D});
      }

      // Fading starts 300 ms before the end; with duration 3000 that is 2700 ms after
      // construction. Resetting lastUpdate restarts offset from zero, so the box slides right as
      // it grows.
      if (System.currentTimeMillis() > this.duration + this.startTime - offsetTime) {
         if (!this.fading) {
            this.lastUpdate = System.currentTimeMillis();
            this.fading = true;
         }

         RenderStack.translate(new Object[]{offset, 0.0D, 0.0D});
      }

      double drawX = this.originX;
      double drawY = this.originY;
      double drawX2 = this.originX + this.width;
      double drawY2 = this.originY + this.height;
      int drawColor = ((Color)Colors2.backgroundColor.getValue(new Object[0])).getRGB();
      Object[] drawArgs = new Object[]{drawX, drawY, drawX2, drawY2, drawColor};
      GuiDrawUtils.drawRectangleDouble(drawArgs);
      // Indexing through ModeOrdinalMap keeps these case numbers independent of enum order. Each
      // case differs only in which Colors2 setting supplies the colour.
      switch(ModeOrdinalMap.ordinalMap[this.mode.ordinal()]) {
      case 1:
         this.color = ((Color)Colors2.primaryColor.getValue(new Object[0])).getRGB();
         FontRenderer glyphs = RegistryConstants.slotK;
         drawX = this.originX + 3.0D;
         // Centres the mark vertically: half the box height minus half the glyph height.
         drawY = this.originY + this.height / 2.0D - (double)RegistryConstants.slotK.getStringHeight(new Object[]{""}) / 2.0D;
         drawColor = this.color;
         drawArgs = new Object[]{"", drawX, drawY, drawColor};
         glyphs.drawString(drawArgs);
         break;
      case 2:
         this.color = ((Color)Colors2.secondaryColor.getValue(new Object[0])).getRGB();
         glyphs = RegistryConstants.slotK;
         drawX = this.originX + 3.0D;
         drawY = this.originY + this.height / 2.0D - (double)RegistryConstants.slotK.getStringHeight(new Object[]{""}) / 2.0D;
         drawColor = this.color;
         drawArgs = new Object[]{"", drawX, drawY, drawColor};
         glyphs.drawString(drawArgs);
         break;
      case 3:
         this.color = ((Color)Colors2.tertiaryColor.getValue(new Object[0])).getRGB();
         glyphs = RegistryConstants.slotK;
         drawX = this.originX + 3.0D;
         drawY = this.originY + this.height / 2.0D - (double)RegistryConstants.slotK.getStringHeight(new Object[]{""}) / 2.0D;
         drawColor = this.color;
         drawArgs = new Object[]{"", drawX, drawY, drawColor};
         glyphs.drawString(drawArgs);
         break;
      case 4:
         this.color = ((Color)Colors2.quaternaryColor.getValue(new Object[0])).getRGB();
         glyphs = RegistryConstants.slotK;
         drawX = this.originX + 3.0D;
         drawY = this.originY + this.height / 2.0D - (double)RegistryConstants.slotK.getStringHeight(new Object[]{""}) / 2.0D;
         drawColor = this.color;
         drawArgs = new Object[]{"", drawX, drawY, drawColor};
         glyphs.drawString(drawArgs);
         break;
      default:
         break;
      }

      TextRenderer2 renderer = session.textRenderer;
      String text = this.title;
      drawX = this.originX + 29.0D;
      drawY = this.originY + 6.0D;
      // -1 is 0xFFFFFFFF in ARGB, which is opaque white.
      int white = -1;
      drawArgs = new Object[]{text, (float)drawX, (float)drawY, white};
      renderer.drawString(drawArgs);
      if (this.subtitle != null) {
         renderer = session.textRenderer;
         // The ChatFormatting prefix italicises the subtitle, which is drawn in grey 122 and
         // indented 5 pixels further than the title.
         text = ChatFormatting.ITALIC + this.subtitle;
         drawX = this.originX + 34.0D;
         drawY = this.originY + 18.0D;
         drawColor = (new Color(122, 122, 122)).getRGB();
         drawArgs = new Object[]{text, (float)drawX, (float)drawY, drawColor};
         renderer.drawString(drawArgs);
      }
      // The fraction of the duration that has passed. For example, 1500 ms of 3000 gives 0.5, a
      // bar half the box width. The value is not clamped, so the bar can grow past the box once
      // the time runs out.
      double elapsed = (double)(System.currentTimeMillis() - this.startTime) / this.duration;
      drawX = this.originX;
      // The bar is 1.5 pixels tall along the bottom edge.
      drawY = this.originY + this.height - 1.5D;
      drawX2 = this.originX + elapsed * this.width;
      drawY2 = this.originY + this.height;
      drawColor = this.color;
      drawArgs = new Object[]{drawX, drawY, drawX2, drawY2, drawColor};
      GuiDrawUtils.drawRectangleDouble(drawArgs);
      RenderStack.popMatrix(new Object[0]);
   }

   /**
    * Returns false whatever is passed in.
    */
   public boolean isDisabled(Object[] args) {
      return false;
   }

   public double getDuration(Object[] args) {
      return this.duration;
   }

   public long getStartTime(Object[] args) {
      return this.startTime;
   }

   public void notifyListeners(Object[] args) {
      // Hands this toast to the notification processor from ClientContext; args is not read.
      ClientContext.getInstance(new Object[0]).getNotifications(new Object[0]).process(new Object[]{this});
   }
}
