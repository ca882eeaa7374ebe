// Stand-in for the game's block base extended by AgedBlock, FacingBlock2 (not rebuilt here).
package unnamed;

public abstract class ExtendedBlock extends Block4 {
    protected ExtendedBlock() {
        super(BlockRenderRule.DEFAULT_RULE);
    }

    protected ExtendedBlock(BlockRenderRule material) {
        super(material);
    }

    protected ExtendedBlock(BlockRenderRule material, Item4 mapColor) {
        super(material, mapColor);
    }
}
