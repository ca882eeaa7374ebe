/*
 * Holds two integers and moves them through a PacketBuffer as one byte each, in the same
 * first-then-second order for reading and writing. accept and reset both hand the pair to a
 * Visitor; reset casts its argument through Element first.
 */
package unnamed;

import java.io.IOException;

public class PackedPair implements DataHandler {
    private int first;
    private int second;

    public PackedPair() {
    }

    public PackedPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public void accept(Object[] args) {
        Visitor visitor = (Visitor) args[0];
        visitor.handle(new Object[]{this});
    }

    @Override
    public void readNbt(Object[] args) throws IOException {
        PacketBuffer buffer = (PacketBuffer) args[0];
        // The read order must match writeNbt: the first byte read becomes first and the second
        // becomes second.
        this.first = buffer.readByte();
        this.second = buffer.readByte();
    }

    @Override
    public void writeNbt(Object[] args) throws IOException {
        PacketBuffer buffer = (PacketBuffer) args[0];
        buffer.writeByte(this.first);
        buffer.writeByte(this.second);
    }

    public int getFirst(Object[] args) {
        return this.first;
    }

    public int getSecond(Object[] args) {
        return this.second;
    }

    @Override
    public void reset(Object[] args) {
        Visitor visitor = (Visitor) (Element) args[0];
        this.accept(new Object[]{visitor});
    }
}
