// Stand-in for the game's player-list packet (not rebuilt here): its action and the player it names.
package unnamed;

public class GameModePacket implements DataHandler {
    public enum Action {
        UPDATE_GAME_MODE
    }

    public final Action action;
    public final Player2 player;

    public GameModePacket(Action action, Player2 player) {
        this.action = action;
        this.player = player;
    }

    @Override
    public void readNbt(Object[] args) {
    }

    @Override
    public void writeNbt(Object[] args) {
    }

    /**
     * Reaches no handler, unlike the game's.
     */
    @Override
    public void reset(Object[] args) {
    }
}
