// Stand-in for the game's merchant (not rebuilt here): keeps the player trading with it and the trades handed to it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Channel2 {
    private Player2 player;
    public final List<Snapshot> deposited = new ArrayList<>();

    public Player2 getPlayer(Object[] args) {
        return this.player;
    }

    public void setPlayer(Object[] args) {
        this.player = (Player2) args[0];
    }

    public void deposit(Object[] args) {
        this.deposited.add((Snapshot) args[0]);
    }
}
