// Stand-in for the game's player controller (not rebuilt here): keeps the entities the player attacked, which the held stack hits.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PlayerController {
    public final List<Entity3> attacked = new ArrayList<>();

    // Arguments: the player, the entity attacked; the stack the player holds hits the entity.
    public void attack(Object[] args) {
        this.attacked.add((Entity3) args[1]);
        final ItemStack held = ((Entity2) args[0]).getHeldItem(new Object[0]);
        if (held != null) {
            held.hitEntity(new Object[]{args[1], args[0]});
        }
    }

    public boolean creative;

    public boolean isCreative(Object... args) {
        return this.creative;
    }
}
