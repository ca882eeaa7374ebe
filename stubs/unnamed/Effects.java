// Stand-in for the game's statistics list (not rebuilt here): plain statistics and per-block tables.
package unnamed;

public class Effects {
    public static final Item2 EAT_STAT = new Item2();
    public static final Item2 INTERACTION = new Item2();
    public static final Item2 OPEN_SIGN = new Item2();
    public static final Item2 TRADE_SOUND = new Item2();
    public static final Item2[] ITEM_EVENTS = new Item2[32000];
    public static final Item2[] effects = ITEM_EVENTS;
    public static final Item2[] itemUseStats = ITEM_EVENTS;
    public static final Item2[] BLOCK_STATS = new Item2[4096];

    public static final Item2 CONTAINER_OPENED = new Item2();
}
