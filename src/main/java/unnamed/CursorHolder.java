/*
 * Packet carrying one Component. readNbt fills the field from a PacketBuffer and writeNbt writes
 * it to one. dispatchTo passes the packet to a PacketHandler's handleCursor, and reset does the
 * same for the handler it is given.
 */
package unnamed;

import java.io.IOException;

public class CursorHolder implements DataHandler {
    private Component cursor;

    /**
     * Leaves cursor null until readNbt runs, so getCursor returns null before then.
     */
    public CursorHolder() {
    }

    public CursorHolder(Component cursor) {
        this.cursor = cursor;
    }

    @Override
    public void readNbt(Object[] args) throws IOException {
        PacketBuffer buffer;
        buffer = (PacketBuffer) args[0];
        this.cursor = buffer.readComponent(new Object[0]);
    }

    @Override
    public void writeNbt(Object[] args) throws IOException {
        PacketBuffer buffer;
        buffer = (PacketBuffer) args[0];
        Component value;
        value = this.cursor;
        buffer.writeComponent(new Object[]{value});
    }

    public void dispatchTo(Object[] args) {
        PacketHandler handler;
        handler = (PacketHandler) args[0];
        handler.handleCursor(new Object[]{this});
    }

    public Component getCursor(Object[] args) {
        return this.cursor;
    }

    @Override
    public void reset(Object[] args) {
        PacketHandler handler;
        // The argument must be a PacketHandler; anything else fails the cast with
        // ClassCastException.
        handler = (PacketHandler) (Element) args[0];
        this.dispatchTo(new Object[]{handler});
    }
}
