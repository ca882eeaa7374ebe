// Stand-in for the game's chunk primer (not rebuilt here): keeps the block states set into its 16x256x16 cells; unset cells read as air.
package unnamed;

public class ChunkBuilder {
    private final BlockState[] states = new BlockState[65536];

    public ChunkBuilder() {
    }

    // A copy of another primer's cells.
    public ChunkBuilder(ChunkBuilder other) {
        System.arraycopy(other.states, 0, this.states, 0, this.states.length);
    }

    public BlockState getBlockState(Object... args) {
        final BlockState state = this.states[index(args)];
        return state != null ? state : Blocks.AIR.getDefaultState();
    }

    public void setBlockState(Object... args) {
        this.states[index(args)] = (BlockState) args[3];
    }

    private static int index(Object[] args) {
        return (Integer) args[0] << 12 | (Integer) args[2] << 8 | (Integer) args[1];
    }
}
