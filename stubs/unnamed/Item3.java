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

}
