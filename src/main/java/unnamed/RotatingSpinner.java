/*
 * Animates a frame-based texture by easing a wrapped angle toward a target and drawing the frame
 * that the angle selects. The target comes from the world's partial ticks, or a random value when
 * the dimension is not paused, and is 0 without a world or player. Drawing and network sending
 * happen only when the selected frame changes.
 */
package unnamed;

public class RotatingSpinner extends BiomeState {
   private static final String decryptedText;
   private double angle;
   private double spinSpeed;

   public RotatingSpinner(String name) {
      super(name);
   }

   @Override
   public void update(Object[] args) {
      RenderHooks.beginUpdate();
      if (!this.frames.isEmpty()) {
         GameSession session = GameSession.getInstance(new Object[0]);
         double target = 0.0;
         if (session.world != null && session.player != null) {
            target = session.world.getPartialTicks(new Object[]{Float.valueOf(1.0F)});
            if (!session.world.dimension.isPaused(new Object[0])) {
               target = Math.random();
            }
         }

         // The difference is wrapped into -0.5 to 0.5, e.g. target 0.9, angle 0.1 gives 0.8, which
         // becomes -0.2, so the angle turns the short way.
         double delta = target - this.angle;
         if (delta < -0.5) {
            ++delta;
         }

         if (delta >= 0.5) {
            --delta;
         }

         double step = MathHelper.clampDouble(new Object[]{delta, -1.0, 1.0});
         // Acceleration of a tenth of the step, then damping by 0.8, e.g. step -0.2 from rest
         // gives speed -0.016.
         this.spinSpeed += step * 0.1;
         this.spinSpeed *= 0.8;
         this.angle += this.spinSpeed;
         int scaled = (int)((this.angle + 1.0) * this.frames.size());
         // Adding the size before the second modulo keeps the index nonnegative, e.g. angle -0.3
         // with 8 frames gives 5.6, truncated to 5, so frame 5.
         int frame = (scaled % this.frames.size() + this.frames.size()) % this.frames.size();
         if (frame != this.angularVelocity) {
            this.angularVelocity = frame;
            if (Config.isEnabled(new Object[0])) {
               Renderer.draw(
                  new Object[]{
                     (int[][])this.frames.get(this.angularVelocity),
                     Integer.valueOf(this.originX),
                     Integer.valueOf(this.originY),
                     Integer.valueOf(this.originZ),
                     Integer.valueOf(this.mode),
                     Boolean.valueOf(false),
                     Boolean.valueOf(false)
                  }
               );
            }

            Network.send(
               new Object[]{
                  (int[][])this.frames.get(this.angularVelocity),
                  Integer.valueOf(this.originX),
                  Integer.valueOf(this.originY),
                  Integer.valueOf(this.originZ),
                  Integer.valueOf(this.mode),
                  Boolean.valueOf(false),
                  Boolean.valueOf(false)
               }
            );
         }
      }
   }

   static {
      decryptedText = "";
   }
}
