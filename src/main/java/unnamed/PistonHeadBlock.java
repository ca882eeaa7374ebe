/*
 * A block that holds a space while a piston moves another block, with a Direction facing and a
 * DEFAULT or STICKY piston type as its state. Most behaviour goes through the TileEntityPistonHead
 * at the same position, which getPistonHeadEntity finds and createHead builds from a carried
 * state, a direction and two flags. Breaking tells that entity to finish its movement, a tick
 * fires an event on the block it carries, and setBlockBounds copies the carried block's bounds
 * shifted along the facing by the progress. Metadata stores the facing index in its low bits and
 * the sticky type in bit 8.
 */
package unnamed;

import java.util.Random;

public class PistonHeadBlock extends AbstractBaseBlock
{
    /**
     * Facing property, NORTH in the default state; onBroken uses the opposite of this direction to
     * find the piston base.
     */
    public static EnumArgumentType facing = EnumArgumentType.of(new Object[]{""});
    /**
     * Piston type property, DEFAULT or STICKY; STICKY is stored as bit 8 of the metadata.
     */
    public static BiomeKey type = BiomeKey.create(new Object[]{"", PistonExtension.PistonType.class});

    public PistonHeadBlock()
    {
        super(BlockRenderRule.CHEST_RULE);
        // The default state faces NORTH with type DEFAULT, and getStateFromMeta builds every
        // decoded state on top of it.
        this.setDefaultState(new Object[] {this.stateContainer.getBaseState(new Object[0]).withProperty(new Object[] {facing, Direction.NORTH}).withProperty(new Object[] {type, PistonExtension.PistonType.DEFAULT})});
        this.setHardness(new Object[] {-1.0F});
    }

    @Override
    public BlockEntity getTileEntity(Object[] args)
    {
        World worldIn;
        int meta;
        worldIn = (World) args[0];
        meta = (Integer) args[1];
        return null;
    }

    /**
     * Builds the moving-block entity from four args, in order: the carried BlockState, its
     * Direction, and two booleans that are passed through unchanged to TileEntityPistonHead.
     */
    public static BlockEntity createHead(Object[] args)
    {
        BlockState particleState;
        Direction particleDirection;
        boolean particleHead;
        boolean particleShort;
        particleState = (BlockState) args[0];
        particleDirection = (Direction) args[1];
        particleHead = (Boolean) args[2];
        particleShort = (Boolean) args[3];
        return new TileEntityPistonHead(particleState, particleDirection, particleHead, particleShort);
    }

    @Override
    public void breakBlock(Object[] args)
    {
        World worldIn;
        BlockPos pos;
        BlockState state;
        worldIn = (World) args[0];
        pos = (BlockPos) args[1];
        state = (BlockState) args[2];
        int[] profiler = WoodType.switchTable();
        BlockEntity tileentity;
        tileentity = worldIn.getTileEntity(new Object[] {pos});

        // Only a TileEntityPistonHead at this position is told to finish its movement; a missing
        // or other entity is skipped, and the superclass break runs in every case.
        if (tileentity instanceof TileEntityPistonHead)
        {
            TileEntityPistonHead tileentitypiston;
            tileentitypiston = (TileEntityPistonHead) tileentity;
            tileentitypiston.finishMovement(new Object[0]);
        }

        super.breakBlock(new Object[] {worldIn, pos, state});
    }

    @Override
    public boolean canConnectRedstone(Object[] args)
    {
        World worldIn;
        BlockPos pos;
        worldIn = (World) args[0];
        pos = (BlockPos) args[1];
        return false;
    }

    @Override
    public boolean canPlaceBlockOnSide(Object[] args)
    {
        World worldIn;
        BlockPos pos;
        Direction side;
        worldIn = (World) args[0];
        pos = (BlockPos) args[1];
        side = (Direction) args[2];
        return false;
    }

    @Override
    public void onBroken(Object[] args)
    {
        /**
         * Removes the extended piston base behind this block.
         */
        World worldIn;
        BlockPos pos, otherPos;
        BlockState state;
        worldIn = (World) args[0];
        pos = (BlockPos) args[1];
        state = (BlockState) args[2];
        Direction direction;
        // The head points along facing, so the base is looked for one step in the opposite
        // direction.
        direction = ((Direction) state.getValue(new Object[] {facing})).getOpposite(new Object[0]);
        otherPos = pos.offset(new Object[] {direction});
        BlockState iblockstate;
        iblockstate = worldIn.getBlockState(new Object[] {otherPos});

        // The base is cleared only when it is a BlockPistonBase whose EXTENDED flag is true; a
        // retracted base or any other block is left untouched.
        if (iblockstate.getBlock(new Object[0]) instanceof BlockPistonBase && ((Boolean) iblockstate.getValue(new Object[] {BlockPistonBase.EXTENDED})).booleanValue())
        {
            worldIn.setBlockToAir(new Object[] {otherPos});
        }
    }

