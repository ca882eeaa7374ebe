// Stand-in for the game's item rarity (not rebuilt here).
package unnamed;

public enum Rarity {
    COMMON,
    UNCOMMON,
    RARE,
    EPIC
}
