/*
 * Gives tree features three shared helpers. isValidGround accepts a block whose render rule is
 * empty or foliage, or one of six listed ground blocks. placeDecorations is a hook that places
 * nothing here. ensureSoil turns the block under a tree into plain dirt.
 */
package unnamed;

import java.util.Random;

public abstract class AbstractTreeFeature extends FeatureBase {
    
    public AbstractTreeFeature(boolean requiresSoil) {
        super(requiresSoil);
    }
    
    /**
     * args[0] must be a Block4, or the cast throws ClassCastException; the two render-rule tests
     * let empty and foliage cells count as valid as well as the soil blocks.
     */
    protected boolean isValidGround(Object[] args) {
        Block4 block = (Block4) args[0];
        
        BlockRenderRule renderRule = block.getRenderRule(new Object[0]);
        
        return renderRule == BlockRenderRule.NO_RULE ||
               renderRule == BlockRenderRule.FOLIAGE_RULE ||
               block == Blocks.ROOTED_DIRT ||
               block == Blocks.DIRT ||
               block == Blocks.COARSE_DIRT ||
               block == Blocks.PODZOL ||
               block == Blocks.MYCELIUM ||
               block == Blocks.SAND;
    }
    
    /**
     * Subclasses may override this to add decorations; the base version only reads its three
     * arguments and changes nothing in the world.
     */
    public void placeDecorations(Object[] args) {
        World world = (World) args[0];
        Random random = (Random) args[1];
        BlockPos pos = (BlockPos) args[2];
        
        // 默认无装饰
    }
    
    protected void ensureSoil(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        
        Block4 block = world.getBlockState(new Object[]{pos}).getBlock(new Object[0]);
        
        // Rooted dirt, podzol or any other block is replaced by dirt's default state, while a cell
        // that is already dirt gets no write at all.
        if (block != Blocks.DIRT) {
            BlockState dirtState = Blocks.DIRT.getDefaultState(new Object[0]);
            placeBlock(new Object[]{world, pos, dirtState});
        }
    }
}
