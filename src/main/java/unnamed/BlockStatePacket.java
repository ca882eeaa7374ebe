/*
 * Carries a block position, two small integers and a block state between a PacketBuffer and a
 * PacketHandler. readNbt and writeNbt must keep the same field order: position, first byte, second
 * byte, then the state id as a varint. dispatch and reset both pass the packet to the handler's
 * handleBlockState.
 */
package unnamed;

import java.io.IOException;

public class BlockStatePacket implements DataHandler {

    private BlockPos kind;
    private int first, second;

    private Block4 state;


    public BlockStatePacket() {}

    public BlockStatePacket(BlockPos kind, Block4 state, int first, int second) {
        this.kind = kind;
        
        this.first = first;
        this.second = second;

        this.state = state;
    }


    @Override
    public void readNbt(Object[] term) throws IOException {
        PacketBuffer buf = (PacketBuffer)term[0];
        
        this.kind = buf.readBlockPos(new Object[0]);
        // Both values are read as unsigned bytes, so first and second each come back in the range
        // 0 to 255.
        this.first = buf.readUnsignedByte();
        this.second = buf.readUnsignedByte();

        // The varint is masked to its low 12 bits before lookup, so only ids 0 to 4095 reach
        // getStateById; for example 4097 & 0xFFF gives 1.
        this.state = Block4.getStateById(new Object[]{buf.readVarInt(new Object[0]) & 0xFFF});
    }

    @Override
    public void writeNbt (Object[] term) throws IOException {
        PacketBuffer buf = (PacketBuffer)term[0];
        
        buf.writeBlockPos(new Object[]{this.kind});
        buf.writeByte(this.first);
        buf.writeByte(this.second);
        
        // The same 12-bit mask is applied on write, so the id written and the id read back agree.
        buf.writeVarInt(new Object[]{Block4.getStateId(new Object[]{this.state}) & 0xFFF});
    }

    public void dispatch(Object[] term) {
        PacketHandler handler = (PacketHandler)term[0];
        
        handler.handleBlockState(new Object[]{this});
    }

    public BlockPos getKind(Object[] term) { return this.kind; }

    public int getFirst(Object[] term) { return this.first; }
    
    public int getSecond(Object[] term) { return this.second; }


    public Block4 getState(Object[] term) { return this.state; }

    @Override public void reset (Object[] term) { this.dispatch(new Object[]{(PacketHandler)term[0]}); }
}
