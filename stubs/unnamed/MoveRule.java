// Stand-in for the game's door placer (not rebuilt here): places nothing.
package unnamed;

public class MoveRule {
    public static void updateNeighbours(Object... args) {
    }
}
