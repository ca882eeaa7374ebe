// Stand-in for the game's biome provider (not rebuilt here): the world it serves; getBlocks, as the chunk generators ask, and getBiomes read an area's biomes from the tree's biome layers chained from the world's seed, the edge pass's rivers mixed in over land.
package unnamed;

public class BiomeInit {
    protected final World world;

    public BiomeInit(World world) {
        this.world = world;
    }

    public Block[] getBlocks(Object... args) {
        return this.getBiomes(args);
    }

    private static String[] flags;

    public static String[] getFlags() {
        return flags;
    }

    public static void setFlags(String[] value) {
        flags = value;
    }

    private GridOperator layers;

    // The biomes of an area read from the tree's biome layers, chained from the world's seed in the game's order (its start layer, not rebuilt, all ocean; the river mix, not rebuilt, puts the edge pass's rivers over land).
    public Block[] getBiomes(Object... args) {
        final long seed = this.world.getSeed();
        if (this.layers == null) {
            final GridOperator land = LayeredGridRefiner.wrapLayers(new Object[]{seed + 2002L, new ThresholdOperator(seed + 2L, new LifeRule(seed + 2L, new SmoothingLayer(seed + 1L, new GridOperator(seed) { public int[] generate(Object... area) { return new int[(Integer) area[2] * (Integer) area[3]]; } }))), 2});
            final GridOperator base = new BlockFilter(seed + 5L, land);
            final GridOperator riverInit = LayeredGridRefiner.wrapLayers(new Object[]{seed + 1000L, new ThresholdLayer(seed + 100L, base), 2});
            final GridOperator hills = new CellularSmoother(seed + 1000L, LayeredGridRefiner.wrapLayers(new Object[]{seed + 1000L, new TerrainLayer(seed + 200L, base, this.world.getWorldInfo().getGenType(), this.world.getWorldInfo().getGeneratorOptions()), 2}), riverInit);
            final GridOperator biomes = new NeighborMergeOperator(seed + 1000L, LayeredGridRefiner.wrapLayers(new Object[]{seed + 1000L, hills, 4}));
            final GridOperator rivers = new NeighborMergeOperator(seed + 1000L, new EdgeDetectLayer(seed + 1L, LayeredGridRefiner.wrapLayers(new Object[]{seed + 1000L, riverInit, 4})));
            // The river mix (not rebuilt): a river where the edge pass drew one, over land; oceans stay.
            this.layers = new VoronoiNoiseLayer(seed + 10L, new GridOperator(seed + 100L) { public int[] generate(Object... area) {
                final int[] ids = biomes.generate(area);
                final int[] river = rivers.generate(area);
                for (int i = 0; i < ids.length; i++) {
                    if (river[i] == Block.EDGE.id && !this.isTileValid(ids[i])) {
                        ids[i] = river[i];
                    }
                }
                return ids;
            } });
        }
        final int[] ids = this.layers.generate(new Object[]{args[1], args[2], args[3], args[4]});
        final Block[] biomes = new Block[ids.length];
        for (int i = 0; i < ids.length; i++) {
            biomes[i] = Block.byId(ids[i]);
        }
        return biomes;
    }
}
