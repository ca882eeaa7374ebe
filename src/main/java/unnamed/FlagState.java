/*
 * Carries a count, a short of flag bits and an on/off value that readNbt and writeNbt move through
 * a PacketBuffer, and passes itself to a FlagHandler through visit, which reset also calls. A
 * separate static flag, shared by all instances, is read and written only through the static
 * methods and never touches the instance's enabled field.
 */
package unnamed;

import java.io.IOException;

public class FlagState implements DataHandler {
    private int count;
    private short flags;
    private boolean enabled;

    public FlagState() {}

    public FlagState(int count, short flags, boolean enabled) {
        this.count = count;
        this.flags = flags;
        this.enabled = enabled;
    }

    public void visit(Object[] args) {
        ((FlagHandler) args[0]).handleFlagState(new Object[]{this});
    }

    @Override
    public void readNbt(Object[] args) throws IOException {
        // Reads in the same order writeNbt writes: a byte for count, a short for flags, then a
        // byte where any nonzero value means enabled.
        PacketBuffer buf = (PacketBuffer) args[0];
        this.count = buf.readByte();
        this.flags = buf.readShort();
        this.enabled = buf.readByte() != 0;
    }

    @Override
    public void writeNbt(Object[] args) throws IOException {
        PacketBuffer buf = (PacketBuffer) args[0];
        buf.writeByte(this.count);
        buf.writeShort(this.flags);
        buf.writeByte(this.enabled ? 1 : 0);
    }

    public int getCount(Object[] args) {
        return this.count;
    }

    public short getFlags(Object[] args) {
        return this.flags;
    }

    @Override
    public void reset(Object[] args) {
        this.visit(new Object[]{(FlagHandler) args[0]});
    }

    private static boolean flag;

    public static boolean isEnabled() {
        return flag;
    }

    public static boolean getFlag() {
        return flag;
    }

    public static void setFlag(boolean value) {
        flag = value;
    }
}
