// Stand-in for the game's server world (not rebuilt here): its world listeners, scoreboard, trackers and
// dimension id; the trackers keep what was added.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PacketFactory extends World {
    public final List<EffectListener> listeners = new ArrayList<>();
    public final ChunkWatcher scoreboard;
    public final Ids ids = new Ids();
    private final Tracker entityTracker = new Tracker();
    private final Tracker tileTracker = new Tracker();
    private final Tracker positionTracker = new Tracker();

    public PacketFactory(Clock2 server) {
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

    public void addScheduledTask(Object... args) {
        ((Runnable) args[0]).run();
    }
}
