// Stand-in for the game's dispenser behaviour registry (not rebuilt here): holds the behaviour registered for each item, with the tree's plain dispense behaviour as the default and the tree's projectile behaviour for the snowball; a dispenser fires the stack in its slot through it.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class DispenserRegistry {
    public static final Resolver DEFAULT = new ShotHandler();
    public static final Resolver ARMOUR = new MountDispenseBehavior();
    private static final Map<Item, Resolver> BEHAVIOURS = new HashMap<>();

    // As the game starts: a dispensed snowball is shot as a projectile.
    static {
        // Only the snowball is registered here; the game also registers arrows, eggs, buckets and
        // more at start.
        register(new Object[]{Items.SNOWBALL, new ProjectileShot() {
            @Override
            protected Task createProjectile(Object[] args) {
                final Vec3 at = (Vec3) args[1];
                return new SnowballLauncher((World) args[0], at.x, at.y, at.z);
            }
        }});
    }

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
