/*
 * Defines a campfire block whose state holds one FACING property, which defaults to north and is
 * set from the placing entity's horizontal direction. On the server, neighbour changes run
 * updateFacing, which turns the fire away from a solid neighbour when the opposite side is open.
 * updateLitState swaps between the lit and unlit campfire blocks, keeping the facing and the
 * existing block entity. While that swap runs, the static updating flag makes onPlace skip
 * registering the block entity. Interaction, comparator output and custom names all go through the
 * CampfireBlockEntity at the block's position, and animateTick emits smoke and flame on the facing
 * side when particles are enabled.
 */
package unnamed;

import java.util.Random;

public class CampfireBlock extends AbstractBaseBlock {
   public static EnumArgumentType FACING = EnumArgumentType.of(new Object[]{""});
   /**
    * Fixed per instance at construction; when false, animateTick emits no particles at all.
    */
   private final boolean spawnParticles;
   /**
    * Static, so one flag is shared by every CampfireBlock instance; it is true only while
    * updateLitState is swapping blocks, and onPlace reads it.
    */
   private static boolean updating;

   protected CampfireBlock(boolean spawnParticles) {
      super(BlockRenderRule.CUTOUT_RULE);
      BlockState state = this.stateContainer.getBaseState(new Object[0]);
      // Forces FACING to north on the base state, so a block created without placement context
      // faces north.
      BlockState northState = state.with(new Object[]{FACING, Direction.NORTH});
      this.setDefaultState(new Object[]{northState});
      this.spawnParticles = spawnParticles;
   }

   @Override
   public Item3 getItemDropped(Object[] args) {
      BlockState state = (BlockState) args[0];
      Random random = (Random) args[1];
      ((Integer) args[2]).intValue();
      // Always the unlit campfire item, whatever the state or random value, so a lit campfire also
      // yields Blocks.CAMPFIRE.
      return Item3.fromBlock(new Object[]{Blocks.CAMPFIRE});
   }