    @Override
    public boolean isSolid(Object[] args)
    {
        return false;
    }

    @Override
    public boolean canSpawnAt(Object[] args)
    {
        return false;
    }

    @Override
    public boolean canMove(Object[] args)
    {
        World worldIn;
        BlockPos side;
        BlockState localState;
        Player2 player;
        Direction playerFacing;
        float hitX, hitY, hitZ;
        worldIn = (World) args[0];
        side = (BlockPos) args[1];
        localState = (BlockState) args[2];
        player = (Player2) args[3];
        playerFacing = (Direction) args[4];
        hitX = (Float) args[5];
        hitY = (Float) args[6];
        hitZ = (Float) args[7];

        // Server side only (isRemote false): if the position has no tile entity it is set to air
        // and true is returned; client calls and positions that still hold an entity return false.
        if (!worldIn.isRemote)
        {
            BlockEntity tileentity;
            tileentity = worldIn.getTileEntity(new Object[] {side});

            if (tileentity == null)
            {
                worldIn.setBlockToAir(new Object[] {side});
                return true;
            }
        }

        return false;
    }

    @Override
    public Item3 getFallbackState(Object[] args)
    {
        BlockState state;
        Random rand;
        state = (BlockState) args[0];
        rand = (Random) args[1];
        int fortune;
        fortune = (Integer) args[2];
        return null;
    }

    @Override
    public void updateTick(Object[] args)
    {
        World worldIn;
        BlockPos pos;
        BlockState state;
        float x;
        int flags;
        worldIn = (World) args[0];
        pos = (BlockPos) args[1];
        state = (BlockState) args[2];
        x = (Float) args[3];
        flags = (Integer) args[4];

        // Server side only: event 0 is triggered on the block of the carried state at this
        // position; nothing happens if there is no piston head entity.
        if (!worldIn.isRemote)
        {
            TileEntityPistonHead tileentitypiston;
            tileentitypiston = this.getPistonHeadEntity(new Object[] {worldIn, pos});
            if (tileentitypiston != null)
            {
                BlockState iblockstate;
                iblockstate = tileentitypiston.getPistonState(new Object[0]);
                iblockstate.getBlock(new Object[0]).triggerEvent(new Object[] {worldIn, pos, iblockstate, 0});
            }
        }
    }

    @Override
    public Item2 collisionRayTrace(Object[] args)
    {
        World worldIn;
        BlockPos pos;
        Vec3 start, end;
        worldIn = (World) args[0];
        pos = (BlockPos) args[1];
        start = (Vec3) args[2];
        end = (Vec3) args[3];
        return null;
    }

    @Override
    public void neighborChanged(Object[] args)
    {
        World worldIn;
        BlockPos pos;
        BlockState state;
        Block4 block;
        worldIn = (World) args[0];
        pos = (BlockPos) args[1];
        state = (BlockState) args[2];
        block = (Block4) args[3];

        if (!worldIn.isRemote)
        {
            BlockEntity tileentity;
            tileentity = worldIn.getTileEntity(new Object[] {pos});
        }
    }

    @Override
    public BoundingBox getCollisionBoundingBox(Object[] args)
    {
        World worldIn;
        BlockPos pos;
        BlockState state;
        worldIn = (World) args[0];
        pos = (BlockPos) args[1];
        state = (BlockState) args[2];
        this.getPistonHeadEntity(new Object[] {worldIn, pos});
        return null;
    }

