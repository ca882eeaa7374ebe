// Stand-in for the game's model key of a block state (not rebuilt here): the block and variant string it is made with.
package unnamed;

public class ResultKey {
    public final Block4 block;
    public final String variant;

    public ResultKey(Block4 block, String variant) {
        this.block = block;
        this.variant = variant;
    }
}
