// Stand-in for the game's player controller (not rebuilt here): keeps the entities the player attacked.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PlayerController {
    public final List<Entity3> attacked = new ArrayList<>();

    public void attack(Object[] args) {
        this.attacked.add((Entity3) args[1]);
    }

    public boolean creative;

    public boolean isCreative(Object... args) {
        return this.creative;
    }
}
