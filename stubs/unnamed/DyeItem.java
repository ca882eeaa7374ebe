// Stand-in for the game's a block kind the placement helpers will not place against or use (not rebuilt here): a plain block.
package unnamed;

public class DyeItem extends Block4 {
}