    @Override
    public void setBlockBounds(Object[] args)
    {
        IBlockAccess worldIn;
        BlockPos pos;
        worldIn = (IBlockAccess) args[0];
        pos = (BlockPos) args[1];
        Direction enumfacing;
        TileEntityPistonHead tileentitypiston;
        tileentitypiston = this.getPistonHeadEntity(new Object[] {worldIn, pos});
        float f;
        BlockState state;
        Block4 block;
        state = tileentitypiston.getPistonState(new Object[0]);
        block = state.getBlock(new Object[0]);

        // Bounds are copied only when the carried block is not this block and its material is not
        // NO_RULE; otherwise this block's min and max fields keep their previous values.
        if (block != this && block.getMaterial(new Object[0]) != BlockRenderRule.NO_RULE)
        {
            // f starts as getProgress(0); while extending it is flipped to 1 - f, e.g. 0.25
            // becomes 0.75.
            f = tileentitypiston.getProgress(new Object[] {0.0F});

            if (tileentitypiston.isExtending(new Object[0]))
            {
                f = 1.0F - f;
            }

            // Runs before the getMin/getMax reads below, so those reads see bounds the carried
            // block computed for this position.
            block.setBlockBoundsBasedOnState(new Object[] {worldIn, pos});

            // A carried piston or sticky piston gets f = 0, so its bounds are copied with no
            // shift.
            if (block == Blocks.piston || block == Blocks.stickyPiston)
            {
                f = 0.0F;
            }

            enumfacing = tileentitypiston.getFacing(new Object[0]);
            // Each bound is the carried block's bound minus the facing offset times f, moving the
            // box back against the direction of travel; e.g. a facing with Z offset 1 and f = 0.75
            // lowers minZ and maxZ by 0.75.
            this.minX = block.getMinX(new Object[0]) - enumfacing.getXOffset(new Object[0]) * f;
            this.minY = block.getMinY(new Object[0]) - enumfacing.getYOffset(new Object[0]) * f;
            this.minZ = block.getMinZ(new Object[0]) - enumfacing.getZOffset(new Object[0]) * f;
            this.maxX = block.getMaxX(new Object[0]) - enumfacing.getXOffset(new Object[0]) * f;
            this.maxY = block.getMaxY(new Object[0]) - enumfacing.getYOffset(new Object[0]) * f;
            this.maxZ = block.getMaxZ(new Object[0]) - enumfacing.getZOffset(new Object[0]) * f;
        }
    }

    public BoundingBox onPistonMove(Object[] args)
    {
        World worldIn;
        BlockPos pos;
        BlockState state;
        float progress;
        Direction side;
        worldIn = (World) args[0];
        pos = (BlockPos) args[1];
        state = (BlockState) args[2];
        progress = (Float) args[3];
        side = (Direction) args[4];
        WoodType.switchTable();

        // Only a carried block other than this one whose material is not NO_RULE has its collision
        // box queried.
        if (state.getBlock(new Object[0]) != this && state.getBlock(new Object[0]).getMaterial(new Object[0]) != BlockRenderRule.NO_RULE)
        {
            Block4 block = state.getBlock(new Object[0]);
            block.getCollisionBoundingBox(new Object[] {worldIn, pos, state});
            return null;
        }

        return null;
    }

    private TileEntityPistonHead getPistonHeadEntity(Object[] args)
    {
        /**
         * Returns the piston head tile entity at the given position, or null.
         */
        IBlockAccess world;
        BlockPos pos;
        BlockEntity tileentity;
        world = (IBlockAccess) args[0];
        pos = (BlockPos) args[1];
        tileentity = world.getTileEntity(new Object[] {pos});
        // A null entity fails the instanceof test too, so both an empty position and a foreign
        // entity give null.
        return tileentity instanceof TileEntityPistonHead ? (TileEntityPistonHead) tileentity : null;
    }

    @Override
    public Item3 getPickBlockState(Object[] args)
    {
        World worldIn;
        BlockPos pos;
        worldIn = (World) args[0];
        pos = (BlockPos) args[1];
        return null;
    }

    @Override
    public BlockState getStateFromMeta(Object[] args)
    {
        /**
         * Convert the given metadata into a BlockState
         */
        int meta;
        meta = (Integer) args[0];
        // Facing comes from PistonExtension.getFacing(meta) and bit 8 selects STICKY; e.g. meta 13
        // (8|5) gives STICKY with whatever facing getFacing returns for 13.
        return this.getDefaultState(new Object[0]).withProperty(new Object[] {facing, PistonExtension.getFacing(new Object[] {meta})}).withProperty(new Object[] {type, (meta & 8) > 0 ? PistonExtension.PistonType.STICKY : PistonExtension.PistonType.DEFAULT});
    }

    @Override
    public int getMetaFromState(Object[] args)
    {
        /**
         * Convert the BlockState into the correct metadata value
         */
        BlockState state;
        state = (BlockState) args[0];
        int b0;
        b0 = 0;
        // Packing is the reverse of getStateFromMeta: e.g. facing index 3 with type STICKY gives 3
        // | 8 = 11.
        b0 = b0 | ((Direction) state.getValue(new Object[] {facing})).getIndex(new Object[0]);

        if (state.getValue(new Object[] {type}) == PistonExtension.PistonType.STICKY)
        {
            b0 |= 8;
        }

        return b0;
    }

    @Override
    protected BlockStateContainer createBlockState(Object[] args)
    {
        // The container holds exactly the two properties facing and type.
        return new BlockStateContainer(this, facing, type);
    }

    /**
     * Sets both static properties to null, so anything that reads facing or type after this call
     * sees null.
     */
    static void clinitProxy()
    {
        PistonHeadBlock.facing = null;
        PistonHeadBlock.type = null;
    }
}
