/*
 * Grows a tree with a 2x2 trunk under a stack of crown layers, and separately turns grass and dirt
 * near the trunk base into fillBlock. generate checks the spot with canPlaceTree, lays the crown
 * through placeLayer and then raises the trunk. placeDecorations calls placeRing, which runs
 * placeRow down each column of a rounded 5x5 patch. The random source passed in sets the trunk
 * height, the crown depth and where the extra rings go.
 */
package unnamed;

import java.util.Random;

public class DecoratedRingFeature extends AbstractStateFeature {
	private static final BlockState topBlock = null;
	private static final BlockState sideBlock = null;
	private static final BlockState fillBlock = null;
	
	//When set, the layer count uses baseHeight instead of 3
	private boolean wideRange;
	
	public DecoratedRingFeature(boolean communal, boolean wideRange) {
		super(communal, 13, 15, topBlock, sideBlock);
		this.wideRange = wideRange;
	}

	/**
	 * Expects world, random and position at indexes 0 to 2. The crown is laid before the trunk,
	 * and trunk cells are filled only where the block has NO_RULE or FOLIAGE_RULE, so the trunk
	 * can replace foliage-rule blocks but no other kind.
	 */
	@Override
	public boolean generate(Object[] a) {
		World world = (World) a[0];
		Random random = (Random) a[1];
		BlockPos pos = (BlockPos) a[2];
		
		int surfaceHeight = this.getDefaultHeight();
		int height = this.getHeight(new Object[]{random});
		int staticHeight = surfaceHeight;
		if (!this.canPlaceTree(new Object[]{world, random, pos, height})) {
			return false;
		}
		
		int x = pos.getX(new Object[0]);
		int z = pos.getZ(new Object[0]);
		// The column at pos fills offsets 0 to height - 1, so the top crown layer sits one block
		// above it; the other three columns stop one lower, at height - 2.
		int bottomY = pos.getY(new Object[0]) + height;

		this.placeLayer(world, x, z, bottomY, 0, random);
		
		for(int y = 0; y < height; y++) {
			//If block is replaceable, ex. air
			BlockPos posAtY = pos.up(new Object[]{y});
			Block4 b = world.getBlockState(new Object[]{posAtY}).getBlock(new Object[0]);
			if (b.getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE ||
				b.getRenderRule(new Object[0]) == BlockRenderRule.FOLIAGE_RULE) {
				//Generates a block 
				this.placeBlock(new Object[]{world, pos.up(new Object[]{y}), logState});
			}
			//Rest of the 2x2 trunk
			if (y < height-1) {
				BlockPos p = pos.add(new Object[]{1, y, 0});
				Block4 b2 = world.getBlockState(new Object[]{p}).getBlock(new Object[0]);
				if (b2.getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE ||
					b2.getRenderRule(new Object[0]) == BlockRenderRule.FOLIAGE_RULE) {
					//Generates a block 
					this.placeBlock(new Object[]{world, pos.add(new Object[]{1, y, 0}), logState});
				}
				BlockPos p3 = pos.add(new Object[]{1, y, 1});
				Block4 b3 = world.getBlockState(new Object[]{p3}).getBlock(new Object[0]);
				if (b3.getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE ||
					b3.getRenderRule(new Object[0]) == BlockRenderRule.FOLIAGE_RULE) {
					//Generates a block 
					this.placeBlock(new Object[]{world, pos.add(new Object[]{1, y, 1}), logState});
				}
				BlockPos p4 = pos.add(new Object[]{0, y, 1});
				Block4 b4 = world.getBlockState(new Object[]{p4}).getBlock(new Object[0]);
				if (b4.getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE ||
					b4.getRenderRule(new Object[0]) == BlockRenderRule.FOLIAGE_RULE) {
					//Generates a block 
					this.placeBlock(new Object[]{world, pos.add(new Object[]{0, y, 1}), logState});
				}
			}
		}
		
		return true;
	}
	
