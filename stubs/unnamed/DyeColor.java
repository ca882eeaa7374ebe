// Stand-in for the game's dye colour enum (not rebuilt here): the sixteen colours by metadata (wool's) and by dye damage.
package unnamed;

public enum DyeColor {
    WHITE,
    ORANGE,
    MAGENTA,
    LIGHT_BLUE,
    YELLOW,
    LIME,
    PINK,
    GRAY,
    SILVER,
    CYAN,
    PURPLE,
    BLUE,
    BROWN,
    GREEN,
    RED,
    BLACK;

    public int getMetadata(Object... args) {
        return this.ordinal();
    }

    public int getId(Object... args) {
        return this.ordinal();
    }

    public int getDyeDamage(Object... args) {
        return 15 - this.ordinal();
    }

    public String getName(Object... args) {
        return this.name().toLowerCase();
    }

    /**
     * Every colour gives the same map colour here; the game gives each colour its own.
     */
    public Item4 getMapColor(Object... args) {
        return Item4.DEFAULT;
    }

    public Color getColorItem(Object... args) {
        return null;
    }

    public static DyeColor byMetadata(Object... args) {
        final int meta = (Integer) args[0];
        return meta >= 0 && meta < values().length ? values()[meta] : WHITE;
    }

    public static DyeColor fromMetadata(Object... args) {
        return byMetadata(args);
    }

    public static DyeColor fromId(Object... args) {
        return byMetadata(args);
    }

    public static DyeColor byDyeDamage(Object... args) {
        return byMetadata(15 - (Integer) args[0]);
    }

    // The colour of a dye's damage, as the enchanting table's lapis slot and the armour dye recipe read it.
    public static DyeColor byId(Object... args) {
        return byDyeDamage(args);
    }

    public static DyeColor byDamage(Object... args) {
        return byDyeDamage(args);
    }
}
