/*
 * Makes 64 tries to put SCATTER_BLOCK into an air cell near pos that rests on SCATTER_GROUND, and
 * always returns true. Each offset is a difference of two draws, so cells near pos come up most:
 * -7..7 across, -3..3 vertically.
 */
package unnamed;

import java.util.Random;

public class ScatterBlockFeature extends FeatureBase {

	@Override
	public boolean generate(Object[] a) {
		World world = (World) a[0];
		Random random = (Random) a[1];
		BlockPos pos = (BlockPos) a[2];
		
		int surfaceHeight = this.getDefaultHeight();
		int staticHeight = surfaceHeight;
		for (int l = 0; l < 64; l++) {
			int m = random.nextInt(8) - random.nextInt(8);
			int n = random.nextInt(4) - random.nextInt(4);
			int o = random.nextInt(8) - random.nextInt(8);   
			BlockPos blkPos = pos.add(new Object[]{m, n, o});
			if (world.isAirBlock(new Object[]{blkPos})) {				
				if (world.getBlockState(new Object[]{blkPos.down(new Object[0])}).getBlock(new Object[0]) == Blocks.SCATTER_GROUND) {
					world.setBlockState(new Object[]{blkPos, Blocks.SCATTER_BLOCK.getDefaultState(new Object[0]), 2});
				}
			}    
			
		}
		return true;

	}

}
