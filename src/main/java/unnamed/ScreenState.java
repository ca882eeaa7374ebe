/*
 * Carries a block position and a block state. The two-argument constructor captures both from a
 * World. writeNbt sends the position followed by the state's registry id as a VarInt. readNbt
 * reads them in the same order and looks the state back up by id in Block2.registry. Both reset
 * and visit pass the object to a PacketHandler's handleScreenState.
 */
package unnamed;

import java.io.IOException;

public class ScreenState implements DataHandler {
    private BlockPos key;
    private BlockState inner;

    public ScreenState() {
    }

    public ScreenState(final World world, final BlockPos key) {
        this.key = key;
        // The state is captured once at construction; later changes in the world are not
        // reflected.
        this.inner = world.getBlockState(new Object[] { key });
    }

    @Override
    public void readNbt(final Object[] array) throws IOException {
        final PacketBuffer dataStream = (PacketBuffer)array[0];
        this.key = dataStream.readBlockPos((Object[])new Object[0]);
        final int id = dataStream.readVarInt((Object[])new Object[0]);
        // The state read back is whatever Block2.registry maps the id to, so writer and reader
        // must share the same registry ids.
        this.inner = (BlockState)Block2.registry.get((Object[])new Object[] { id });
    }

    @Override
    public void writeNbt(final Object[] array) throws IOException {
        final PacketBuffer dataStream = (PacketBuffer)array[0];
        dataStream.writeBlockPos((Object[])new Object[] { this.key });
        dataStream.writeVarInt((Object[])new Object[] { Block2.registry.getId((Object[])new Object[] { this.inner }) });
    }
    
    public void visit(final Object[] array) {
        ((PacketHandler)array[0]).handleScreenState((Object[])new Object[] { this });
    }

    public BlockState getInner(final Object[] array) {
        return this.inner;
    }

    public BlockPos getKey(final Object[] array) {
        return this.key;
    }

    @Override
    public void reset(final Object[] array) {
        // array[0] must be both an Element and a PacketHandler, or one of the casts throws
        // ClassCastException.
        final PacketHandler packetHandler = (PacketHandler)(Element)array[0];
        this.visit((Object[])new Object[] { packetHandler });
    }
}
