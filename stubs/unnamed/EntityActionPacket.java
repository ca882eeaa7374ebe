// Stand-in for the game's player action packet (not rebuilt here): the player and the action.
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
    }

    public enum Action {
        STOP_SLEEPING
    }
}
