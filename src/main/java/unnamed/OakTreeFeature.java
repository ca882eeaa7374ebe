/*
 * Grows a tree whose trunk leans sideways near its top and may get one short branch, each ending
 * in a flat leaf crown. generate first rejects spots where the tree would pass height 256 or where
 * any cell of the tested volume fails isValidGround, then needs grass or dirt below. Trunk and
 * branch cells are filled only where the block has NO_RULE or FOLIAGE_RULE; placeLeaf makes that
 * check itself, while placeTrunk relies on its callers, which both check first.
 */
package unnamed;

import java.util.Random;

public class OakTreeFeature extends AbstractTreeFeature {
	private static final BlockState trunkBlock = null;
	private static final BlockState leafBlock = null;

	public OakTreeFeature(boolean communal) {
		super(communal);
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean generate(Object[] a) {
		World world = (World) a[0];
		Random random = (Random) a[1];
		BlockPos pos = (BlockPos) a[2];
		
		// Trunk length from 5 to 9, most often 7.
		int h2 = random.nextInt(3) + random.nextInt(3) + 5;
		int h = this.getSeed();
		
		boolean doGenerate = true;
		if (pos.getY(new Object[0]) < 1 || pos.getY(new Object[0]) + h2 + 1 > 256) {
			return false;
		}
		for (int i = pos.getY(new Object[0]); i <= pos.getY(new Object[0]) + 1 + h2; i++) {
			int k = 1;
			if (i == pos.getY(new Object[0])) {
				k = 0;
			}
			// The tested area is one block wide at the base, three in the middle and five for the
			// top three layers, y + h2 - 1 to y + h2 + 1.
			if (i >= pos.getY(new Object[0]) + 1 + h2 - 2) {
				k = 2;
			}
			BlockPos.MutableBlockPos mPos = new BlockPos.MutableBlockPos();
			for (int l = pos.getX(new Object[0]) - k; l <= pos.getX(new Object[0]) + k && doGenerate; l++) {
				for (int i1 = pos.getZ(new Object[0]) - k; i1 <= pos.getZ(new Object[0]) + k && doGenerate; i1++) {
					if (i < 256) {
						if (!isValidGround(new Object[]{world.getBlockState(new Object[]{mPos.setPos(new Object[]{l, i, i1})}).getBlock(new Object[0])})) {
							doGenerate = false;
						}
					} else {
						doGenerate = false;
					}
				}
			}
		}
		if (!doGenerate) {
			return false;
		} else {
			BlockPos Down = pos.down(new Object[0]);
			Block4 block = world.getBlockState(new Object[]{Down}).getBlock(new Object[0]);

			if ((block == Blocks.GRASS || block == Blocks.DIRT) && pos.getY(new Object[0]) < 256 - h2 - 1) {
				BlockPos pos2 = pos.down(new Object[0]);
				this.ensureSoil(new Object[]{world, pos2});
				Direction enumfacing = Direction.Plane.HORIZONTAL.random(new Object[]{random});
				// lowest is h2 - 4 to h2 - 1; from that layer on, each trunk block steps one block
				// along enumfacing. With h2 7 and lowest 5, layers 5 and 6 shift, ending the trunk
				// two blocks out.
				int lowest = h2 - random.nextInt(4) - 1;
				int j = 3 - random.nextInt(3);
				int k1 = pos.getX(new Object[0]);
				int l1 = pos.getZ(new Object[0]);
				int i2 = 0;
				for (int j2 = 0; j2 < h2; j2++) {
					int k2 = pos.getY(new Object[0]) + j2;
					if (j2 >= lowest) {
						k1 += enumfacing.getXOffset(new Object[0]);
						l1 += enumfacing.getZOffset(new Object[0]);
						j--;
					}
					pos2 = new BlockPos(k1, k2, l1);
					BlockRenderRule state = world.getBlockState(new Object[]{pos2}).getBlock(new Object[0]).getRenderRule(new Object[0]);
					if (state == BlockRenderRule.NO_RULE || state == BlockRenderRule.FOLIAGE_RULE) {
						this.placeTrunk(world, pos2);
						// i2 keeps the height of the last trunk block placed, where the crown is
						// centred.
						i2 = k2;
					}
				}

				BlockPos pos3 = new BlockPos(k1, i2, l1);

				// A 7x7 layer without corners, 45 leaves, at the top trunk block, then a 3x3 layer
				// and four single leaves two blocks out one level above.
				for (int i3 = -3; i3 <= 3; i3++) {
					for (int j4 = -3; j4 <= 3; j4++) {
						if (Math.abs(i3) != 3 || Math.abs(j4) != 3) {
							this.placeLeaf(world, pos3.add(new Object[]{i3, 0, j4}));
						}
					}
				}

				pos3 = pos3.up(new Object[0]);

				for (int j3 = -1; j3 <= 1; j3++) {
					for (int k4 = -1; k4 <= 1; k4++) {
						this.placeLeaf(world, pos3.add(new Object[]{j3, 0, k4}));
					}
				}

				this.placeLeaf(world, pos3.east(new Object[]{2}));
				this.placeLeaf(world, pos3.west(new Object[]{2}));
				this.placeLeaf(world, pos3.south(new Object[]{2}));
				this.placeLeaf(world, pos3.north(new Object[]{2}));
				// The branch restarts from the base column.
				k1 = pos.getX(new Object[0]);
				l1 = pos.getZ(new Object[0]);
				Direction enumfacing1 = Direction.Plane.HORIZONTAL.random(new Object[]{random});

				if (enumfacing1 != enumfacing) {
					// The branch starts one or two layers below lowest and makes 1 to 3 steps,
					// each one layer up and one block along enumfacing1; steps below layer 1 move
					// nothing. With lowest 5, start 4 and 2 steps, branch logs sit at layers 4 and
					// 5, one and two blocks out.
					int branch = lowest - random.nextInt(2) - 1;
					int i4 = 1 + random.nextInt(3);
					i2 = 0;

					for (int j1 = branch; j1 < h2 && i4 > 0; i4--) {
						if (j1 >= 1) {
							int k3 = pos.getY(new Object[0]) + j1;
							k1 += enumfacing1.getXOffset(new Object[0]);
							l1 += enumfacing1.getZOffset(new Object[0]);
							pos3 = new BlockPos(k1, k3, l1);
	                        BlockRenderRule state = world.getBlockState(new Object[]{pos3}).getBlock(new Object[0]).getRenderRule(new Object[0]);

							if (state == BlockRenderRule.NO_RULE || state == BlockRenderRule.FOLIAGE_RULE) {
								this.placeTrunk(world, pos3);
								i2 = k3;
							}
						}
						j1++;
					}

					// Only a branch with at least one placed block gets a 5x5 cornerless layer (21
					// leaves) and a 3x3 layer above.
					if (i2 > 0) {
						pos3 = new BlockPos(k1, i2, l1);

						for (int l3 = -2; l3 <= 2; l3++) {
							for (int l4 = -2; l4 <= 2; l4++) {
								if (Math.abs(l3) != 2 || Math.abs(l4) != 2) {
									this.placeLeaf(world, pos3.add(new Object[]{l3, 0, l4}));
								}
							}
						}

						pos3 = pos3.up(new Object[0]);

						for (int i5 = -1; i5 <= 1; i5++) {
							for (int j5 = -1; j5 <= 1; j5++) {
								this.placeLeaf(world, pos3.add(new Object[]{i5, 0, j5}));
							}
						}
					}
				}
			} else {
				return false;
			}
		}

		return true;
	}

	private void placeTrunk(World world, BlockPos pos) {
		this.placeBlock(new Object[]{world, pos, trunkBlock});
	}

	private void placeLeaf(World world, BlockPos pos) {
		BlockRenderRule state = world.getBlockState(new Object[]{pos}).getBlock(new Object[0]).getRenderRule(new Object[0]);
		if (state == BlockRenderRule.NO_RULE || state == BlockRenderRule.FOLIAGE_RULE) {
			this.placeBlock(new Object[]{world, pos, leafBlock});
		}
	}
	
    
}
