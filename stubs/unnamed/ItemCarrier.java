// Stand-in for the game's entity that carries an inventory (not rebuilt here): the stacks put into it by slot.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ItemCarrier extends Entity3 {
    public final Inventory inventory = new Inventory();

    public ItemCarrier(World world) {
        super(world);
    }

    public Inventory getInventory(Object[] args) {
        return this.inventory;
    }

    public static class Inventory {
        private final Map<Integer, ItemStack> stacks = new HashMap<>();

        public void setStack(Object[] args) {
            this.stacks.put((Integer) args[0], (ItemStack) args[1]);
        }

        public ItemStack getStack(Object[] args) {
            return this.stacks.get((Integer) args[0]);
        }
    }
}
