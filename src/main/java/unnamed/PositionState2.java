/*
 * Movement state that serialises to a PacketBuffer: the base form carries only the on-ground flag
 * as one byte, and the three nested subclasses add position, rotation or both. Each subclass
 * writes and reads its own fields first and then delegates to the base, so the flag byte always
 * comes last. The positioned and rotated flags are set by the subclass constructors or the
 * setters, are not serialised, and record which fields a variant carries. visit and every reset
 * pass this object to a Visitor's visitPosition.
 */
package unnamed;

import java.io.IOException;

public class PositionState2 implements DataHandler {
   protected double posX;
   protected double posY;
   protected double posZ;
   protected float yaw;
   protected float pitch;
   protected boolean onGround;
   /**
    * positioned marks that posX, posY and posZ are carried by this variant, and rotated does the
    * same for yaw and pitch; both start false in the base class.
    */
   protected boolean positioned;
   protected boolean rotated;
   /**
    * This static flag is set true by the static initialiser below.
    */
   private static boolean initialized;

   public PositionState2() {
   }

   public PositionState2(boolean onGround) {
      this.onGround = onGround;
   }

   public void visit(Object[] args) {
      ((Visitor)args[0]).visitPosition(new Object[]{this});
   }

   @Override
   public void readNbt(Object[] args) throws IOException {
      // Any nonzero byte reads as on ground; writeNbt writes 1 or 0.
      this.onGround = ((PacketBuffer)args[0]).readUnsignedByte() != 0;
   }

   @Override
   public void writeNbt(Object[] args) throws IOException {
      ((PacketBuffer)args[0]).writeByte(this.onGround ? 1 : 0);
   }

   public double getPosX(Object[] args) {
      return this.posX;
   }

   public double getPosY(Object[] args) {
      return this.posY;
   }

   public double getPosZ(Object[] args) {
      return this.posZ;
   }

   public float getYaw(Object[] args) {
      return this.yaw;
   }

   public float getPitch(Object[] args) {
      return this.pitch;
   }

   public boolean isOnGround(Object[] args) {
      return this.onGround;
   }

   public boolean isPositioned(Object[] args) {
      return this.positioned;
   }

   public boolean isRotated(Object[] args) {
      return this.rotated;
   }

   public void setPositioned(Object[] args) {
      this.positioned = ((Boolean)args[0]).booleanValue();
   }

   public void setRotated(Object[] args) {
      this.rotated = ((Boolean)args[0]).booleanValue();
   }

   public void setOnGround(Object[] args) {
      this.onGround = ((Boolean)args[0]).booleanValue();
   }

   @Override
   public void reset(Object[] args) {
      // The argument must be both an Element and a Visitor, or the cast throws ClassCastException.
      Visitor visitor = (Visitor)((Element)args[0]);
      this.visit(new Object[]{visitor});
   }

   public static void setInitialized(boolean value) {
      initialized = value;
   }

   public static boolean isInitialized() {
      return initialized;
   }

   public static boolean checkInitialized() {
      // Always returns true regardless of the flag.
      isInitialized();
      return true;
   }

   private static IOException unwrap(IOException exception) {
      return exception;
   }

   static {
      if(!isInitialized()) {
         setInitialized(true);
      }
   }

   /**
    * Wire layout: x, y and z as doubles, then yaw and pitch as floats, then the flag byte.
    */
   public static class FullPositionState extends PositionState2 {
      /**
       * The no-arg form leaves the coordinates and angles at zero until readNbt fills them.
       */
      public FullPositionState() {
         super.positioned = true;
         super.rotated = true;
      }

      public FullPositionState(double x, double y, double z, float yaw, float pitch, boolean onGround) {
         super.posX = x;
         super.posY = y;
         super.posZ = z;
         super.yaw = yaw;
         super.pitch = pitch;
         super.onGround = onGround;
         super.rotated = true;
         super.positioned = true;
      }

      @Override
      public void readNbt(Object[] args) throws IOException {
         PacketBuffer buffer = (PacketBuffer)args[0];
         super.posX = buffer.readDouble();
         super.posY = buffer.readDouble();
         super.posZ = buffer.readDouble();
         super.yaw = buffer.readFloat();
         super.pitch = buffer.readFloat();
         // Fields must be read in the order writeNbt writes them; the base reads the trailing flag
         // byte.
         super.readNbt(new Object[]{buffer});
      }

      @Override
      public void writeNbt(Object[] args) throws IOException {
         PacketBuffer buffer = (PacketBuffer)args[0];
         buffer.writeDouble(super.posX);
         buffer.writeDouble(super.posY);
         buffer.writeDouble(super.posZ);
         buffer.writeFloat(super.yaw);
         buffer.writeFloat(super.pitch);
         // The flag byte goes last, matching the order readNbt expects.
         super.writeNbt(new Object[]{buffer});
      }

      @Override
      public void reset(Object[] args) {
         Visitor visitor = (Visitor)((Element)args[0]);
         super.visit(new Object[]{visitor});
      }
   }

   /**
    * Wire layout: yaw and pitch as floats, then the flag byte; the position stays unset and
    * positioned starts false.
    */
   public static class RotationState extends PositionState2 {
      public RotationState() {
         super.rotated = true;
      }

      public RotationState(float yaw, float pitch, boolean onGround) {
         super.yaw = yaw;
         super.pitch = pitch;
         super.onGround = onGround;
         super.rotated = true;
      }

      @Override
      public void readNbt(Object[] args) throws IOException {
         PacketBuffer buffer = (PacketBuffer)args[0];
         super.yaw = buffer.readFloat();
         super.pitch = buffer.readFloat();
         // The base reads the flag byte after the two angles.
         super.readNbt(new Object[]{buffer});
      }

      @Override
      public void writeNbt(Object[] args) throws IOException {
         PacketBuffer buffer = (PacketBuffer)args[0];
         buffer.writeFloat(super.yaw);
         buffer.writeFloat(super.pitch);
         super.writeNbt(new Object[]{buffer});
      }

      @Override
      public void reset(Object[] args) {
         Visitor visitor = (Visitor)((Element)args[0]);
         super.visit(new Object[]{visitor});
      }
   }

   /**
    * Wire layout: x, y and z as doubles, then the flag byte; yaw and pitch are not sent and
    * rotated starts false.
    */
   public static class PositionOnlyState extends PositionState2 {
      public PositionOnlyState() {
         super.positioned = true;
      }

      public PositionOnlyState(double x, double y, double z, boolean onGround) {
         super.posX = x;
         super.posY = y;
         super.posZ = z;
         super.onGround = onGround;
         super.positioned = true;
      }

      @Override
      public void readNbt(Object[] args) throws IOException {
         PacketBuffer buffer = (PacketBuffer)args[0];
         super.posX = buffer.readDouble();
         super.posY = buffer.readDouble();
         super.posZ = buffer.readDouble();
         super.readNbt(new Object[]{buffer});
      }

      @Override
      public void writeNbt(Object[] args) throws IOException {
         PacketBuffer buffer = (PacketBuffer)args[0];
         buffer.writeDouble(super.posX);
         buffer.writeDouble(super.posY);
         buffer.writeDouble(super.posZ);
         // Calling super last keeps the flag byte after the coordinates, as readNbt above expects.
         super.writeNbt(new Object[]{buffer});
      }

      @Override
      public void reset(Object[] args) {
         Visitor visitor = (Visitor)((Element)args[0]);
         super.visit(new Object[]{visitor});
      }
   }
}
