// Stand-in for the game's dispenser behaviour registry (not rebuilt here): holds the behaviour registered for each item, with the tree's plain dispense behaviour as the default; a dispenser fires the stack in its slot through it.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class DispenserRegistry {
    public static final Resolver DEFAULT = new ShotHandler();
    public static final Resolver ARMOUR = new MountDispenseBehavior();
    private static final Map<Item, Resolver> BEHAVIOURS = new HashMap<>();

    public static void register(Object[] args) {
        BEHAVIOURS.put((Item) args[0], (Resolver) args[1]);
    }

    public static Resolver getBehaviour(Object[] args) {
        final Resolver behaviour = BEHAVIOURS.get((Item) args[0]);
        return behaviour != null ? behaviour : DEFAULT;
    }

    /** A dispenser at the source fires the stack: the behaviour for its item gives what is left of it. */
    public static ItemStack dispense(Object[] args) {
        final BlockContext source = (BlockContext) args[0];
        final ItemStack stack = (ItemStack) args[1];
        return getBehaviour(new Object[]{stack.getItem(new Object[0])}).resolve(new Object[]{source, stack});
    }
}
