// Stand-in for the game's chunk-provider and score type (not rebuilt here): a score's objective.
package unnamed;

public interface Chunk {
    default ChunkPos getPos(Object[] args) {
        return null;
    }

    default boolean contains(Object... args) {
        return true;
    }
}
