// Stand-in for the game's other-player entity as the tree names it (not rebuilt here): a player (the base of the
// other players, the fake player and the game's own); the player inventory's type and the remote flag.
package unnamed;

import com.mojang.authlib.GameProfile;

public class Entity extends Player3 {

    public Entity(World world, GameProfile profile) {
        super(world, profile);
    }

    public static final class Inventory {
        public final ItemStack[] items = new ItemStack[36];
        public final ItemStack[] armor = new ItemStack[4];
        public int selected;
        public int changes;
        public final java.util.List<ItemStack> added = new java.util.ArrayList<>();

        public void markDirty(Object... args) {
            this.changes++;
        }

        public ItemStack getHeldItem(Object... args) {
            return this.items[this.selected];
        }

        public void setStack(Object... args) {
            this.items[(Integer) args[0]] = (ItemStack) args[1];
        }

        /**
         * Only lists the stack in added and always succeeds; the game's inventory puts it into
         * slots.
         */
        public boolean canAdd(Object... args) {
            return this.added.add((ItemStack) args[0]);
        }

        public void decrement(Object... args) {
            this.items[(Integer) args[0]].count -= (Integer) args[1];
        }
    }

    private static boolean remote;

    public static boolean isRemote() {
        return remote;
    }

    public static void setRemote(boolean value) {
        remote = value;
    }
}
