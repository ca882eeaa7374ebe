/*
 * Defines a block that schedules a tick 5 ticks ahead whenever it is placed or a neighbour
 * changes, tries to fall on that tick, and jumps to a random nearby spot when activated or
 * clicked. The scheduled updateTick hands world and position to spawnExitPortal. That method
 * either spawns a Player3 built from the default state, if the 32-block cube around it is loaded,
 * or, when ChunkFlags.instantFall is set, removes the block and sets it again lower down. Both
 * player hooks call searchPortalSpot. Every method takes its arguments as an Object array and
 * casts them by fixed index.
 */
package unnamed;

import java.util.Random;

public class PortalTeleporter extends Block4 {

    public PortalTeleporter() {
        super(BlockRenderRule.DEFAULT_RULE, Item4.TELEPORTER);
        Object[] args0 = new Object[6];
        // The values 0.0625 and 0.9375 lie one sixteenth in from each edge, and 0.0 and 1.0 span
        // the full height, so the box is narrower than a full cube but just as tall.
        args0[0] = 0.0625f;
        args0[1] = 0.0f;
        args0[2] = 0.0625f;
        args0[3] = 0.9375f;
        args0[4] = 1.0f;
        args0[5] = 0.9375f;
        this.setBlockBounds(args0);
    }

    /**
     * Being placed schedules a tick, after which the block falls if it can.
     */
    @Override
    public void onBlockAdded(Object[] args) {
        World world = (World)args[0];
        BlockPos pos = (BlockPos)args[1];
        BlockState bs = (BlockState)args[2];

        Object[] args0 = new Object[1];
        args0[0] = world;
        // getTickRate ignores the world and always returns 5, so the tick is due 5 ticks from now.
        int tickRate = this.getTickRate(args0);

        Object[] args1 = new Object[3];
        // The order is position, block, delay, which is the layout this call reads.
        args1[0] = pos;
        args1[1] = this;
        args1[2] = tickRate;
        world.scheduleUpdate(args1);
    }

    /**
     * A neighbour change only schedules a tick; it does not move the block.
     */
    @Override
    public void neighborChanged(Object[] args) {
        World world = (World)args[0];
        BlockPos pos = (BlockPos)args[1];
        BlockState bs = (BlockState)args[2];
        Block4 block = (Block4)args[3];

        // The neighbouring block in args[3] is never read; any neighbour change reschedules the
        // same way.
        Object[] args0 = new Object[1];
        args0[0] = world;
        int tickRate = this.getTickRate(args0);

        Object[] args1 = new Object[3];
        args1[0] = pos;
        args1[1] = this;
        args1[2] = tickRate;
        world.scheduleUpdate(args1);
    }

    /**
     * The scheduled tick is what lets the block fall.
     */
    @Override
    public void updateTick(Object[] args) {
        World world = (World)args[0];
        BlockPos pos = (BlockPos)args[1];
        BlockState bs = (BlockState)args[2];
        Random random = (Random)args[3];

        // Only world and position go on; the state and Random from the tick are not used.
        Object[] args1 = new Object[2];
        args1[0] = world;
        args1[1] = pos;
        this.spawnExitPortal(args1);
    }

