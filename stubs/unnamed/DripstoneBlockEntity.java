// Stand-in for the game's skull tile entity (not rebuilt here): keeps its variant.
package unnamed;

public class DripstoneBlockEntity extends BlockEntity {
    public int variant;

    public int getVariant(Object... args) {
        return this.variant;
    }
}
