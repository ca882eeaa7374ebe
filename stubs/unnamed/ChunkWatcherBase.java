// Stand-in for the game's scoreboard (not rebuilt here): keeps the display slots, scores, teams and players' points set
// into it; the changes' hooks do nothing more.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Display slots sit in a 19-entry array indexed by slot number. Teams are keyed by name, so
 * tryRegister answers whether that name is already held. getChunks matches an objective by
 * identity, not by equals.
 */
public abstract class ChunkWatcherBase {
    private final ChunkPos[] slots = new ChunkPos[19];
    private final List<Chunk> scores = new ArrayList<>();
    private final Map<String, TileRef> teams = new HashMap<>();
    private final Map<List<Object>, PositionInfo> points = new HashMap<>();

    public void sendChunkUpdate(Object[] args) {
        if (!this.scores.contains(args[0])) {
            this.scores.add((Chunk) args[0]);
        }
    }

    public void sendText(Object[] args) {
    }

    public void sendNamed(Object[] args) {
    }

    public void sendBlockChange(Object[] args) {
        this.slots[(Integer) args[0]] = (ChunkPos) args[1];
    }

    public boolean tryRegister(Object[] args) {
        return this.teams.containsKey((String) args[1]);
    }

    public void sendLabel(Object[] args) {
    }

    public void onRemove(Object[] args) {
    }

    public void onUnwatch(Object[] args) {
    }

    public void onWatchAdd(Object[] args) {
    }

    public void sendTile(Object[] args) {
        final TileRef team = (TileRef) args[0];
        this.teams.put(team.name, team);
    }

    public void sendFirst(Object[] args) {
    }

    public void sendSecond(Object[] args) {
        this.teams.remove(((TileRef) args[0]).name);
    }

    public ChunkPos getSlotPos(Object[] args) {
        return this.slots[(Integer) args[0]];
    }

    public List<Chunk> getChunks(Object[] args) {
        final List<Chunk> list = new ArrayList<>();
        for (Chunk score : this.scores) {
            if (score.getPos(new Object[0]) == args[0]) {
                list.add(score);
            }
        }
        return list;
    }

    public TileRef getTile(Object[] args) {
        return this.teams.get((String) args[0]);
    }

    // A player's score under an objective, made at 0 when first asked for.
    public PositionInfo resolve(Object[] args) {
        return this.points.computeIfAbsent(java.util.Arrays.asList(args[0], args[1]), key -> new PositionInfo());
    }
}
