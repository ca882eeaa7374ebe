// Stand-in for the game's double plant block (not rebuilt here): its variants; it can be placed anywhere and places its default state.
package unnamed;

public class ConfiguredPlacer extends Block4 {
    public ConfiguredPlacer() {
        super(BlockRenderRule.PLANT_RULE);
    }

    public boolean canPlace(Object[] args) {
        return this.canPlaceAt(args);
    }

    public void place(Object[] args) {
        ((World) args[0]).setBlockState(new Object[]{args[1], this.getDefaultState(), args[3]});
    }

    public enum FlowerVariant {
        SUNFLOWER,
        SYRINGA,
        GRASS,
        FERN,
        ROSE,
        PAEONIA
    }
}
