/*
 * Caches camera state each time updateCamera runs. It unprojects the viewport centre at window
 * depth 0 through the current GL matrices into cameraPos, and derives look-direction factors from
 * the player's yaw and pitch. interpolatePosition and rayTrace read the cached cameraPos, so
 * updateCamera must run first; before that, cameraPos is null and interpolatePosition throws
 * NullPointerException. The static getters return whatever the latest update stored.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public class CameraUtil {
   /**
    * Direct scratch buffers that every updateCamera call reuses and overwrites; only the first
    * four viewport entries are read.
    */
   private static final IntBuffer viewport = GLAllocation.createDirectIntBuffer(new Object[]{16});
   private static final FloatBuffer modelView = GLAllocation.createDirectFloatBuffer(new Object[]{16});
   private static final FloatBuffer projection = GLAllocation.createDirectFloatBuffer(new Object[]{16});
   private static final FloatBuffer winPos = GLAllocation.createDirectFloatBuffer(new Object[]{3});
   private static Vec3 cameraPos = null;
   private static float lookX;
   private static float lookZ;
   private static float lookY;
   private static float pitchSin;
   private static float lookHorizX;

   public static void updateCamera(Object[] args) {
      Player player = (Player)args[0];
      GlStateManager.getFloat(new Object[]{2982, modelView});
      GlStateManager.getFloat(new Object[]{2983, projection});
      GL11.glGetInteger(2978, viewport);
      // The viewport centre uses integer division, so viewport 0,0,854,480 gives window point
      // (427, 240).
      GLU.gluUnProject((viewport.get(0) + viewport.get(2)) / 2, (viewport.get(1) + viewport.get(3)) / 2, 0.0F, modelView, projection, viewport, winPos);
      cameraPos = new Vec3((double)winPos.get(0), (double)winPos.get(1), (double)winPos.get(2));
      // The boolean becomes a factor, 1 - 2*mirror, of 1 or -1 that flips the signs of lookX and
      // lookZ.
      int mirror = ((Boolean)args[1]).booleanValue() ? 1 : 0;
      float pitch = player.pitch;
      float yaw = player.yaw;
      lookX = MathHelper.cos(new Object[]{yaw * 3.1415927F / 180.0F}) * (float)(1 - mirror * 2);
      lookZ = MathHelper.sin(new Object[]{yaw * 3.1415927F / 180.0F}) * (float)(1 - mirror * 2);
      // lookZ already carries the factor, so applying it again cancels it: lookY is
      // -sin(yaw)*sin(pitch) and lookHorizX is cos(yaw)*sin(pitch) whatever the flag.
      lookY = -lookZ * MathHelper.sin(new Object[]{pitch * 3.1415927F / 180.0F}) * (float)(1 - mirror * 2);
      lookHorizX = lookX * MathHelper.sin(new Object[]{pitch * 3.1415927F / 180.0F}) * (float)(1 - mirror * 2);
      pitchSin = MathHelper.cos(new Object[]{pitch * 3.1415927F / 180.0F});
   }

   public static Vec3 interpolatePosition(Object[] args) {
      Entity entity = (Entity)args[0];
      double partialTicks = ((Double)args[1]).doubleValue();
      // Blends linearly from the previous to the current position, e.g. prevPosX 10, posX 12 and
      // partialTicks 0.25 give 10.5, then adds the cached cameraPos.
      double x = entity.prevPosX + (entity.posX - entity.prevPosX) * partialTicks;
      double y = entity.prevPosY + (entity.posY - entity.prevPosY) * partialTicks;
      double z = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * partialTicks;
      x += cameraPos.x;
      y += cameraPos.y;
      z += cameraPos.z;
      return new Vec3(x, y, z);
   }

   // Block at the camera position; inside a liquid above its surface the block above is returned
   public static Block4 rayTrace(Object[] args) {
      World world = (World)args[0];
      Entity entity = (Entity)args[1];
      // The tick fraction arrives boxed as a Float and is widened to double.
      double partialTicks = (double)((Float)args[2]).floatValue();
      Vec3 position = interpolatePosition(new Object[]{entity, Double.valueOf(partialTicks)});
      BlockPos pos = new BlockPos(position);
      BlockState state = world.getBlockState(new Object[]{pos});
      Block4 block = state.getBlock(new Object[0]);
      if(block.getMaterial(new Object[0]).isSolid(new Object[0])) {
         float liquidOffset = 0.0F;
         if(state.getBlock(new Object[0]) instanceof FlowingLiquidBlock) {
            AgeProperty levelProperty = FlowingLiquidBlock.levelKey;
            int level = ((Integer)state.getValue(new Object[]{levelProperty})).intValue();
            // For flowing liquid the surface sits levelToHeight(level) minus 1/9 below the block
            // top; for other blocks the offset stays 0.
            liquidOffset = FlowingLiquidBlock.levelToHeight(new Object[]{Integer.valueOf(level)}) - 0.11111111F;
         }

         // For example, block y 64 with offset 0.3 puts the surface at 64.7, so a position y of
         // 64.8 switches to the block above.
         float surfaceY = (float)(pos.getY(new Object[0]) + 1) - liquidOffset;
         if(position.y >= (double)surfaceY) {
            BlockPos above = pos.up(new Object[0]);
            block = world.getBlockState(new Object[]{above}).getBlock(new Object[0]);
         }
      }

      return block;
   }

   public static Vec3 getCameraPos(Object[] args) {
      return cameraPos;
   }

   public static float getLookX(Object[] args) {
      return lookX;
   }

   public static float getPitchSin(Object[] args) {
      return pitchSin;
   }

   public static float getLookZ(Object[] args) {
      return lookZ;
   }

   public static float getLookY(Object[] args) {
      return lookY;
   }

   public static float getLookHorizX(Object[] args) {
      return lookHorizX;
   }
}
