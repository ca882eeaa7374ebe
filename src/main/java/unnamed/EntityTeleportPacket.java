/*
 * Carries an entity's id, position, angles, a mode value and an optional clamped velocity between
 * an Entity2 and a PacketBuffer. The three-argument constructor turns the entity's state into
 * fixed-point integers. readNbt and writeNbt move the same fields in the same order, and include
 * the velocity shorts only when dataSize is positive. dispatch and reset pass the packet to a
 * PacketHandler given as the first argument.
 */
package unnamed;

import java.io.IOException;

public class EntityTeleportPacket implements DataHandler {

    private int entityId;
    private int x;
    private int y;
    private int z;
    private int deltaX;
    private int deltaY;
    private int deltaZ;
    private int yaw;
    private int pitch;
    private int mode;
    private int dataSize;

    public EntityTeleportPacket() {}

    public EntityTeleportPacket(Entity2 entity, int mode) {
        this(entity, mode, 0);
    }

    /**
     * Position is scaled by 32 and floored, so a posX of 10.5 becomes floor(336.0) = 336. Yaw and
     * pitch map 360 degrees onto 256 steps, so a yaw of 90 gives 64 before toAngleByte.
     */
    public EntityTeleportPacket(Entity2 entity, int mode, int dataSize) {
        this.entityId = entity.getEntityId(new Object[0]);
        double tempX = entity.posX * 32.0D;
        this.x = MathHelper.floorDouble(new Object[]{tempX});
        double tempY = entity.posY * 32.0D;
        this.y = MathHelper.floorDouble(new Object[]{tempY});
        double tempZ = entity.posZ * 32.0D;
        this.z = MathHelper.floorDouble(new Object[]{tempZ});
        float tempYaw = entity.yaw * 256f / 360f;
        this.yaw = MathHelper.toAngleByte(new Object[]{tempYaw});
        float tempPitch = entity.pitch * 256f / 360f;
        this.pitch = MathHelper.toAngleByte(new Object[]{tempPitch});
        this.mode = mode;
        this.dataSize = dataSize;
        double velX = entity.motionX;
        double velY = entity.motionY;
        double velZ = entity.motionZ;
        // Each motion component is held within plus or minus 3.9. This keeps the scaled delta
        // within 3.9 * 8000 = 31200, which fits the signed short that writeNbt emits. A motion of
        // 5.0 would otherwise give 40000 and not fit.
        double maxVelocity = 3.9D;
        if (velX < -maxVelocity) {
            velX = -maxVelocity;
        }

        if (velY < -maxVelocity) {
            velY = -maxVelocity;
        }

        if (velZ < -maxVelocity) {
            velZ = -maxVelocity;
        }

        if (velX > maxVelocity) {
            velX = maxVelocity;
        }

        if (velY > maxVelocity) {
            velY = maxVelocity;
        }

        if (velZ > maxVelocity) {
            velZ = maxVelocity;
        }

        // The cast truncates toward zero, so a motionX of -0.00012 scales to -0.96 and becomes 0.
        this.deltaX = (int) (velX * 8000.0D);
        this.deltaY = (int) (velY * 8000.0D);
        this.deltaZ = (int) (velZ * 8000.0D);
    }

    @Override
    public void readNbt(Object[] args) throws IOException {
        // args[0] must be a PacketBuffer; any other type fails the cast with a ClassCastException.
        PacketBuffer buf = (PacketBuffer) args[0];
        this.entityId = buf.readVarInt(new Object[0]);
        this.mode = buf.readByte();
        this.x = buf.readInt();
        this.y = buf.readInt();
        this.z = buf.readInt();
        this.yaw = buf.readByte();
        this.pitch = buf.readByte();
        this.dataSize = buf.readInt();
        // When dataSize is zero or negative, the deltas keep their previous values, which is 0 on
        // a fresh instance. Reader and writer must agree on this condition or the stream loses
        // alignment.
        if (this.dataSize > 0) {
            this.deltaX = buf.readShort();
            this.deltaY = buf.readShort();
            this.deltaZ = buf.readShort();
        }
    }

    @Override
    public void writeNbt(Object[] args) throws IOException {
        PacketBuffer buf = (PacketBuffer) args[0];
        buf.writeVarInt(new Object[]{this.entityId});
        buf.writeByte(this.mode);
        buf.writeInt(this.x);
        buf.writeInt(this.y);
        buf.writeInt(this.z);
        buf.writeByte(this.yaw);
        buf.writeByte(this.pitch);
        // The full int is written, but only its sign decides whether the three velocity shorts
        // follow.
        buf.writeInt(this.dataSize);
        if (this.dataSize > 0) {
            // Values stored through setDeltaX and the other delta setters bypass the constructor's
            // clamp. Only their low 16 bits reach the stream.
            buf.writeShort(this.deltaX);
            buf.writeShort(this.deltaY);
            buf.writeShort(this.deltaZ);
        }
    }

    public void dispatch(Object[] args) {
        ((PacketHandler) args[0]).handle(new Object[]{this});
    }

    public int getEntityId(Object[] args) {
        return entityId;
    }

    public int getX(Object[] args) {
        return this.x;
    }

    public int getY(Object[] args) {
        return this.y;
    }

    public int getZ(Object[] args) {
        return this.z;
    }

    public int getDeltaX(Object[] args) {
        return this.deltaX;
    }

    public int getDeltaY(Object[] args) {
        return this.deltaY;
    }

    public int getDeltaZ(Object[] args) {
        return this.deltaZ;
    }

    public int getYaw(Object[] args) {
        return this.yaw;
    }

    public int getPitch(Object[] args) {
        return this.pitch;
    }

    public int getMode(Object[] args) {
        return mode;
    }

    public int getDataSize(Object[] args) {
        return this.dataSize;
    }

    public void setX(Object[] args) {
        // Each setter unboxes args[0]. A non-Integer throws a ClassCastException, and null throws
        // a NullPointerException.
        this.x = (Integer) args[0];
    }

    public void setY(Object[] args) {
        this.y = (Integer) args[0];
    }

    public void setZ(Object[] args) {
        this.z = (Integer) args[0];
    }

    public void setDeltaX(Object[] args) {
        this.deltaX = (Integer) args[0];
    }

    public void setDeltaY(Object[] args) {
        this.deltaY = (Integer) args[0];
    }

    public void setDeltaZ(Object[] args) {
        this.deltaZ = (Integer) args[0];
    }

    public void setDataSize(Object[] args) {
        this.dataSize = (Integer) args[0];
    }

    @Override
    public void reset(Object[] args) {
        PacketHandler handler = (PacketHandler) args[0];
        // Nothing is cleared here; reset only forwards the packet to the handler through dispatch.
        this.dispatch(new Object[]{handler});
    }

    private static IOException passThrough(IOException e) {
        return e;
    }
}
