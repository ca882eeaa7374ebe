/*
 * Models ore that lights up when touched. Clicking, walking on or activating the unlit form spawns
 * particles and replaces it with LIT_REDSTONE_ORE. A later random tick turns the lit form back
 * into REDSTONE_ORE. Mining drops four or five wireDrop items, more with fortune, plus 1 to 5
 * experience. Picking the block whole always gives unlit ore.
 */
package unnamed;

import java.util.Random;

public class ExpandingBlock extends Block4 {

    /**
     * Controls only whether randomDisplayTick emits particles.
     */
    private final boolean spreading;

    public ExpandingBlock(boolean spreading) {
        super(BlockRenderRule.CUTOUT_RULE);
        // Random ticks are what let updateTick return the lit form to the unlit one.
        setTickRandomly(new Object[]{true});
        this.spreading = spreading;
    }

    @Override
    public int getTickRate(Object[] args) {
        return 30;
    }

    @Override
    public void onBlockClicked(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        refreshState(world, pos);
        // The block state is swapped before the parent handler runs.
        super.onBlockClicked(args);
    }

    @Override
    public void onEntityCollision(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        refreshState(world, pos);
        super.onEntityCollision(args);
    }

    @Override
    public boolean onBlockActivated(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        refreshState(world, pos);
        return super.onBlockActivated(args);
    }

    private void refreshState(World world, BlockPos pos) {
        spawnParticles(world, pos);
        // Only the unlit instance swaps. For the lit one, this just spawns particles.
        if (this == Blocks.REDSTONE_ORE) {
            BlockState state = Blocks.LIT_REDSTONE_ORE.getDefaultState(new Object[0]);
            world.setBlockState(new Object[]{pos,  state});
        }
    }

    @Override
    public void updateTick(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        // The unlit instance does nothing on a tick.
        if (this == Blocks.LIT_REDSTONE_ORE) {
            BlockState state1 = Blocks.REDSTONE_ORE.getDefaultState(new Object[0]);
            world.setBlockState(new Object[]{pos, state1});
        }
    }

    @Override
    public Item3 getItemDropped(Object[] args) {
        return Items.wireDrop;
    }

    @Override
    public int quantityDroppedWithBonus(Object[] args) {
        int fortune = (Integer) args[0];
        Random random = (Random) args[1];
        // The bonus is 0 to fortune. With fortune 2 the total is 4 to 7, and fortune 0 adds
        // nothing. A negative fortune makes nextInt receive a bound of zero or less, which throws
        // IllegalArgumentException.
        return quantityDropped(new Object[]{random}) + random.nextInt(fortune + 1);
    }

    @Override
    public int quantityDropped(Object[] args) {
        Random rand = (Random) args[0];
        // nextInt(2) yields 0 or 1, so the count is 4 or 5.
        return 4 + rand.nextInt(2);
    }

    @Override
    public void dropBlockAsItemWithChance(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];
        // Fortune is read from the fifth argument; the fourth is not read here.
        int fortune = (Integer) args[4];
        super.dropBlockAsItemWithChance(args);
        // Experience of 1 to 5 is granted only when the dropped item is not this block's own item.
        if (getItemDropped(new Object[]{state, world.rand, fortune}) != Item3.fromBlock(new Object[]{this})) {
            int xp = 1 + world.rand.nextInt(5);
            dropXpOnBlockBreak(new Object[]{world, pos, xp});
        }
    }

    @Override
    public void randomDisplayTick(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        if (spreading)
        {
            spawnParticles(world, pos);
        }
    }

    private void spawnParticles(World world, BlockPos pos) {
        int[] color = WoodType.getOrdinalMap();
        Random random = world.rand;
        // Offsets a particle one sixteenth of a block outside a face.
        double d = 0.0625D;
        // Six particles are made, and particle i can be pushed past face i. The top-face check
        // below runs for every particle, moving y above the block whenever the block above is not
        // solid.
        for (int i = 0; i < 6; ++i) {
            double xp = pos.getX(new Object[0]) + random.nextFloat();
            double yp = pos.getY(new Object[0]) + random.nextFloat();
            double zp = pos.getZ(new Object[0]) + random.nextFloat();
            if (!world.getBlockState(new Object[]{pos.up(new Object[0])}).getBlock(new Object[0]).isSolid(new Object[0])) {
                yp = pos.getY(new Object[0]) + d + 1.0D;
            }

            if (i == 1) {
                if (!world.getBlockState(new Object[]{pos.down(new Object[0])}).getBlock(new Object[0]).isSolid(new Object[0])) {
                    yp = pos.getY(new Object[0]) - d;
                }
            }

            if (i == 2) {
                if (!world.getBlockState(new Object[]{pos.south(new Object[0])}).getBlock(new Object[0]).isSolid(new Object[0])) {
                    zp = pos.getZ(new Object[0]) + d + 1.0D;
                }
            }

            if (i == 3) {
                if (!world.getBlockState(new Object[]{pos.north(new Object[0])}).getBlock(new Object[0]).isSolid(new Object[0])) {
                    zp = pos.getZ(new Object[0]) - d;
                }
            }

            if (i == 4) {
                if (!world.getBlockState(new Object[]{pos.east(new Object[0])}).getBlock(new Object[0]).isSolid(new Object[0])) {
                    xp = pos.getX(new Object[0]) + d + 1.0D;
                }
            }

            if (i == 5) {
                if (!world.getBlockState(new Object[]{pos.west(new Object[0])}).getBlock(new Object[0]).isSolid(new Object[0])) {
                    xp = pos.getX(new Object[0]) - d;
                }
            }

            // A particle spawns only if one of its coordinates ended outside the block's unit
            // cube. A position left fully inside by random placement spawns nothing. The lower y
            // bound compared here is world y 0, not the block's own y.
            if (xp < pos.getX(new Object[0]) || xp > pos.getX(new Object[0]) + 1 || yp < 0.0D || yp > pos.getY(new Object[0]) + 1 || zp < pos.getZ(new Object[0]) || zp > pos.getZ(new Object[0]) + 1) {
                world.spawnParticle(new Object[]{ParticleType.REDSTONE, xp, yp, zp, 0.0D, 0.0D, 0.0D, new int[0]});
            }
        }
    }

    @Override
    protected ItemStack createStackedBlock(Object[] args) {
        // Both the lit and unlit forms give an unlit ore stack.
        return new ItemStack(Blocks.REDSTONE_ORE);
    }

}
