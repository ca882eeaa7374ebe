// Stand-in for the game's sign block entity (not rebuilt here): a plain block entity.
package unnamed;

public class SignBlockEntity extends BlockEntity {
}
