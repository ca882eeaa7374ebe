// Stand-in for the game's base for Campfire/Fence/Glass/HangingSign/PistonHead blocks (not rebuilt here).
package unnamed;

public abstract class AbstractBaseBlock extends Block4 {
    protected AbstractBaseBlock(BlockRenderRule material) {
        super(material);
    }

    protected AbstractBaseBlock(BlockRenderRule material, Item4 mapColor) {
        super(material, mapColor);
    }
}
