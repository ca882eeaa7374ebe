// Stand-in for the game's wall block (not rebuilt here): a plain block that paths treat as a fence.
package unnamed;

public class Wall extends Block4 {
    public Wall() {
        super(BlockRenderRule.DEFAULT_RULE);
    }
}
