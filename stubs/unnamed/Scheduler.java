// Stand-in for the game's dispenser block entity (not rebuilt here).
package unnamed;

public class Scheduler extends BlockEntity {
}
