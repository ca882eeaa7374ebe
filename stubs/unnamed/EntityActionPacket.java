// Stand-in for the game's player action packet (not rebuilt here): the player and the action (the game's seven), handed to the server's handler.
package unnamed;

public class EntityActionPacket implements DataHandler {
    public final Entity3 player;
    public final Action action;

    public EntityActionPacket(Entity3 player, Action action) {
        this.player = player;
        this.action = action;
    }

    @Override
    public void readNbt(Object[] args) {
    }

    @Override
    public void writeNbt(Object[] args) {
    }

    @Override
    public void reset(Object[] args) {
        ((Visitor) args[0]).handle(new Object[]{this});
    }

    public enum Action {
        START_SNEAKING, STOP_SNEAKING, STOP_SLEEPING, START_SPRINTING, STOP_SPRINTING, RIDING_JUMP, OPEN_INVENTORY
    }
}
