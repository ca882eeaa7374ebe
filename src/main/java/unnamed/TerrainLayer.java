/*
 * Maps each parent cell to a concrete block id by its category. The constructor chooses the tile
 * tables, swapping the ocean table for ALTERNATE and building an override for CUSTOM. generate
 * asks the parent for the same area and splits each value into a category and its bits 8-11 value.
 * It then reseeds from world coordinates and picks a fixed or table-drawn block.
 */
package unnamed;

public class TerrainLayer extends GridOperator {

    /**
     * Repeated entries weight the draw: OCEAN_PRIMARY fills three of the six indexes, and
     * coastTiles likewise favours COAST_PRIMARY three to one.
     */
    private Block[] oceanTiles = new Block[]{Block.OCEAN_PRIMARY, Block.OCEAN_PRIMARY, Block.OCEAN_PRIMARY, Block.OCEAN_SECONDARY, Block.OCEAN_SECONDARY, Block.SHARED};
    private Block[] landTiles  = new Block[]{Block.LAND_PRIMARY, Block.LAND_SECONDARY, Block.UPLAND, Block.SHARED, Block.LAND_RARE, Block.LAND_MIXED};
    private Block[] hillTiles  = new Block[]{Block.LAND_PRIMARY, Block.UPLAND, Block.HILL_SECONDARY, Block.SHARED};
    private Block[] coastTiles = new Block[]{Block.COAST_PRIMARY, Block.COAST_PRIMARY, Block.COAST_PRIMARY, Block.COAST_SECONDARY};
    private final Settings2 overrideConfig;

    public TerrainLayer(long seed, GridOperator parent, GenType type, String name) {
        super(seed);
        boolean strictMode = GridOperator.checkStrict();
        this.parent = parent;
        if (type == GenType.ALTERNATE) {
            this.oceanTiles = new Block[]{Block.OCEAN_PRIMARY, Block.LAND_PRIMARY, Block.UPLAND, Block.LAND_MIXED, Block.SHARED, Block.HILL_SECONDARY};
        }
        if (type == GenType.CUSTOM) {
            // Only CUSTOM sets an override; every other type leaves it null, so generate uses the
            // category mapping.
            this.overrideConfig = ((Settings2.Builder) null).withName(new Object[]{name}).build(new Object[0]);
        }
        else {
            this.overrideConfig = null;
        }
        // Clears the strict flag through GridOperator's static setter whenever Entity3 reports it
        // is not ready.
        if (!Entity3.isReady()) {
            GridOperator.setStrict(false);
        }
    }

    @Override
    public int[] generate(Object[] params) {
        int x      = (int) params[0];
        int y      = (int) params[1];
        int width  = (int) params[2];
        int height = (int) params[3];
        boolean st = GridOperator.isStrict();
        int[] src = parent.generate(new Object[]{x, y, width, height});
        int[] out = ArrayUtil.newArray(new Object[]{width * height});
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                initCellSeed(new Object[]{(long) (j + x), (long) (i + y)});
                int pixelVal2 = src[j + i * width];
                // bits 8-11 carry a separate value; the rest is the tile id
                int bgId2   = (pixelVal2 & 0xF00) >> 8;
                int tileId2 = pixelVal2 & ~0xF00;
                // An override whose tile is zero or more wins for every cell before any other
                // check; a negative tile disables it.
                if (overrideConfig != null && overrideConfig.tile >= 0) {
                    out[j + i * width] = overrideConfig.tile;
                }
                else if (isTileValid(new Object[]{tileId2})) {
                    out[j + i * width] = tileId2;
                }
                else if (tileId2 == Block.FALLBACK.id) {
                    out[j + i * width] = tileId2;
                }
                else if (tileId2 == 0x1) {
                    // Category 1: with the bits 8-11 value set, nextInt(3) returning 0 gives
                    // OCEAN_ALT and anything else OCEAN_BASE; otherwise the block is drawn from
                    // oceanTiles.
                    if (bgId2 > 0) {
                        if (nextInt(new Object[]{3}) == 0) {
                            out[j + i * width] = Block.OCEAN_ALT.id;
                        }
                        else {
                            out[j + i * width] = Block.OCEAN_BASE.id;
                        }
                    }
                    else {
                        out[j + i * width] = oceanTiles[nextInt(new Object[]{oceanTiles.length})].id;
                    }
                }
                else if (tileId2 == 0x2) {
                    if (bgId2 > 0) {
                        out[j + i * width] = Block.LAND_BASE.id;
                    }
                    else {
                        out[j + i * width] = landTiles[nextInt(new Object[]{landTiles.length})].id;
                    }
                }
                else if (tileId2 == 0x3) {
                    if (bgId2 > 0) {
                        out[j + i * width] = Block.HILL_BASE.id;
                    }
                    else {
                        out[j + i * width] = hillTiles[nextInt(new Object[]{hillTiles.length})].id;
                    }
                }
                else if (tileId2 == 0x4) {
                    out[j + i * width] = coastTiles[nextInt(new Object[]{coastTiles.length})].id;
                }
                else {
                    // Any category that no branch above handles becomes FALLBACK.
                    out[j + i * width] = Block.FALLBACK.id;
                }
            }
        }
        return out;
    }
}
