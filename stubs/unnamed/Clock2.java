// Stand-in for the game's server (not rebuilt here): its player list and worlds; a world it loads gets the
// world listener the game would register; its tick ticks its worlds and its players' controllers; the profiles of the players who join (the tree's profile list, not written to its file); and the vertex formats the stream indicator names.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Clock2 {
    public static final Object PLAIN = new Object();
    public static final Object TEXTURED = new Object();
    private final Queue queue = new Queue();
    public final List<PacketFactory> worlds = new ArrayList<>();
    public final GameProfileCache profileCache = new GameProfileCache(new java.io.File("usercache.json"));

    public Queue getQueue(Object[] args) {
        return this.queue;
    }

    public PacketFactory loadWorld(Object[] args) {
        final PacketFactory world = new PacketFactory(this);
        world.addWorldAccess(new Object[]{new EffectBridge(this, world)});
        this.worlds.add(world);
        return world;
    }

    // The server's tick: each of its worlds ticks (time, block ticks), then each player's controller goes on breaking.
    public void tick(Object[] args) {
        for (PacketFactory world : this.worlds) {
            world.tick(new Object[0]);
        }
        for (Connection player : this.queue.connections) {
            player.interactionManager.tick(new Object[0]);
        }
    }
}
