// Stand-in for the game's map colours (not rebuilt here): one plain colour per name, and its colour value.
package unnamed;

public class Item4 {
    public static final Item4 DEFAULT = new Item4();
    public static final Item4 NONE = new Item4();
    public static final Item4 PLANT_SHADE = new Item4();
    public static final Item4 STEM_VARIANT = new Item4();
    public static final Item4 TELEPORTER = new Item4();
    public static final Item4 repeaterEntry = new Item4();

    public int colorValue;
    public static final Item4 ALTERNATE = new Item4();
    public static final Item4 EMPTY = new Item4();
}
