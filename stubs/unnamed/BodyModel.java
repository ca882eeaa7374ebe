// Stand-in for the game's boat model (not rebuilt here): a model with no parts.
package unnamed;

public class BodyModel extends SpawnTable {
}
