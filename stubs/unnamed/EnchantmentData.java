// Stand-in for the game's enchantment-and-level pair (not rebuilt here).
package unnamed;

public class EnchantmentData {
    public final Enchantment enchantment;
    public final int level;

    public EnchantmentData(Enchantment enchantment, int level) {
        this.enchantment = enchantment;
        this.level = level;
    }
}