   @Override
    public void neighborChanged(Object [] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];
        Object[] updateArgs = new Object[3];
        updateArgs[0] = world;
        updateArgs[1] = pos;
        updateArgs[2] = state;
        // Repacks the same three arguments in the order updateFacing unpacks them.
        this.updateFacing(updateArgs);
    }

   private void updateFacing(Object[] args)
    {

        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];

        WoodType.getIds();
        // Only the server side recomputes facing; on the client this call changes nothing.
        if (!world.isRemote) {
            // All four horizontal neighbours are read up front, so the four checks below compare
            // one snapshot of the surroundings.
            BlockPos northPos = pos.north(new Object[0]);
            Block4 northBlock = world.getBlockState(new Object[]{northPos}).getBlock(new Object[0]);
            BlockPos southPos = pos.south(new Object[0]);
            Block4 southBlock = world.getBlockState(new Object[]{southPos}).getBlock(new Object[0]);
            BlockPos westPos = pos.west(new Object[0]);
            Block4 westBlock = world.getBlockState(new Object[]{westPos}).getBlock(new Object[0]);
            BlockPos eastPos = pos.east(new Object[0]);
            Block4 eastBlock = world.getBlockState(new Object[]{eastPos}).getBlock(new Object[0]);
            Direction facing = (Direction) state.getValue(new Object[]{FACING});
            // turn away from a solid neighbour when the opposite side is free
            if (facing == Direction.NORTH && northBlock.isSolid(new Object[0]) && !southBlock.isSolid(new Object[0])) {
                facing = Direction.SOUTH;
            }
            // The checks run in order, but a flip is not undone by the next one: north to south
            // happens only when south is not solid, so the south check cannot fire. For example,
            // facing NORTH with stone to the north and air to the south gives SOUTH, and it stays
            // SOUTH. When both opposite sides are solid, or both are free, the facing is kept.
            if (facing == Direction.SOUTH && southBlock.isSolid(new Object[0]) && !northBlock.isSolid(new Object[0])) {
                facing = Direction.NORTH;
            }
            if (facing == Direction.WEST && westBlock.isSolid(new Object[0]) && !eastBlock.isSolid(new Object[0])) {
                facing = Direction.EAST;
            }
            if (facing == Direction.EAST && eastBlock.isSolid(new Object[0]) && !westBlock.isSolid(new Object[0])) {
                facing = Direction.WEST;
            }

            BlockState facedState = state.with(new Object[]{FACING, facing});
            // Writes the state even when facing did not change, using flag 2 as setPlacedBy does.
            world.setBlock(new Object[]{pos, facedState, 2});
         }
      }

   @Override
    public void animateTick(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];
        Random random = (Random) args[3];
        WoodType.getIds();
        if (this.spawnParticles) {
            Direction facing = (Direction) state.getValue(new Object[]{FACING});
            // Particles start at the horizontal centre of the block, at a random height in [0,
            // 0.375) above its base, from nextDouble() * 6 / 16.
            double x = pos.getX(new Object[0]) + 0.5;
            double y = pos.getY(new Object[0]) + random.nextDouble() * 6.0 / 16.0;
            double z = pos.getZ(new Object[0]) + 0.5;
            // 0.52 is 0.02 beyond the half block from centre to face, so particles appear just
            // outside the face the fire points to; for x = 10 facing west, the particle x is 10.5
            // - 0.52 = 9.98.
            double offset = 0.52;
            // Random sideways shift in [-0.3, 0.3) along the face, applied on the axis that the
            // offset does not use.
            double spread = random.nextDouble() * 0.6 - 0.3;
            switch (facing) {
                case WEST:
                    {
                        world.addParticle(new Object[]{ParticleType.SMOKE_NORMAL, x - offset, y, z + spread, 0.0, 0.0, 0.0, new int[0]});
                        world.addParticle(new Object[]{ParticleType.FLAME, x - offset, y, z + spread, 0.0, 0.0, 0.0, new int[0]});
                    }
                    return;
                case EAST:
                    {
                        world.addParticle(new Object[]{ParticleType.SMOKE_NORMAL, x + offset, y, z + spread, 0.0, 0.0, 0.0, new int[0]});
                        world.addParticle(new Object[]{ParticleType.FLAME, x + offset, y, z + spread, 0.0, 0.0, 0.0, new int[0]});
                    }
                    return;
                case NORTH:
                    {
                        world.addParticle(new Object[]{ParticleType.SMOKE_NORMAL, x + spread, y, z - offset, 0.0, 0.0, 0.0, new int[0]});
                        world.addParticle(new Object[]{ParticleType.FLAME, x + spread, y, z - offset, 0.0, 0.0, 0.0, new int[0]});
                        return;
                    }
                // SOUTH breaks out to the two calls after the switch; every other case returns
                // inside it.
                case SOUTH:
                    break;
                // Vertical directions produce no particles.
                default:
                    return;
            }
            world.addParticle(new Object[]{ParticleType.SMOKE_NORMAL, x + spread, y, z + offset, 0.0, 0.0, 0.0, new int[0]});
            world.addParticle(new Object[]{ParticleType.FLAME, x + spread, y, z + offset, 0.0, 0.0, 0.0, new int[0]});
         }
      }

   @Override
    public boolean use(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];
        Player2 player = (Player2) args[3];
        Direction side = (Direction) args[4];
        ((Float) args[5]).floatValue();
        ((Float) args[6]).floatValue();
        ((Float) args[7]).floatValue();
        // The client reports the use as handled without touching the block entity.
        if (world.isRemote) {
            return true;
        } else {
            BlockEntity blockEntity = world.getBlockEntity(new Object[]{pos});
            // With no campfire block entity at pos, nothing opens and no stat is awarded, but the
            // use still counts as handled.
            if (blockEntity instanceof CampfireBlockEntity) {
                CampfireBlockEntity campfire = (CampfireBlockEntity) blockEntity;
                player.openBlockEntity(new Object[]{campfire});
                Item2 stat = Effects.INTERACTION;
                player.awardStat(new Object[]{stat});
            }

            return true;
        }
    }

   public static void updateLitState(Object[] args)
    {
        boolean active = ((Boolean) args[0]).booleanValue();
        World world = (World) args[1];
        BlockPos pos = (BlockPos) args[2];
        WoodType.getIds();
        // Both reads happen before the swap: the facing is copied from the old state, and the old
        // block entity object is put back afterwards.
        BlockState state = world.getBlockState(new Object[]{pos});
        BlockEntity blockEntity = world.getBlockEntity(new Object[]{pos});

        // keeps onPlace from dropping the contents while the block is swapped
        updating = true;
        if (active) {
        // The new state starts from the target block's default state and carries over only FACING.
        BlockState litState = Blocks.LIT_CAMPFIRE.defaultState(new Object[0]).with(new Object[]{FACING, state.getValue(new Object[]{FACING})});
        world.setBlock(new Object[]{pos, litState, 3});
        litState = Blocks.LIT_CAMPFIRE.defaultState(new Object[0]).with(new Object[]{FACING, state.getValue(new Object[]{FACING})});
        world.setBlock(new Object[]{pos, litState, 3});
        } else {
        BlockState unlitState = Blocks.CAMPFIRE.defaultState(new Object[0]).with(new Object[]{FACING, state.getValue(new Object[]{FACING})});
        world.setBlock(new Object[]{pos, unlitState, 3});
        unlitState = Blocks.CAMPFIRE.defaultState(new Object[0]).with(new Object[]{FACING, state.getValue(new Object[]{FACING})});
        world.setBlock(new Object[]{pos, unlitState, 3});
        }
        updating = false;

        // Marks the captured block entity changed and sets it back at pos, so the object read
        // before the swap is the one at pos after it.
        blockEntity.setChanged(new Object[0]);
        world.setBlockEntity(new Object[]{pos, blockEntity});
      }

   @Override
    public BlockEntity newBlockEntity(Object[] args) {
        World world = (World) args[0];
        ((Integer) args[1]).intValue();
        // Always a fresh CampfireBlockEntity; the world and integer arguments are only unpacked.
        return new CampfireBlockEntity();
    }

   @Override
    public BlockState getPlacementState(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        Direction side = (Direction) args[2];
        ((Float) args[3]).floatValue();
        ((Float) args[4]).floatValue();
        ((Float) args[5]).floatValue();
        ((Integer) args[6]).intValue();
        BlockContext placer = (BlockContext) args[7];
        // Facing comes from the placing entity's horizontal direction; the click side and hit
        // coordinates are unboxed but do not affect the result.
        return defaultState(new Object[0]).with(new Object[]{FACING, placer.getEntity(new Object[0]).getHorizontalDirection(new Object[0])});
    }

   @Override
    public void setPlacedBy(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];
        BlockContext placer = (BlockContext) args[3];
        ItemStack stack = (ItemStack) args[4];
        BlockState facedState = state.with(new Object[]{FACING, placer.getEntity(new Object[0]).getHorizontalDirection(new Object[0])});
        // Re-applies the same facing with flag 2. The custom name is copied only when the stack
        // has one and the block entity is a campfire.
        world.setBlock(new Object[]{pos, facedState, 2});
        if (stack.hasCustomName(new Object[0])) {
            BlockEntity blockEntity = world.getBlockEntity(new Object[]{pos});
            if (blockEntity instanceof CampfireBlockEntity) {
                ((CampfireBlockEntity) blockEntity).setCustomName(new Object[]{stack.getHoverName(new Object[0])});
            }
         }
      }

   @Override
    public void onPlace(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];
        // While updateLitState swaps blocks, this skips registering the block entity and updating
        // neighbours; the super call below runs in both cases.
        if (!updating) {
            BlockEntity blockEntity = world.getBlockEntity(new Object[]{pos});
            if (blockEntity instanceof CampfireBlockEntity) {
                // Registration is followed by a neighbour update sent from this block.
                BlockEntities.register(new Object[]{world, pos, (CampfireBlockEntity) blockEntity});
                world.updateNeighbors(new Object[]{pos, this});
            }
         }

         super.onPlace(new Object[]{world, pos, state});
      }

   @Override
    public boolean isPathfindable(Object[] args) {
        // Returns true for every query and ignores its arguments.
        return true;
    }

   @Override
    public int getAnalogOutputSignal(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockEntity blockEntity = world.getBlockEntity(new Object[]{pos});
        // Comparator strength is computed from the block entity by ContainerUtil.calcSignal.
        return ContainerUtil.calcSignal(new Object[]{blockEntity});
    }

   @Override
    public Item3 getDrops(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        // Same result as getItemDropped, independent of world and position.
        return Item3.fromBlock(new Object[]{Blocks.CAMPFIRE});
    }

   @Override
    public int getRenderType(Object[] args) {
        return 3;
    }

   @Override
    public BlockState rotate(Object[] args) {
        BlockState state = (BlockState) args[0];
        // Ignores the incoming state and returns the default state turned south.
        return defaultState(new Object[0]).with(new Object[]{FACING, Direction.SOUTH});
    }

   @Override
    public BlockState getStateForRotation(Object[] args) {
        int index = (Integer) args[0];
        // A vertical result from the index falls back to NORTH, so the stored FACING stays
        // horizontal.
        Direction facing = Direction.byIndex(new Object[]{index});
        if (facing.getAxis(new Object[0]) == Direction.Axis.Y) {
            facing = Direction.NORTH;
        }

        BlockState state = defaultState(new Object[0]);
        return state.with(new Object[]{FACING, facing});
    }

   @Override
    public int getRotationIndex(Object[] args) {
        BlockState state = (BlockState) args[0];
        // Returns the Direction index of FACING, the same kind of value getStateForRotation takes
        // as input.
        return ((Direction) state.getValue(new Object[]{FACING})).getIndex(new Object[0]);
    }

   @Override
   protected BlockStateContainer createBlockState(Object[] args)
    {
        // FACING is the only property in the container.
        return new BlockStateContainer(this, FACING);
    }

    static void clinitProxy() {
        char[] chars = "".toCharArray();
        int i = 26, j = chars.length, k = 0;
        // inputs of at most one char are decoded once before the first bounds check
        boolean check = j > 1;
        while (true) {
            if (check && j <= k) {
                String name = new String(chars).intern();
                Object[] propertyArgs = new Object[]{name, null};
                FACING = null;
                return;
            }
            // Each char is XORed with 26 and with a key picked by k % 7, so the key pattern
            // repeats every seven characters.
            chars[k] ^= i ^ (k % 7 == 0 ? 25 : (k % 7 == 1 ? 3 : (k % 7 == 2 ? 44 : (k % 7 == 3 ? 60 : (k % 7 == 4 ? 64 : (k % 7 == 5 ? 98 : 47))))));
            k++;
            check = true;
        }
    }
}
