// Stand-in for the game's enchantment target type (not rebuilt here).
package unnamed;

public enum EnchantmentType {
    ALL,
    ARMOR,
    WEAPON,
    DIGGER,
    BREAKABLE,
    BOW
}
