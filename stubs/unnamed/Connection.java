// Stand-in for the game's server-side player (not rebuilt here): its world, its connection (the server player's) and abilities,
// and, as the server player, its controller.
package unnamed;

public class Connection extends Player3 {
    public final PacketFactory packetFactory;
    public final ParticleListener netHandler = this.handler;
    public final ParticleListener particleListener = this.netHandler;
    public boolean invulnerable;
    public boolean flying;
    public boolean mayFly;
    public boolean creative;
    public float flySpeed;
    public float walkSpeed;

    public Connection(PacketFactory world) {
        super(world);
        this.packetFactory = world;
    }

    public float getFlySpeed(Object[] args) {
        return this.flySpeed;
    }

    public float getWalkSpeed(Object[] args) {
        return this.walkSpeed;
    }
}
