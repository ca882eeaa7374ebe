/*
 * Places Blocks.surfaceBlock on an air position above a solid block near pos, trying up to four
 * random spots. If the block placed there has a ContainerBlockEntity, Populator fills it from
 * blockStates and count. Each of its four horizontal neighbours that is air over a solid block
 * then gets decorationBlock. Returns true on the first successful spot and false if all four
 * attempts fail.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class SurfacePatchFeature extends FeatureBase {
    
    /**
     * blockStates and count are only passed through to Populator.populate.
     */
    private final List blockStates;
    private final int count;
    
    public SurfacePatchFeature(List blockStates, int count) {
        this.blockStates = blockStates;
        this.count = count;
    }
    @Override
    public boolean generate(Object ... args) {
        World world = (World) args[0];
        Random random = (Random) args[1];
        BlockPos pos = (BlockPos) args[2];
        FeatureBase.getDefaultHeight();
        Block4 block;
        // Steps down at most one block, and only when the block at pos has NO_RULE or FOLIAGE_RULE
        // and y is above 1.
        if (((block = world.getBlockState(new Object[]{pos}).getBlock(new Object[0])).getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE || block.getRenderRule(new Object[0]) == BlockRenderRule.FOLIAGE_RULE) && pos.getY(new Object[0]) > 1) {
            pos = pos.down(new Object[0]);
        }
        if (pos.getY(new Object[0]) < 1) {
            return false;
        }
        // Attempts are centred one block above the adjusted position.
        pos = pos.up(new Object[0]);
        int attempt = 0;
        while(attempt < 4) {
            // The x and z offsets each range from -3 to 3 and favour 0, while the y offset ranges
            // from -2 to 2.
            int offsetX = random.nextInt(4) - random.nextInt(4);
            int offsetY = random.nextInt(3) - random.nextInt(3);
            int offsetZ = random.nextInt(4) - random.nextInt(4);
            BlockPos target = pos.offset(new Object[]{Integer.valueOf(offsetX), Integer.valueOf(offsetY), Integer.valueOf(offsetZ)});
            if (world.isAirBlock(new Object[]{target}) && World.isSolidAt(new Object[]{world, target.down(new Object[0])})) {
                world.setBlockState(new Object[]{target, Blocks.surfaceBlock.getDefaultState(new Object[0]), Integer.valueOf(2)});
                BlockEntity blockEntity;
                if ((blockEntity = world.getBlockEntity(new Object[]{target})) instanceof ContainerBlockEntity) {
                    Populator.populate(new Object[]{random, blockStates, (ContainerBlockEntity) blockEntity, Integer.valueOf(count)});
                }
                BlockPos north = target.north(new Object[0]);
                BlockPos east = target.east(new Object[0]);
                BlockPos south = target.south(new Object[0]);
                BlockPos west = target.west(new Object[0]);
                // Each neighbour is tested on its own, so any subset of the four may be decorated.
                if (world.isAirBlock(new Object[]{east}) && World.isSolidAt(new Object[]{world, east.down(new Object[0])})) {
                    world.setBlockState(new Object[]{east, Blocks.decorationBlock.getDefaultState(new Object[0]), Integer.valueOf(2)});
                }
                if (world.isAirBlock(new Object[]{north}) && World.isSolidAt(new Object[]{world, north.down(new Object[0])})) {
                    world.setBlockState(new Object[]{north, Blocks.decorationBlock.getDefaultState(new Object[0]), Integer.valueOf(2)});
                }
                if (world.isAirBlock(new Object[]{south}) && World.isSolidAt(new Object[]{world, south.down(new Object[0])})) {
                    world.setBlockState(new Object[]{south, Blocks.decorationBlock.getDefaultState(new Object[0]), Integer.valueOf(2)});
                }
                if (world.isAirBlock(new Object[]{west}) && World.isSolidAt(new Object[]{world, west.down(new Object[0])})) {
                    world.setBlockState(new Object[]{west, Blocks.decorationBlock.getDefaultState(new Object[0]), Integer.valueOf(2)});
                }
                // Stops after the first success, so at most one surfaceBlock is placed per call.
                return true;
            }
            ++attempt;
        }
        return false;
    }
}
