// Stand-in for the game's enchantment-and-level pair (not rebuilt here): a weighted item of the tree's WeightedRandom, by its enchantment's weight.
package unnamed;

public class EnchantmentData extends WeightedRandom.WeightedItem {
    public final Enchantment enchantment;
    public final int level;

    public EnchantmentData(Enchantment enchantment, int level) {
        super(enchantment.getWeight(new Object[0]));
        this.enchantment = enchantment;
        this.level = level;
    }
}
