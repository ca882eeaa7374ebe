// Stand-in for the game's item registry (not rebuilt here): plain items, and the dirt variant property with its values.
package unnamed;

public class Items {
    public static final BiomeKey VARIANT = BiomeKey.create("variant", Items.Tile.class);
    public static final Item3 MELON_SEEDS = new Item3();
    public static final Item3 PUMPKIN_SEEDS = new Item3();
    public static final Item3 LEAD = new LeashKnotBehavior();
    public static final Item3 binding01 = new Item3();
    public static final Item3 cuttingTool = new Item3();
    public static final Item3 wireDrop = new Item3();
    public static final Item3 COUNTED_DROP = new Item3();
    public static final Item3 repeaterDrop = new Item3();
    public static final Item3 STRING = new Item3();
    public static final Item3 CROP_ITEM = new Item3();
    public static final Item3 RARE_CROP_DROP = new Item3();
    public static final Item3 STEM_ITEM = new Item3();
    public static final Item3 baseCropItem = new Item3();
    public static final Item3 ripeCropItem = new Item3();

    public enum Tile {
        DIRT,
        COARSE_DIRT,
        PODZOL
    }

    public static final Item INK_SAC = new Item();
    public static final Item WHEAT_SEEDS = new Item();
    public static final Item CARROT = new Item();
    public static final Item POTATO = new Item();
    public static final Item3 SNOWBALL = new Item3();

    private Items() {
    }
}
