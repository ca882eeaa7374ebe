// Stand-in for the game's ender dragon model (not rebuilt here).
package unnamed;

public class DragonModel extends SpawnTable {
    /**
     * Builds no parts here, unlike the game's dragon model.
     */
    public DragonModel(float inflate) {
    }
}
