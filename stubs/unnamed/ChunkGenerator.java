// Stand-in for the game's chunk provider interface under the names the Nether generator gives it (not rebuilt here): the chunk provider's calls reach those names.
package unnamed;

import java.util.List;

public interface ChunkGenerator extends Chunk {
    boolean isValidSpawnPosition(Object[] args);

    void populate(Object[] args);

    boolean isUpgradeNeeded(Object[] args);

    boolean isCaveCarvingAllowed(Object[] args);

    void preGenerateChunk(Object[] args);

    boolean canDropChunk(Object[] args);

    boolean shouldSaveChunk(Object[] args);

    List getMobsFor(Object[] args);

    BlockPos getNearestStructure(Object[] args);

    int getLoadedChunkCount(Object[] args);

    void recreateStructures(Object[] args);

    ChunkSource provideChunk(Object[] args);

    default boolean isValidChunk(Object... args) {
        return this.isValidSpawnPosition(args);
    }

    default ChunkSource loadChunk(Object... args) {
        return this.provideChunk(args);
    }

    default void populateChunk(Object... args) {
        this.populate(args);
    }

    default List getMobSpawns(Object... args) {
        return this.getMobsFor(args);
    }

    default BlockPos findStructure(Object... args) {
        return this.getNearestStructure(args);
    }

    default void postProcess(Object... args) {
        this.recreateStructures(args);
    }
}
