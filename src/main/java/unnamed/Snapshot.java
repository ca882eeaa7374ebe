/*
 * Carries a block position and four components through a packet buffer, and passes itself to a
 * packet handler. readNbt and writeNbt use one fixed layout, the position first and then four
 * components, so each must stay in step with the other. Both reset and visit hand this object to
 * handleSnapshot on the handler in data[0].
 */
package unnamed;

import java.io.IOException;

public class Snapshot implements DataHandler {
    private World owner;

    private BlockPos key;

    private Component[] slots;

    public Snapshot() {
    }

    /**
     * Copies exactly four entries, so a shorter array throws and later changes to the caller's
     * array do not reach this object.
     */
    public Snapshot(World world, BlockPos key, Component[] slots) {
        this.owner = world;
        this.key = key;
        this.slots = new Component[4];
        System.arraycopy(slots,0,this.slots,0,4);
    }

    @Override
    public void readNbt(Object[] data) throws IOException {
        PacketBuffer array = (PacketBuffer) data[0];

        this.key = array.readBlockPos(new Object[0]);

        this.slots = new Component[4];

        String label = DataRecord.getLabel();
        int i = 0;
        String s = label;
        // Reads four components after the position, in the order writeNbt writes them.
        while (i < 4) {
            this.slots[i] = array.readComponent(new Object[0]);
            i++;
        }
    }

    @Override
    public void writeNbt(Object[] data) throws IOException {
        PacketBuffer array = (PacketBuffer) data[0];
        BlockPos key = this.key;
        array.writeBlockPos(new Object[]{key});
        String label = DataRecord.getLabel();
        int i = 0;
        String s = label;
        while (i < 4) {
            Component slot = this.slots[i];
            array.writeComponent(new Object[]{slot});
            i++;
        }
    }

    public void visit(Object[] data) {
        ((PacketHandler) data[0]).handleSnapshot(new Object[]{this});
    }

    public BlockPos getKey(Object[] data) {
        return this.key;
    }

    /**
     * Returns the internal array itself, so callers can change this object's slots.
     */
    public Component[] getSlots(Object[] data) {
        return this.slots;
    }

    @Override
    public void reset(Object[] data) {
        PacketHandler handler = (PacketHandler) data[0];
        // Wraps the handler in a new array and delegates to visit.
        visit(new Object[]{handler});
    }
}
