// Stand-in for the game's enderman model (not rebuilt here): whether it carries a block and is screaming, as its renderer sets them.
package unnamed;

public class SimpleMobModel extends SpawnTable {
    public boolean hasRule;
    public boolean moving;

    public SimpleMobModel(float inflate) {
    }
}