    // moves the block down when the space below lets it fall
    private void spawnExitPortal(Object[] args) {
        World world = (World)args[0];
        BlockPos pos = (BlockPos)args[1];
        IntArraySupplier.INSTANCE.get();
        BlockPos pos1 = pos.down(new Object[0]);

        Object[] args1 = new Object[2];
        args1[0] = world;
        args1[1] = pos1;

        // The cell below is tested with canFallInto, but the Y bound is checked on the block's own
        // position, so a block at Y 0 still qualifies.
        if (ChunkFlags.canFallInto(args1) && pos.getY(new Object[0]) >= 0) {
            int range = 32;
            if (!ChunkFlags.instantFall) {

                Object[] args3 = new Object[3];
                args3[0] = -range;
                args3[1] = -range;
                args3[2] = -range;
                // pos2 and pos3 are opposite corners of a cube running 32 each way, e.g. at (100,
                // 64, 100) from (68, 32, 68) to (132, 96, 132).
                BlockPos pos2 = pos.add(args3);

                Object[] args4 = new Object[3];
                args4[0] = range;
                args4[1] = range;
                args4[2] = range;
                BlockPos pos3 = pos.add(args4);

                Object[] args5 = new Object[2];
                args5[0] = pos2;
                args5[1] = pos3;

                // If any of that cube is unloaded nothing happens here, and the block stays where
                // it is.
                if (world.isAreaLoaded(args5)) {
                    // X and Z get 0.5 so the entity starts at the centre of the cell, while Y
                    // stays at the block's base.
                    Player3 entityplayermp = new Player3(world, pos.getX(new Object[0]) + 0.5f, pos.getY(new Object[0]),
                            pos.getZ(new Object[0]) + 0.5f, this.getDefaultState(new Object[0]));
                    Object[] args8 = new Object[1];
                    args8[0] = entityplayermp;

                    world.spawnEntity(args8);
                }
            } else {

            // A fall at once (as while a chunk is made) takes the block down to where it lands.
            Object[] args9 = new Object[1];
            args9[0] = pos;
            // Removal comes before the search, which starts from the block's own cell, now
            // vacated.
            world.removeBlock(args9);

            pos1 = pos;
            Object[] args11 = new Object[2];
            args11[0] = world;
            args11[1] = pos1;

            // This steps down through the blocks it can fall into, never to Y 0 or below.
            while (ChunkFlags.canFallInto(args11) && pos1.getY(new Object[0]) > 0) {
                pos1 = pos1.down(new Object[0]);
                args11[1] = pos1;
            }

            // If the search reaches Y 0 or lower, nothing is set, so the removed block is not put
            // back anywhere.
            if (pos1.getY(new Object[0]) > 0) {
                BlockState bs = this.getDefaultState(new Object[0]);

                Object[] args15 = new Object[3];
                args15[0] = pos1;
                args15[1] = bs;
                args15[2] = 2;
                world.setBlockState(args15);
            }
            }
        }
    }

    @Override
    public boolean onBlockActivated(Object[] args) {
        World worldIn = (World)args[0];
        BlockPos pos = (BlockPos)args[1];
        BlockState state = (BlockState)args[2];
        Player2 playerIn = (Player2)args[3];
        Direction side = (Direction)args[4];
        float hitX = ((Float)args[5]).floatValue();
        float hitY = ((Float)args[6]).floatValue();
        float hitZ = ((Float)args[7]).floatValue();

        Object[] args0 = new Object[2];
        args0[0] = worldIn;
        args0[1] = pos;
        // Returns true whether or not a new spot was found.
        this.searchPortalSpot(args0);
        return true;
    }

    @Override
    public void onBlockClicked(Object[] args) {
        World worldIn = (World)args[0];
        BlockPos pos = (BlockPos)args[1];
        Player2 playerIn = (Player2)args[2];

        Object[] args0 = new Object[2];
        args0[0] = worldIn;
        args0[1] = pos;
        // A click does the same as activation; the player is not read.
        this.searchPortalSpot(args0);
    }

