// Stand-in for the game's creeper model (not rebuilt here): a model base with no parts of its own.
package unnamed;

public class CreeperModel extends SpawnTable {
}
