// Stand-in for the game's wood type enum (not rebuilt here): the six woods by metadata; the static tables it hands out stay empty.
package unnamed;

import java.util.Random;

public enum WoodType {
    OAK,
    SPRUCE,
    BIRCH,
    JUNGLE,
    ACACIA,
    DARK_OAK;

    public static final FlowGuard INSTANCE = new FlowGuard();
    private static final int[] TABLE = new int[0];

    public int getMetadata(Object... args) {
        return this.ordinal();
    }

    public int getIndex(Object... args) {
        return this.ordinal();
    }

    public String getName(Object... args) {
        return this.name().toLowerCase();
    }

    /**
     * Metadata past the last wood wraps round here (7 gives SPRUCE, as 7 % 6 is 1), while the game
     * turns any metadata out of range into OAK.
     */
    public static WoodType fromMeta(Object... args) {
        return args.length > 0 ? values()[(Integer) args[0] % values().length] : OAK;
    }

    public static WoodType fromMetadata(Object... args) {
        return fromMeta(args);
    }

    public static WoodType fromIndex(Object... args) {
        return fromMeta(args);
    }

    public static WoodType randomWood(Object... args) {
        return args.length > 0 ? values()[((Random) args[0]).nextInt(values().length)] : OAK;
    }

    public static WoodType[] getAllValues(Object... args) {
        return values();
    }

    public static int[] getIds() {
        return TABLE;
    }

    public static int[] switchTable() {
        return TABLE;
    }

    public static int[] woodTypeIndices() {
        return TABLE;
    }

    public static int[] getOrdinalMap() {
        return TABLE;
    }

    public static int[] getCache() {
        return TABLE;
    }

    public static int[] getValues() {
        return TABLE;
    }

    public static final class Variant {
        public static void load() {
        }
    }

    public Item4 getDrop(Object... args) {
        return Item4.DEFAULT;
    }

    public Item4 getItemIndex(Object... args) {
        return Item4.DEFAULT;
    }
}
