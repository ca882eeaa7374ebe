/*
 * Mirrors changes made through ChunkWatcherBase to connected clients. Each override first lets the
 * base class apply the change, then builds a packet and hands it to the queue it gets from server,
 * and ends by calling flush so the listener hears of the change. watchedKeys holds the positions
 * already announced to clients. markWatched and markUnwatched send a position's full announce or
 * unload list straight to each connection and keep that set in step. Slot checks ask getSlotPos
 * about slots 0..18 and compare the result by identity.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ChunkWatcher extends ChunkWatcherBase {

    /**
     * Source of the queue that every broadcast goes through; it is set once, in the constructor.
     */
    private final Clock2 server;
    /**
     * A HashSet, so it matches positions by equals and hashCode, while the slot checks below use
     * ==; a position that is equal to a slot's but is a different object counts as watched yet
     * matches no slot.
     */
    private final Set watchedKeys = Sets.newHashSet();
    /**
     * Stays null until setListener is called; while it is null, flush does nothing.
     */
    private Listener3 listener;

    public ChunkWatcher(Clock2 p0) {
        this.server = p0;
    }

    @Override
    public void sendChunkUpdate(Object[] args) {
        Chunk chunk;

        chunk = (Chunk) args[0];

        super.sendChunkUpdate(new Object[]{chunk});

        // Only chunks at an announced position are broadcast. For any other chunk the base call
        // still runs and the listener is still notified.
        if (this.watchedKeys.contains(chunk.getPos(new Object[0]))) {
            Queue queue;
            queue = this.server.getQueue(new Object[0]);
            Packet2 Packet2;
            Packet2 = new Packet2(chunk);
            queue.sendToAll(new Object[]{Packet2});
        }

        this.flush(new Object[0]);
    }

    @Override
    public void sendText(Object[] args) {
        String text;

        text = (String) args[0];

        super.sendText(new Object[]{text});
        Queue queue;
        queue = this.server.getQueue(new Object[0]);
        Packet2 Packet2;
        Packet2 = new Packet2(text);
        queue.sendToAll(new Object[]{Packet2});
        this.flush(new Object[0]);
    }

    @Override
    public void sendNamed(Object[] args) {
        String name;
        ChunkPos pos;

        name = (String) args[0];
        pos = (ChunkPos) args[1];

        super.sendNamed(new Object[]{name, pos});
        Queue queue;
        queue = this.server.getQueue(new Object[0]);
        Packet2 Packet2;
        Packet2 = new Packet2(name, pos);
        queue.sendToAll(new Object[]{Packet2});
        this.flush(new Object[0]);
    }

    @Override
    public void sendBlockChange(Object[] args) {
        int slot;
        ChunkPos pos;

        slot = (int) args[0];
        pos = (ChunkPos) args[1];

        ChunkPos previous;
        // Read before the super call, so it holds the slot's position from before this change.
        previous = this.getSlotPos(new Object[]{slot});
        Entity3[] entities;
        entities = EntityStore.getAll();
        super.sendBlockChange(new Object[]{slot, pos});
        // Runs only when the slot had a position and now points at a different object. A slot that
        // gains its first position skips straight to the handling of pos below.
        if (previous != pos && previous != null) {
            int i;
            i = this.countMatching(new Object[]{previous});

            // After the move, if other slots still match previous, the change is broadcast;
            // otherwise previous is unmarked.
            if (i > 0) {
                Queue queue;
                queue = this.server.getQueue(new Object[0]);
                BlockChange BlockChange;
                BlockChange = new BlockChange(slot, pos);
                queue.sendToAll(new Object[]{BlockChange});
            } else {
                this.markUnwatched(new Object[]{previous});
            }
        }

        // If pos is new to clients, markWatched sends its whole announce list instead of one
        // packet, and that list carries a BlockChange for each slot that getSlotPos places at pos.
        // Example: slot 5 moves from A, which no other slot holds, to an unannounced B. A is
        // unloaded and dropped from watchedKeys, then B is announced and added.
        if (pos != null && this.watchedKeys.contains(pos)) {
            Queue queue;
            queue = this.server.getQueue(new Object[0]);
            BlockChange BlockChange;
            BlockChange = new BlockChange(slot, pos);
            queue.sendToAll(new Object[]{BlockChange});
        } else if (pos != null) {
            this.markWatched(new Object[]{pos});
        }
        this.flush(new Object[0]);
    }

    @Override
    public boolean tryRegister(Object[] args) {
        String label;
        String key;

        label = (String) args[0];
        key = (String) args[1];

        // When the base class rejects the registration, nothing is sent and the listener is not
        // notified. On success the single label is wrapped in a one-element list and sent with
        // mode 3.
        if (super.tryRegister(new Object[]{label, key})) {
            TileRef tile;
            tile = this.getTile(new Object[]{key});
            Queue queue;
            queue = this.server.getQueue(new Object[0]);
            TilePacket TilePacket;
            TilePacket = new TilePacket(tile, Arrays.asList(new String[]{label}), 3);
            queue.sendToAll(new Object[]{TilePacket});
            this.flush(new Object[0]);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void sendLabel(Object[] args) {
        String label;
        TileRef tile;

        label = (String) args[0];
        tile = (TileRef) args[1];

        super.sendLabel(new Object[]{label, tile});
        Queue queue;
        queue = this.server.getQueue(new Object[0]);
        TilePacket TilePacket;
        // Same shape as the packet in tryRegister, but with mode 4, and it is sent every time.
        TilePacket = new TilePacket(tile, Arrays.asList(new String[]{label}), 4);
        queue.sendToAll(new Object[]{TilePacket});
        this.flush(new Object[0]);
    }

    @Override
    public void onRemove(Object[] args) {
        ChunkPos pos;

        pos = (ChunkPos) args[0];

        // Only the listener is notified here; no packet goes out and watchedKeys is left as it is.
        super.onRemove(new Object[]{pos});
        this.flush(new Object[0]);
    }

    @Override
    public void onUnwatch(Object[] args) {
        ChunkPos pos;

        pos = (ChunkPos) args[0];

        super.onUnwatch(new Object[]{pos});
        // WatchPacket mode 2 goes out only for announced positions, and the position stays in
        // watchedKeys afterwards.
        if (this.watchedKeys.contains(pos)) {
            Queue queue;
            queue = this.server.getQueue(new Object[0]);
            WatchPacket WatchPacket;
            WatchPacket = new WatchPacket(pos, 2);
            queue.sendToAll(new Object[]{WatchPacket});
        }

        this.flush(new Object[0]);
    }

    @Override
    public void onWatchAdd(Object[] args) {
        ChunkPos pos;

        pos = (ChunkPos) args[0];

        super.onWatchAdd(new Object[]{pos});
        // An already announced position is unloaded on clients and dropped from watchedKeys. A
        // position that was never announced is left alone.
        if (this.watchedKeys.contains(pos)) {
            this.markUnwatched(new Object[]{pos});
        }

        this.flush(new Object[0]);
    }

    @Override
    public void sendTile(Object[] args) {
        TileRef tile;

        tile = (TileRef) args[0];

        super.sendTile(new Object[]{tile});
        Queue queue;
        queue = this.server.getQueue(new Object[0]);
        TilePacket TilePacket;
        // sendTile, sendFirst and sendSecond differ only in the mode sent with the tile: 0, 2 and
        // 1.
        TilePacket = new TilePacket(tile, 0);
        queue.sendToAll(new Object[]{TilePacket});
        this.flush(new Object[0]);
    }

    @Override
    public void sendFirst(Object[] args) {
        TileRef tile;

        tile = (TileRef) args[0];

        super.sendFirst(new Object[]{tile});
        Queue queue;
        queue = this.server.getQueue(new Object[0]);
        TilePacket TilePacket;
        TilePacket = new TilePacket(tile, 2);
        queue.sendToAll(new Object[]{TilePacket});
        this.flush(new Object[0]);
    }

    @Override
    public void sendSecond(Object[] args) {
        TileRef tile;

        tile = (TileRef) args[0];

        super.sendSecond(new Object[]{tile});
        Queue queue;
        queue = this.server.getQueue(new Object[0]);
        TilePacket TilePacket;
        TilePacket = new TilePacket(tile, 1);
        queue.sendToAll(new Object[]{TilePacket});
        this.flush(new Object[0]);
    }

    /**
     * Replaces any earlier listener. Passing null turns notification off.
     */
    public void setListener(Object[] args) {
        Listener3 value;

        value = (Listener3) args[0];

        this.listener = value;
    }

    /**
     * Called at the end of each override, and in tryRegister only on success, so the listener
     * hears once per change even when no packet was sent.
     */
    protected void flush(Object[] args) {
        if (this.listener != null) {
            this.listener.onChanged(new Object[0]);
        }
    }

    /**
     * Builds what a client needs to learn about a position, in order: the WatchPacket with mode 0,
     * then a BlockChange for each of slots 0..18 whose position is this same object, then a
     * Packet2 for each chunk that getChunks returns for pos. The list is new on each call; when
     * getChunks returns nothing, the chunk packets are simply left off.
     */
    public List makeInitialPackets(Object[] args) {
        ChunkPos pos;

        pos = (ChunkPos) args[0];

        List list;
        list = Lists.newArrayList();
        Entity3[] entities;
        entities = EntityStore.getAll();
        list.add(new WatchPacket(pos, 0));
        int i;
        i = 0;
        while (i < 19) {
            if (this.getSlotPos(new Object[]{i}) == pos) {
                list.add(new BlockChange(i, pos));
            }

            ++i;
        }

        Iterator iterator = this.getChunks(new Object[]{pos}).iterator();
        while (iterator.hasNext()) {
            Chunk chunk = (Chunk) iterator.next();
            list.add(new Packet2(chunk));
        }

        return list;
    }

    public void markWatched(Object[] args) {
        ChunkPos pos;

        pos = (ChunkPos) args[0];

        Entity3[] entities;
        entities = EntityStore.getAll();
        List packets;
        packets = this.makeInitialPackets(new Object[]{pos});

        // The list is built once and replayed in order to each connection, without going through
        // sendToAll. pos is added to watchedKeys only after all sends, so a failure part way
        // through leaves the set unchanged.
        Iterator iterator = this.server.getQueue(new Object[0]).getConnections(new Object[0]).iterator();
        while (iterator.hasNext()) {
            Connection connection = (Connection) iterator.next();
            Iterator packetIterator = packets.iterator();
            while (packetIterator.hasNext()) {
                DataHandler packet = (DataHandler) packetIterator.next();
                connection.netHandler.sendPacket(new Object[]{packet});
            }
        }

        this.watchedKeys.add(pos);
    }

    /**
     * Uses the same slot scan as makeInitialPackets, but leads with WatchPacket mode 1 and adds no
     * chunk packets.
     */
    public List makeUnloadPackets(Object[] args) {
        ChunkPos pos;

        pos = (ChunkPos) args[0];

        List list;
        list = Lists.newArrayList();
        Entity3[] entities;
        entities = EntityStore.getAll();
        list.add(new WatchPacket(pos, 1));
        int i;
        i = 0;
        while (i < 19) {
            if (this.getSlotPos(new Object[]{i}) == pos) {
                list.add(new BlockChange(i, pos));
            }

            ++i;
        }

        return list;
    }

    public void markUnwatched(Object[] args) {
        ChunkPos pos;

        pos = (ChunkPos) args[0];

        Entity3[] entities;
        entities = EntityStore.getAll();
        List packets;
        packets = this.makeUnloadPackets(new Object[]{pos});

        Iterator iterator = this.server.getQueue(new Object[0]).getConnections(new Object[0]).iterator();
        while (iterator.hasNext()) {
            Connection connection = (Connection) iterator.next();
            Iterator packetIterator = packets.iterator();
            while (packetIterator.hasNext()) {
                DataHandler packet = (DataHandler) packetIterator.next();
                connection.netHandler.sendPacket(new Object[]{packet});
            }
        }

        // Removing a position that is not in the set does nothing, so a second call only resends
        // the unload packets.
        this.watchedKeys.remove(pos);
    }

    /**
     * Counts the slots 0..18 whose getSlotPos result is the identical object. A null pos therefore
     * counts the slots that have no position.
     */
    public int countMatching(Object[] args) {
        ChunkPos pos;

        pos = (ChunkPos) args[0];

        Entity3[] entities;
        entities = EntityStore.getAll();
        int count;
        count = 0;
        int i;
        i = 0;
        while (i < 19) {
            if (this.getSlotPos(new Object[]{i}) == pos) {
                ++count;
            }

            ++i;
        }

        return count;
    }
}
