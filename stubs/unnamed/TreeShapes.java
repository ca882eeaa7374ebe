// Stand-in for the game's huge-mushroom shape statics (not rebuilt here): its shape property and the shapes.
package unnamed;

public class TreeShapes {
    public static final BiomeKey LEAF_POSITION_KEY = BiomeKey.create("variant", TreeShapes.LeafPosition.class);

    public enum LeafPosition {
        NORTH_WEST,
        NORTH,
        NORTH_EAST,
        WEST,
        CENTER,
        EAST,
        SOUTH_WEST,
        SOUTH,
        SOUTH_EAST,
        STEM,
        ALL_INSIDE,
        ALL_OUTSIDE,
        ALL_STEM;

        public static LeafPosition fromIndex(Object... args) {
            final int index = (Integer) args[0];
            return index >= 0 && index < values().length ? values()[index] : ALL_INSIDE;
        }
    }
}
