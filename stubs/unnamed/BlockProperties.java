// Stand-in for the game's block-state property constants (not rebuilt here): the side properties callers name.
package unnamed;

public class BlockProperties {
    public static final BooleanProperty NORTH = new BooleanProperty("north");
    public static final BooleanProperty EAST = new BooleanProperty("east");
    public static final BooleanProperty SOUTH = new BooleanProperty("south");
    public static final BooleanProperty WEST = new BooleanProperty("west");
}
