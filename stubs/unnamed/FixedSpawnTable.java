// Stand-in for the game's ender-crystal model (not rebuilt here): a model on the tree's model base; it poses nothing.
package unnamed;

public class FixedSpawnTable extends SpawnTable {
    public FixedSpawnTable(float scale, boolean withBase) {
    }
}
