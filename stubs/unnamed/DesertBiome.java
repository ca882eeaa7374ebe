// Stand-in for the game's desert biome (not rebuilt here): decorated as every biome, then it grows the tree's desert well (NeighborShapeUpdater) on the ground at the chunk's middle.
package unnamed;

public class DesertBiome extends Block {
    public DesertBiome(int id) {
        super(id);
    }

    @Override
    public void decorate(Object... args) {
        super.decorate(args);
        // Always grows the well here; the game's grows one in only a thousand chunks, at a random
        // spot.
        new NeighborShapeUpdater().generate(new Object[]{args[0], args[1], ((World) args[0]).getHeight(((BlockPos) args[2]).add(8, 0, 8))});
    }
}
