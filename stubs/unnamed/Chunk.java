// Stand-in for the game's chunk-provider and score type (not rebuilt here): a score's objective, whether a chunk holds a position, and the chunk provider's calls, answering plain defaults.
package unnamed;

public interface Chunk {
    default ChunkPos getPos(Object[] args) {
        return null;
    }

    default boolean contains(Object... args) {
        return true;
    }

    default ChunkSource generateChunk(Object... args) {
        return null;
    }

    default ChunkSource loadChunk(Object... args) {
        return null;
    }

    default boolean isValidChunk(Object... args) {
        return true;
    }

    default void populateChunk(Object... args) {
    }

    default boolean canPlaceFeature(Object... args) {
        return false;
    }

    default boolean isUpdatable(Object... args) {
        return true;
    }

    default void tick(Object... args) {
    }

    default boolean isFlat(Object... args) {
        return false;
    }

    default boolean isSafe(Object... args) {
        return true;
    }

    default String getName(Object... args) {
        return "";
    }

    default java.util.List getMobSpawns(Object... args) {
        return java.util.Collections.emptyList();
    }

    default BlockPos findStructure(Object... args) {
        return null;
    }

    default int getMaxSpawns(Object... args) {
        return 0;
    }

    default void postProcess(Object... args) {
    }
}
