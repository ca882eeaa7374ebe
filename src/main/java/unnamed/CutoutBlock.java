package unnamed;

import java.util.Random;

public class CutoutBlock extends Block4 {

    public CutoutBlock() {
        super(BlockRenderRule.PANE_RULE);
        setCreativeTab(Biome.DECORATIONS);
    }

    @Override
    public void onPlace(World world, BlockPos pos, BlockState state, Entity3 entity) {
        entity.setInWeb();
    }

    @Override
    public boolean isSolid() {
        return false;
    }

    @Override
    public BoundingBox getCollisionShape(World world, BlockPos pos, BlockState state) {
        return null;
    }

    @Override
    public boolean isCollidable() {
        return false;
    }

    @Override
    public Item3 getMaterial(BlockState state, Random random, int fortune) {
        return ConstantTable.STRING;
    }

    protected boolean isCutout() {
        return true;
    }

    @Override
    public BlockRenderLayer getRenderLayer() {
        return BlockRenderLayer.CUTOUT;
    }
}
