// Stand-in for the game's liquid sprites returned by FlowingLiquidBlock.getFluidTextures (not rebuilt here).
package unnamed;

public class FluidTextures {
}
