/*
 * Defines a decorative block that entities pass through, slowing them the way a web does. It has
 * no collision box, drops string, and renders in the cutout layer.
 */
package unnamed;

import java.util.Random;

public class CutoutBlock extends Block4 {

    public CutoutBlock() {
        super(BlockRenderRule.PANE_RULE);
        setBiome(new Object[]{Biome.DECORATIONS});
    }

    @Override
    public void onEntityCollision(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];
        Entity3 entity = (Entity3) args[3];
        // Each colliding entity is flagged as in a web, whatever the block's state.
        entity.setInWeb(new Object[0]);
    }

    @Override
    public boolean isOpaqueCube(Object[] args) {
        return false;
    }

    @Override
    public BoundingBox getCollisionBoundingBox(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];
        // A null box means the block has no collision, so entities can enter its space.
        return null;
    }

    @Override
    public boolean isFullCube(Object[] args) {
        return false;
    }

    @Override
    public Item3 getItemDropped(Object[] args) {
        BlockState state = (BlockState) args[0];
        Random random = (Random) args[1];
        int fortune = (Integer) args[2];
        // The drop is always string, whatever the state, random source or fortune.
        return Items.STRING;
    }

    protected boolean isCutout() {
        return true;
    }

    @Override
    public BlockRenderLayer getRenderLayer(Object[] args) {
        return BlockRenderLayer.CUTOUT;
    }
}
