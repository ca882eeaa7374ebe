// Stand-in for the game's block render layer enum (not rebuilt here).
package unnamed;

public enum BlockRenderLayer {
    SOLID,
    CUTOUT_MIPPED,
    CUTOUT,
    TRANSLUCENT
}
