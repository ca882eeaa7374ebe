/*
 * Carries four ability flags and two speeds, either copied from a Connection or read from a
 * PacketBuffer. writeNbt writes them in the same layout that readNbt reads: one byte of flags,
 * then the fly speed, then the walk speed, each speed as a float. visit and reset hand the packet
 * to a PacketHandler through handleAbilities.
 */
package unnamed;

import java.io.IOException;

public class PlayerAbilitiesPacket implements DataHandler {
   private boolean invulnerable;
   private boolean flying;
   private boolean mayFly;
   private boolean creative;
   private float flySpeed;
   private float walkSpeed;

   public PlayerAbilitiesPacket() {
   }

   /**
    * Copies the four flags directly from the source's fields and the two speeds through its
    * getters.
    */
   public PlayerAbilitiesPacket(Connection source) {
      this.setInvulnerable(new Object[]{source.invulnerable});
      this.setFlying(new Object[]{source.flying});
      this.setMayFly(new Object[]{source.mayFly});
      this.setCreative(new Object[]{source.creative});
      this.setFlySpeed(new Object[]{source.getFlySpeed(new Object[0])});
      this.setWalkSpeed(new Object[]{source.getWalkSpeed(new Object[0])});
   }

   @Override
   public void readNbt(Object[] args) throws IOException {
      PacketBuffer buffer = (PacketBuffer)args[0];
      // Bit 1 is invulnerable, 2 is flying, 4 is mayFly and 8 is creative; a byte of 10 (8 + 2)
      // reads as flying and creative. Any higher bits are ignored.
      byte flags = buffer.readByte();
      this.setInvulnerable(new Object[]{(flags & 1) > 0});
      this.setFlying(new Object[]{(flags & 2) > 0});
      this.setMayFly(new Object[]{(flags & 4) > 0});
      this.setCreative(new Object[]{(flags & 8) > 0});
      // The speeds must be read in the order writeNbt writes them, fly before walk, or the two
      // values swap.
      this.setFlySpeed(new Object[]{buffer.readFloat()});
      this.setWalkSpeed(new Object[]{buffer.readFloat()});
   }

   @Override
   public void writeNbt(Object[] args) throws IOException {
      PacketBuffer buffer = (PacketBuffer)args[0];
      // Each true flag ORs in its bit, so all four true gives 15 and none gives 0.
      byte flags = 0;
      if(this.isInvulnerable(new Object[0])) {
         flags = (byte)(flags | 1);
      }

      if(this.isFlying(new Object[0])) {
         flags = (byte)(flags | 2);
      }

      if(this.isMayFly(new Object[0])) {
         flags = (byte)(flags | 4);
      }

      if(this.isCreative(new Object[0])) {
         flags = (byte)(flags | 8);
      }

      buffer.writeByte(flags);
      buffer.writeFloat(this.flySpeed);
      buffer.writeFloat(this.walkSpeed);
   }

   public void visit(Object[] args) {
      ((PacketHandler)args[0]).handleAbilities(new Object[]{this});
   }

   public boolean isInvulnerable(Object[] args) {
      return this.invulnerable;
   }

   public void setInvulnerable(Object[] args) {
      this.invulnerable = ((Boolean)args[0]).booleanValue();
   }

   public boolean isFlying(Object[] args) {
      return this.flying;
   }

   public void setFlying(Object[] args) {
      this.flying = ((Boolean)args[0]).booleanValue();
   }

   public boolean isMayFly(Object[] args) {
      return this.mayFly;
   }

   public void setMayFly(Object[] args) {
      this.mayFly = ((Boolean)args[0]).booleanValue();
   }

   public boolean isCreative(Object[] args) {
      return this.creative;
   }

   public void setCreative(Object[] args) {
      this.creative = ((Boolean)args[0]).booleanValue();
   }

   public float getFlySpeed(Object[] args) {
      return this.flySpeed;
   }

   public void setFlySpeed(Object[] args) {
      this.flySpeed = ((Float)args[0]).floatValue();
   }

   public float getWalkSpeed(Object[] args) {
      return this.walkSpeed;
   }

   public void setWalkSpeed(Object[] args) {
      this.walkSpeed = ((Float)args[0]).floatValue();
   }

   @Override
   public void reset(Object[] args) {
      // reset does nothing beyond forwarding to visit.
      PacketHandler handler = (PacketHandler)args[0];
      this.visit(new Object[]{handler});
   }

   private static IOException passThrough(IOException e) {
      return e;
   }
}
