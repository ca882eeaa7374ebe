// Stand-in for the game's statistics list (not rebuilt here): a plain statistic and the per-block item table.
package unnamed;

public class Events {
    public static final Item2 GLASS_OPENED = new Item2();
    public static final Item2 ENCHANT_ITEM = new Item2();
    public static final Item2[] ITEMS_BY_BLOCK_ID = new Item2[4096];
}
