// Stand-in for the game's item type of one item-table constant, named Invoker by its callers (not rebuilt here): an item whose stacks hold enchantments.
package unnamed;

public class Invoker extends Item3 {
    public Entries getEnchantments(Object[] args) {
        return new Entries(((ItemStack) args[0]).enchantments.size());
    }

    public void onEnchantBook(Object[] args) {
        final EnchantmentData entry = (EnchantmentData) args[1];
        ((ItemStack) args[0]).enchantments.put(entry.enchantment.id, entry.level);
    }

    /** Stand-in for the enchantment list of a stack: its size. */
    public static class Entries {
        private final int count;

        public Entries(int count) {
            this.count = count;
        }

        public int count(Object[] args) {
            return this.count;
        }
    }
}
