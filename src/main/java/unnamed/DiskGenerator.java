/*
 * Replaces dirt, the disk base block and stone with clay in a circular disk three blocks thick
 * around a point. The start is moved down one cell when it is air above y 2, and it must then be
 * the disk base block, or generate returns false. A random radius is drawn, and each column inside
 * the circle is filled from one below to one above the centre height. It returns true once the
 * scan finishes.
 */
package unnamed;

import java.util.Random;

public class DiskGenerator extends FeatureBase {
    private Block4 blockType;
    private int radius;
    
    /**
     * radius must be greater than 2, because random.nextInt(radius - 2) needs a positive bound and
     * throws IllegalArgumentException otherwise.
     */
    public DiskGenerator(int radius) {
        this.blockType = Blocks.CLAY;
        this.radius = radius;
    }
    
    @Override
    public boolean generate(Object[] args) {
        World world = (World) args[0];
        Random random = (Random) args[1];
        BlockPos pos = (BlockPos) args[2];
        
        getDefaultHeight();
        
        if (world.isAirBlock(new Object[]{pos}) && pos.getY(new Object[0]) > 2) {
            pos = pos.down(new Object[0]);
        }
        
        if (world.getBlockState(new Object[]{pos}).getBlock(new Object[0]) != Blocks.DISK_BASE) {
            return false;
        }
        
        // Gives a disk radius from 2 to radius-1; with radius 4, nextInt(2) yields 0 or 1, so the
        // disk radius is 2 or 3.
        int diskRadius = random.nextInt(radius - 2) + 2;
        int diskHeight = 1;
        
        for (int x = pos.getX(new Object[0]) - diskRadius; x <= pos.getX(new Object[0]) + diskRadius; x++) {
            for (int z = pos.getZ(new Object[0]) - diskRadius; z <= pos.getZ(new Object[0]) + diskRadius; z++) {
                int dx = x - pos.getX(new Object[0]);
                int dz = z - pos.getZ(new Object[0]);
                
                // Columns outside the circle are skipped: with diskRadius 2, offset (2,1) gives 5
                // > 4 and is skipped, while (2,0) gives 4 and is kept.
                if (dx * dx + dz * dz > diskRadius * diskRadius) {
                    continue;
                }
                
                for (int y = pos.getY(new Object[0]) - diskHeight; y <= pos.getY(new Object[0]) + diskHeight; y++) {
                    BlockPos currentPos = new BlockPos(x, y, z);
                    Block4 block = world.getBlockState(new Object[]{currentPos}).getBlock(new Object[0]);
                    
                    if (block == Blocks.DIRT || block == Blocks.DISK_BASE || block == Blocks.STONE) {
                        BlockState diskState = blockType.getDefaultState(new Object[0]);
                        world.setBlockState(new Object[]{currentPos, diskState, 2});
                    }
                }
            }
        }
        
        return true;
    }
}
