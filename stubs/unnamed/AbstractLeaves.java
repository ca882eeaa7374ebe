// Stand-in for the game's leaves block base (not rebuilt here).
package unnamed;

public abstract class AbstractLeaves extends Block4 {
    protected AbstractLeaves() {
        super(BlockRenderRule.LEAVES_RULE);
    }

    public static final BiomeKey leafType = BiomeKey.create(new Object[]{"", LeafVariant.class});
    public static final BiomeKey leafProperty = leafType;

    public enum LeafVariant {
        X,
        Y,
        Z,
        NONE
    }
}
