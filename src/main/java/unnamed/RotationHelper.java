/*
 * Computes a rotation offset from camera yaw and pitch. getRadians goes through getYaw, which
 * reads the shared session camera and calls computeRotation. adjustYaw applies the same formula
 * directly to the camera, and also toggles Entity3's passive flag when yaw is positive.
 */
package unnamed;

public class RotationHelper {
   /**
    * Fetched once when the class loads; every method reads camera angles from it.
    */
   private static final GameSession context = GameSession.getInstance(new Object[0]);

   public static float adjustYaw(Object[] args) {
      float rotation = ((Float)args[0]).floatValue();
      Config.refresh();
      if(context.camera.yaw < 0.0F) {
         rotation += 180.0F;
      }

      float yawFactor = 1.0F;
      float pitchFactor = 0.0F;
      if(context.camera.yaw != 0.0F) {
         if(context.camera.yaw > 0.0F) {
            float half = 0.5F;
            Entity3.setPassive(!Entity3.isPassive());
         }

         yawFactor = -0.5F;
      }

      if(context.camera.pitch != 0.0F) {
         if(context.camera.pitch < 0.0F) {
            float one = 1.0F;
         }

         pitchFactor = -1.0F;
      }

      return rotation + 90.0F * yawFactor * pitchFactor;
   }

   public static float getRadians(Object[] args) {
      float rotation = ((Float)args[0]).floatValue();
      return (float)Math.toRadians((double)getYaw(new Object[]{Float.valueOf(rotation)}));
   }

   public static float getYaw(Object[] args) {
      float rotation = ((Float)args[0]).floatValue();
      float yaw = context.camera.yaw;
      float pitch = context.camera.pitch;
      return computeRotation(new Object[]{Float.valueOf(rotation), Float.valueOf(yaw), Float.valueOf(pitch)});
   }

   public static float computeRotation(Object[] args) {
      float rotation = ((Float)args[0]).floatValue();
      float yaw = ((Float)args[1]).floatValue();
      float pitch = ((Float)args[2]).floatValue();
      Config.refresh();
      if(yaw < 0.0F) {
         rotation += 180.0F;
      }

      float yawFactor = 1.0F;
      float pitchFactor = 0.0F;
      if(yaw != 0.0F) {
         if(yaw > 0.0F) {
            float half = 0.5F;
         }

         yawFactor = -0.5F;
      }

      if(pitch != 0.0F) {
         if(pitch < 0.0F) {
            float one = 1.0F;
         }

         pitchFactor = -1.0F;
      }

      // A negative yaw first adds 180. The 90 term applies only when both yaw and pitch are
      // non-zero, and it adds 45. For rotation 10, yaw -5 and pitch 3, the result is 10 + 180 + 45
      // = 235; with pitch 0 it is 190.
      float result = rotation + 90.0F * yawFactor * pitchFactor;
      // Reports an error through Config when Entity3 is not valid, but still returns the computed
      // result.
      if(!Entity3.isValid()) {
         Config.reportError(new Entity3[]{null, null, null, null});
      }

      return result;
   }
}
