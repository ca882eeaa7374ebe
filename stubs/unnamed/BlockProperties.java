// Stand-in for the game's block-state property constants (not rebuilt here): the side properties callers name.
package unnamed;

public class BlockProperties {
    public static final BooleanProperty NORTH = new BooleanProperty("north");
    public static final BooleanProperty EAST = new BooleanProperty("east");
    public static final BooleanProperty SOUTH = new BooleanProperty("south");
    public static final BooleanProperty WEST = new BooleanProperty("west");

    public static final BooleanArgumentType ENABLED = BooleanArgumentType.create("occupied");

    public static final BiomeKey FACING = BiomeKey.create("facing", Direction.class, Direction.Plane.HORIZONTAL);

    public static final BiomeKey HALF = BiomeKey.create("part", BlockProperties.Half.class);

    public enum Half {
        HEAD,
        FOOT
    }
}
