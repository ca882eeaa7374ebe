// Stand-in for the game's a block kind the placement helpers treat as a hazard (not rebuilt here): a plain block.
package unnamed;

public class HazardBlock extends Block4 {
}
