package unnamed;

import unnamed.PlanksBlock.WoodType;

import java.util.Random;

public class ExpandingBlock extends Block4 {

    private final boolean spreading;

    public ExpandingBlock(boolean spreading) {
        super(BlockRenderRule.CUTOUT_RULE);
        setTickRandomly(true);
        this.spreading = spreading;
    }

    @Override
    public int getFlammability(World world) {
        return 30;
    }

    @Override
    public void onStepOn(World world, BlockPos pos, Player2 player) {
        refreshState(world, pos);
        super.onStepOn(world, pos, player);
    }

    @Override
    public void onEntityInside(World world, BlockPos pos, Entity3 entity) {
        refreshState(world, pos);
        super.onEntityInside(world, pos, entity);
    }

    @Override
    public boolean canPlaceBlock(World world, BlockPos pos, BlockState state, Player2 player, Direction direction, float offsetX, float offsetY, float offsetZ) {
        refreshState(world, pos);
        return super.canPlaceBlock(world, pos, state, player, direction, offsetX, offsetY, offsetZ);
    }

    private void refreshState(World world, BlockPos pos) {
        spawnParticles(world, pos);
        if (this == Blocks.REDSTONE_ORE) {
            BlockState state = Blocks.LIT_REDSTONE_ORE.getDefaultState();
            world.setBlockState(pos,  state);
        }
    }

    @Override
    public void randomTick(World world, BlockPos pos, BlockState state, Random random) {
        if (this == Blocks.LIT_REDSTONE_ORE) {
            BlockState state1 = Blocks.REDSTONE_ORE.getDefaultState();
            world.setBlockState(pos, state1);
        }
    }

    @Override
    public Item3 getMaterial(BlockState state, Random rand, int i) {
        return ConstantTable.REDSTONE;
    }

    @Override
    public int getDropCount(int fortune, Random random) {
        return getBaseDropCount(random) + random.nextInt(fortune + 1);
    }

    @Override
    public int getBaseDropCount(Random rand) {
        return 4 + rand.nextInt(2);
    }

    @Override
    public void trySpread(World world, BlockPos pos, BlockState state, float speed, int fortune) {
        super.trySpread(world, pos, state, speed, fortune);
        if (getMaterial(state, world.random, fortune) != Item3.fromBlock(this)) {
            int xp = 1 + world.random.nextInt(5);
            dropExperience(world, pos, xp);
        }
    }

    @Override
    public void animateTick(World world, BlockPos pos, BlockState state, Random rand) {
        if (spreading)
        {
            spawnParticles(world, pos);
        }
    }

    private void spawnParticles(World world, BlockPos pos) {
        int[] color = WoodType.getOrdinalMap();
        Random random = world.random;
        double d = 0.0625D;
        for (int i = 0; i < 6; ++i) {
            double xp = pos.getX() + random.nextFloat();
            double yp = pos.getY() + random.nextFloat();
            double zp = pos.getZ() + random.nextFloat();
            if (!world.getBlockState(pos.up()).getBlock().isSolid()) {
                yp = pos.getY() + d + 1.0D;
            }

            if (i == 1) {
                if (!world.getBlockState(pos.down()).getBlock().isSolid()) {
                    yp = pos.getY() - d;
                }
            }

            if (i == 2) {
                if (!world.getBlockState(pos.south()).getBlock().isSolid()) {
                    zp = pos.getZ() + d + 1.0D;
                }
            }

            if (i == 3) {
                if (!world.getBlockState(pos.north()).getBlock().isSolid()) {
                    zp = pos.getZ() - d;
                }
            }

            if (i == 4) {
                if (!world.getBlockState(pos.east()).getBlock().isSolid()) {
                    xp = pos.getX() + d + 1.0D;
                }
            }

            if (i == 5) {
                if (!world.getBlockState(pos.west()).getBlock().isSolid()) {
                    xp = pos.getX() - d;
                }
            }

            if (xp < pos.getX() || xp > pos.getX() + 1 || yp < 0.0D || yp > pos.getY() + 1 || zp < pos.getZ() || zp > pos.getZ() + 1) {
                world.spawnParticle(ParticleType.REDSTONE, xp, yp, zp, 0.0D, 0.0D, 0.0D, new int[0]);
            }
        }
    }

    @Override
    protected ItemStack getItemStack(BlockState state) {
        return new ItemStack(Blocks.REDSTONE_ORE);
    }

}
