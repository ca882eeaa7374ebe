// Stand-in for the game's enchantment (not rebuilt here): its id, weight and type, and enchantments looked up by id; the game's list holds the tree's unbreaking.
package unnamed;

public class Enchantment {
    private static final Enchantment[] BY_ID = new Enchantment[256];
    // The game's enchantments the tree has a class for: unbreaking.
    public static final Enchantment UNBREAKING = new DurabilityEnchantment(34, null, 5);

    public final int id;
    private final int weight;
    public final EnchantmentType type;
    private String name;

    protected Enchantment(int id, Object resource, int weight, EnchantmentType type) {
        this.id = id;
        this.weight = weight;
        this.type = type;
        BY_ID[id] = this;
    }

    public static Enchantment getById(Object[] args) {
        final int id = (Integer) args[0];
        return id >= 0 && id < BY_ID.length ? BY_ID[id] : null;
    }

    public Enchantment setName(Object[] args) {
        this.name = (String) args[0];
        return this;
    }

    public int getWeight(Object[] args) {
        return this.weight;
    }

    /**
     * Always 1 here, at every level; the game's base gives 1 plus ten per level.
     */
    public int getMinEnchantability(Object[] args) {
        return 1;
    }

    public int getMaxEnchantability(Object[] args) {
        return this.getMinEnchantability(args) + 5;
    }

    public int getMaxLevel(Object[] args) {
        return 1;
    }

    public boolean canEnchant(Object[] args) {
        return false;
    }

    public boolean canApply(Object[] args) {
        return this.canEnchant(args);
    }

    public boolean canApplyTogether(Object[] args) {
        return args[0] != this;
    }
}
