// Stand-in for the game's main item class (not rebuilt here).
package unnamed;

public class Item3 extends Item {
    private static final java.util.Map<Block4, Item3> BLOCK_ITEMS = new java.util.HashMap<>();

    public static Item3 fromBlock(Object... args) {
        return BLOCK_ITEMS.computeIfAbsent((Block4) args[0], block -> new Item3());
    }

    public static Item3 getItemFromBlock(Object... args) {
        return fromBlock(args);
    }

    public static int getIdOf(Object[] args) {
        return getIdFromItem(args);
    }

    /** Stand-in for the game's tool material: the numbers it is made with. */
    public static class Stats {
        private final int maxUses;
        private final float efficiency;
        private final float damage;
        private final int enchantability;
        private final Item repairItem;

        public Stats(int maxUses, float efficiency, float damage, int enchantability, Item repairItem) {
            this.maxUses = maxUses;
            this.efficiency = efficiency;
            this.damage = damage;
            this.enchantability = enchantability;
            this.repairItem = repairItem;
        }

        public int getMaxUses(Object[] args) {
            return this.maxUses;
        }

        public float getEfficiency(Object[] args) {
            return this.efficiency;
        }

        public float getAttackDamage(Object[] args) {
            return this.damage;
        }

        public float getDamage(Object[] args) {
            return this.damage;
        }

        public int getEnchantability(Object[] args) {
            return this.enchantability;
        }

        public Item getRepairItem(Object[] args) {
            return this.repairItem;
        }
    }

    // The item registered under an id, if it is one of these.
    public static Item3 byId(Object[] args) {
        final int id = (Integer) args[0];
        final Item item = id >= 0 && id < REGISTRY.size() ? REGISTRY.get(id) : null;
        return item instanceof Item3 ? (Item3) item : null;
    }

    // The game registers a block's item under its block.
    public static <T extends Item3> T registerItemBlock(Block4 block, T item) {
        BLOCK_ITEMS.put(block, item);
        return item;
    }
}
