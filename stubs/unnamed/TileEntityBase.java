// Stand-in for the game's plain inventory as some callers name it (not rebuilt here): the same inventory.
package unnamed;

public class TileEntityBase extends BasicInventory {
    public TileEntityBase(String name, boolean customName, int size) {
        super(name, customName, size);
    }
}
