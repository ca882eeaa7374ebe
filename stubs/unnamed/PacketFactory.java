// Stand-in for the game's server world (not rebuilt here): its world listeners, told of each block set, sound,
// level event and break progress in it; its scoreboard, trackers and dimension id; the trackers keep what was added, but the player
// manager (position tracker) sends a block marked for update to the world's players as the tree's block change ScreenState.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PacketFactory extends World {
    public final List<EffectListener> listeners = new ArrayList<>();
    public final Ids ids = new Ids();
    private final Tracker entityTracker = new Tracker();
    private final Tracker tileTracker = new Tracker();
    private final Clock2 server;
    private final Tracker positionTracker = new Tracker() {
        @Override
        public void remove(Object[] args) {
            // Sent at once to all players in this world; the game's manager batches it for the
            // chunk's watchers.
            for (Connection player : server.getQueue(new Object[0]).getConnections(new Object[0])) {
                if (player.packetFactory == PacketFactory.this) {
                    player.netHandler.sendPacket(new Object[]{new ScreenState(PacketFactory.this, (BlockPos) args[0])});
                }
            }
        }
    };

    public PacketFactory(Clock2 server) {
        this.server = server;
        this.scoreboard = new ChunkWatcher(server);
    }

    public void addWorldAccess(Object[] args) {
        this.listeners.add((EffectListener) args[0]);
    }

    public Tracker getEntityTracker(Object[] args) {
        return this.entityTracker;
    }

    public Tracker getTileTracker(Object[] args) {
        return this.tileTracker;
    }

    public Tracker getPositionTracker(Object[] args) {
        return this.positionTracker;
    }

    public Entity3 getByUuid(Object[] args) {
        return null;
    }

    public static class Ids {
        public int id;

        public int nextId(Object[] args) {
            return this.id;
        }
    }

    public static class Tracker {
        public final List<Object> tracked = new ArrayList<>();

        public void add(Object[] args) {
            this.tracked.add(args[0]);
        }

        public void track(Object[] args) {
            this.tracked.add(args[0]);
        }

        public void remove(Object[] args) {
            this.tracked.remove(args[0]);
        }
    }

    /**
     * Runs at once on any thread; the game queues it off the server thread.
     */
    public void addScheduledTask(Object... args) {
        ((Runnable) args[0]).run();
    }

    @Override
    public boolean setBlockState(Object... args) {
        final boolean set = super.setBlockState(args);
        for (EffectListener listener : this.listeners) {
            listener.untrackPosition(new Object[]{args[0]});
        }
        return set;
    }

    // A sound at a point (x, y, z, name, volume, pitch) or at an entity (entity, name, volume, pitch).
    @Override
    public void playSound(Object... args) {
        super.playSound(args);
        final Object[] sound = args[0] instanceof Entity3
                ? new Object[]{args[1], ((Entity3) args[0]).posX, ((Entity3) args[0]).posY, ((Entity3) args[0]).posZ, args[2], args[3]}
                : new Object[]{args[3], args[0], args[1], args[2], args[4], args[5]};
        for (EffectListener listener : this.listeners) {
            listener.addLabel(sound);
        }
    }

    // A level event (particles or a sound of a kind) by a player or by none: ([player,] type, position, data).
    @Override
    public void playEvent(Object... args) {
        super.playEvent(args);
        final Object[] event = args.length == 4 ? args : new Object[]{null, args[0], args[1], args[2]};
        for (EffectListener listener : this.listeners) {
            listener.spawnParticles(event);
        }
    }

    @Override
    public void levelEvent(Object[] args) {
        this.playEvent(args);
    }

    // A block's break progress (breaker id, position, stage).
    @Override
    public void sendBlockBreakProgress(Object[] args) {
        super.sendBlockBreakProgress(args);
        for (EffectListener listener : this.listeners) {
            listener.alertNearbyParticles(args);
        }
    }
}
