// Stand-in for the game's anvil block (not rebuilt here): its damage property.
package unnamed;

public class AnvilBlock {
    public static final AgeProperty DAMAGE = AgeProperty.create("damage", 0, 2);
}
