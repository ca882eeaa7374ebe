// Stand-in for the game's a block kind the placement helpers will not take from the hotbar (not rebuilt here): a plain block.
package unnamed;

public class ExcludedBlock extends Block4 {
}
