/*
 * Holds a scale, a count and an offset that move through a PacketBuffer in one fixed order: scale
 * as a float, then count and offset as var-ints. readNbt must read in the same order writeNbt
 * writes. reset passes this object to a PacketHandler through dispatch.
 */
package unnamed;

import java.io.IOException;

public class OffsetData implements DataHandler
{
    private float scale;
    private int count;
    private float offset;
    
    /**
     * Fields stay zero until readNbt fills them.
     */
    public OffsetData() {
    }
    
    public OffsetData(final float scale, final int count, final float offset) {
        this.scale = scale;
        this.count = count;
        this.offset = offset;
    }
    
    @Override
    public void readNbt(final Object[] array) throws IOException {
        final PacketBuffer packetBuffer = (PacketBuffer)array[0];
        this.scale = packetBuffer.readFloat();
        this.count = packetBuffer.readVarInt(new Object[0]);
        this.offset = packetBuffer.readVarInt(new Object[0]);
    }
    
    @Override
    public void writeNbt(final Object[] array) throws IOException {
        final PacketBuffer packetBuffer = (PacketBuffer)array[0];
        packetBuffer.writeFloat(this.scale);
        packetBuffer.writeVarInt(new Object[] { this.count });
        // The int cast drops the fraction, so an offset of 2.75 is sent as 2 and reads back as
        // 2.0.
        packetBuffer.writeVarInt(new Object[] { (int) this.offset });
    }
    
    public void dispatch(final Object[] array) {
        ((PacketHandler)array[0]).handle(new Object[] { this });
    }
    
    public float getScale(final Object[] array) {
        return this.scale;
    }
    
    public int getCount(final Object[] array) {
        return this.count;
    }
    
    public float getOffset(final Object[] array) {
        return this.offset;
    }
    
    @Override
    public void reset(final Object[] array) {
        this.dispatch(new Object[] { (PacketHandler)array[0] });
    }
}