	private void placeLayer(World world, int x, int z, int bottomY, int y, Random random) {
		int seed = this.getSeed();
		//Vary size
		int offset = random.nextInt(5);
		int adjust = wideRange ? this.baseHeight : 3;
		offset += adjust;
		
		int lastRadius = 0;
		// offset is 3 to 7 without wideRange, or baseHeight to baseHeight + 4 with it; the loop
		// lays offset + 1 layers ending at bottomY.
		for (int placeY = bottomY - offset; placeY <= bottomY; placeY++) {
			// Scales the distance below bottomY to 0..3.5 and floors it, so the value falls from 3
			// at the lowest layer to 0 at the top; with offset 7 the layers get 3,3,2,2,1,1,0,0
			// before the even-height bump.
			int newY = y + MathUtil.floor(new Object[]{(float) (bottomY - placeY) / offset * 3.5F});
			BlockPos layer;
			layer = new BlockPos(x, placeY, z);
			//Widen a layer on even heights when it would repeat the previous radius
			this.placeCrownLeaves(new Object[]{world, layer, newY + ((newY == lastRadius && (placeY & 1)==0) ? 1 : 0)});
			lastRadius = newY;
		}
	}

	/**
	 * Expects world, random and position at indexes 0 to 2. The four fixed rings are centred at x
	 * -1 or 2 and one step north or two south, just beyond each corner of the trunk spanning pos
	 * to pos + (1, 0, 1).
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void placeDecorations(Object[] a) {
		World world = (World) a[0];
		Random random = (Random) a[1];
		BlockPos pos = (BlockPos) a[2];
		
		//Place rings around the corners
		BlockPos otherPos1 = pos.west(new Object[0]).north(new Object[0]);
		placeRing(world, otherPos1);
		
		BlockPos otherPos2 = pos.east(new Object[]{2}).north(new Object[0]);
		placeRing(world, otherPos2);
		int seed = this.getSeed();
		
		BlockPos otherPos3 = pos.west(new Object[0]).south(new Object[]{2});
		placeRing(world, otherPos3);
		
		BlockPos otherPos4 = pos.east(new Object[]{2}).south(new Object[]{2});
		placeRing(world, otherPos4);
		
		//Randomly place rings
		for (int i = 0; i < 5; i++) {
			// Each of five tries picks a cell of an 8x8 grid with offsets -3..4 and keeps it only
			// on the far row or column, 15 of 64 cells; l = 15 gives m 7, n 1, a ring at (4, 0,
			// -2).
			int l = random.nextInt(64);
			int m = l % 8;
			int n = l / 8;
			if (m == 7 || n == 7) {
				BlockPos other = pos.add(new Object[]{-3 + m, 0, -3 + n});
				placeRing(world, other);
			}
		}
		
	}
	
	/**
	 * Visits 21 columns: the 5x5 square around pos without its corners.
	 */
	private void placeRing(World world, BlockPos pos) {
		int h = this.getDefaultHeight();
		for (int i = -2; i <= 2; i++) {
			for (int k = -2; k <= 2; k++) {
				//Skip corners
				if (Math.abs(i) == 2 && Math.abs(k) == 2) {
					continue;
				}
				BlockPos newPos = pos.add(new Object[]{i, 0, k});
				placeRow(world, newPos);
			}
		}
	}
	
	/**
	 * Scans six blocks from two above pos down to three below, replacing each grass or dirt block
	 * with fillBlock.
	 */
	private void placeRow(World world, BlockPos pos) {
		int startingY = this.getSeed();
		for (int i = 2; i >= -3; i--) {
			BlockPos pos2 = pos.up(new Object[]{i});
			Block4 b = world.getBlockState(new Object[]{pos2}).getBlock(new Object[0]);
			if (b == Blocks.GRASS || b == Blocks.DIRT) {
				this.placeBlock(new Object[]{world, pos2, fillBlock});
			}
			if (b.getRenderRule(new Object[0]) != BlockRenderRule.NO_RULE) {
				startingY = i;
			}
			
		}
	}


}