    // moves the block to a random nearby air spot, with particles on the client
    private void searchPortalSpot(Object[] args) {
        World worldIn = (World)args[0];
        BlockPos pos = (BlockPos)args[1];
        IntArraySupplier.INSTANCE.get();

        Object[] args0 = new Object[1];
        args0[0] = pos;
        BlockState iblockstate = worldIn.getBlockState(args0);

        // The block at pos must still be this block; otherwise there is nothing to move.
        if (iblockstate.getBlock(new Object[0]) != this) {
            return;
        }

        int attempt = 0;

        // At most 1000 random tries; if none hits a matching cell, the block stays put.
        while (attempt < 1000) {
            // Subtracting two nextInt(16) draws gives -15..15, weighted toward 0, e.g. 12 - 3 = 9;
            // Y uses nextInt(8) for -7..7.
            int offsetX = worldIn.rand.nextInt(16) - worldIn.rand.nextInt(16);
            int offsetY = worldIn.rand.nextInt(8) - worldIn.rand.nextInt(8);
            int offsetZ = worldIn.rand.nextInt(16) - worldIn.rand.nextInt(16);

            Object[] args2 = new Object[3];
            args2[0] = offsetX;
            args2[1] = offsetY;
            args2[2] = offsetZ;
            BlockPos pos1 = pos.add(args2);

            Object[] args3 = new Object[1];
            args3[0] = pos1;
            // A cell is chosen only when its block's material is BlockRenderRule.NO_RULE.
            if (worldIn.getBlockState(args3).getBlock(new Object[0]).material == BlockRenderRule.NO_RULE) {
                // The client only draws particles, and the server only moves the block; each
                // branch ends the search.
                if (worldIn.isRemote) {
                    int particle = 0;

                    while (particle < 128) {
                        double progress = worldIn.rand.nextDouble();
                        // Each motion component lies in -0.1..0.1.
                        float motionX = (worldIn.rand.nextFloat() - 0.5f) * 0.2f;
                        float motionY = (worldIn.rand.nextFloat() - 0.5f) * 0.2f;
                        float motionZ = (worldIn.rand.nextFloat() - 0.5f) * 0.2f;
                        // progress runs from the new spot (0) to the old one (1), so particles
                        // trail between them, with ±0.5 jitter and +0.5 to centre. For example,
                        // with pos1 X 10, pos X 0 and progress 0.5 this gives 5 + jitter + 0.5.
                        double particleX = (double)pos1.getX(new Object[0]) + (double)(pos.getX(new Object[0]) - pos1.getX(new Object[0])) * progress + (worldIn.rand.nextDouble() - 0.5) * 1.0 + 0.5;
                        // Unlike X and Z, Y jitter is -0.5..0.5 with no +0.5 centring term.
                        double particleY = (double)pos1.getY(new Object[0]) + (double)(pos.getY(new Object[0]) - pos1.getY(new Object[0])) * progress + worldIn.rand.nextDouble() * 1.0 - 0.5;
                        double particleZ = (double)pos1.getZ(new Object[0]) + (double)(pos.getZ(new Object[0]) - pos1.getZ(new Object[0])) * progress + (worldIn.rand.nextDouble() - 0.5) * 1.0 + 0.5;

                        Object[] args5 = new Object[8];
                        args5[0] = ParticleType.PORTAL;
                        args5[1] = particleX;
                        args5[2] = particleY;
                        args5[3] = particleZ;
                        args5[4] = (double)motionX;
                        args5[5] = (double)motionY;
                        args5[6] = (double)motionZ;
                        // An empty int array is passed as the extra particle parameters.
                        args5[7] = new int[0];
                        worldIn.spawnParticle(args5);

                        ++particle;
                    }
                } else {
                    Object[] args6 = new Object[3];
                    args6[0] = pos1;
                    args6[1] = iblockstate;
                    args6[2] = 2;
                    // The saved state is set at the target before the original is removed, so the
                    // same state is carried over.
                    worldIn.setBlockState(args6);

                    Object[] args7 = new Object[1];
                    args7[0] = pos;
                    worldIn.removeBlock(args7);
                }
                // Stops after the first matching cell on either side.
                break;
            }

            ++attempt;
        }
    }

    @Override
    public int getTickRate(Object[] args) {
        World worldIn = (World)args[0];
        // A fixed delay, whatever the world.
        return 5;
    }

    @Override
    public boolean isFullCube(Object[] args) {
        // The block is not reported as a full cube, which fits its inset bounds.
        return false;
    }

    @Override
    public boolean isReplaceable(Object[] args) {
        // Other blocks cannot be placed into this block's cell by replacing it.
        return false;
    }

    @Override
    public boolean shouldSideBeRendered(Object[] args) {
        IBlockAccess worldIn = (IBlockAccess)args[0];
        BlockPos pos = (BlockPos)args[1];
        Direction side = (Direction)args[2];
        // Every side is drawn, whatever the neighbour.
        return true;
    }

    @Override
    public Item3 getItem(Object[] args) {
        World worldIn = (World)args[0];
        BlockPos pos = (BlockPos)args[1];
        // Returns null, so callers get no Item3 for this block.
        return null;
    }

}
