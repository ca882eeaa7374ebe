// Stand-in for the game's tile entity with an inventory (not rebuilt here).
package unnamed;

public class ContainerBlockEntity extends BlockEntity {
}
