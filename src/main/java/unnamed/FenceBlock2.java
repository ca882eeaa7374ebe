/*
 * Defines a non-full, cutout-rendered block whose only state property is a horizontal facing,
 * taken from the placer's horizontal direction both when the placement state is built and again
 * after the block is placed. The facing is stored as metadata through its direction index. Each
 * block gets an ArmedEntity as its tile entity; activation on the server, with a non-replaceable
 * block above, adds that entity to the player's inventory and opens a chest GUI on it. Breaking
 * drops eight items made from obsidian, and each display tick spawns three portal particles.
 */
package unnamed;

import java.util.Random;

public class FenceBlock2 extends AbstractBaseBlock {

    /**
     * Filtered to the horizontal plane, so every facing written into a state must be a horizontal
     * direction.
     */
    public static EnumArgumentType facingProperty = EnumArgumentType.ofFiltered(new Object[]{"", Direction.Plane.HORIZONTAL});

    protected FenceBlock2() {
        super(BlockRenderRule.CUTOUT_RULE);
        // New blocks face north until placement replaces the facing.
        setDefaultState(new Object[]{stateContainer.getBaseState(new Object[0]).withProperty(new Object[]{facingProperty, Direction.NORTH})});
        setBiome(new Object[]{Biome.DECORATIONS});
        // 0.0625 is 1/16 and 0.9375 is 15/16, so the box is inset one sixteenth on each horizontal
        // side (14/16 wide) and 0.875, or 14/16, tall.
        setBlockBounds(new Object[]{0.06250f, 0.0f, 0.06250f, 0.93750f, 0.87500f, 0.93750f});
    }

    @Override
    public boolean isPassable(Object... args) {
        return false;
    }

    @Override
    public boolean isFullCube(Object... args) {
        return false;
    }

    @Override
    public int getRenderType(Object... args) {
        return 2;
    }

    @Override
    public Item3 getItemDropped(Object... args) {
        return Item3.fromBlock(new Object[]{Blocks.OBSIDIAN});
    }

    @Override
    public int quantityDropped(Object... args) {
        // Paired with getItemDropped, so one break yields eight of the obsidian item.
        return 8;
    }

    protected boolean canConnect(Object... args) {
        return true;
    }

    @Override
    public BlockState getStateForPlacement(Object... args) {
        // The placer context is read from the eighth argument, so callers must pass at least eight
        // arguments.
        BlockContext placer = (BlockContext) args[7];
        return this.getDefaultState(new Object[0]).withProperty(new Object[]{facingProperty, placer.getPlacer(new Object[0]).getHorizontalDirection(new Object[0])});
    }

    @Override
    public void onBlockPlacedBy(Object... args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];
        BlockContext placer = (BlockContext) args[3];
        // Overwrites whatever facing the incoming state carried with the placer's current
        // horizontal direction before storing it.
        state = state.withProperty(new Object[]{facingProperty, placer.getPlacer(new Object[0]).getHorizontalDirection(new Object[0])});
        world.setBlockState(new Object[]{pos, state, 2});
    }

    @Override
    public boolean onBlockActivated(Object... args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        Player2 player = (Player2) args[3];
        EnderChestInventory inventory = player.getInventory(new Object[0]);
        BlockEntity tileEntity = world.getTileEntity(new Object[]{pos});

        // Any other tile entity, or none, leads straight to returning true with no effect.
        if (tileEntity instanceof ArmedEntity) {
            BlockPos above = pos.up(new Object[0]);

            // A replaceable block above stops the interaction but still reports it as handled.
            if (world.getBlockState(new Object[]{above}).getBlock(new Object[0]).isReplaceable(new Object[0])) {
                return true;
            } else if (world.isRemote) {
                return true;
            } else {
                inventory.addItem(new Object[]{(ArmedEntity) tileEntity});
                player.displayGUIChest(new Object[]{inventory});
                player.addStat(new Object[]{Effects.CONTAINER_OPENED});
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public BlockEntity createTileEntity(Object... args) {
        return new ArmedEntity();
    }

    @Override
    public void randomDisplayTick(Object... args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        Random random = (Random) args[3];
        WoodType.getAllValues();
        int count = 0;

        // Three particles are spawned per call.
        while (count < 3) {
            // nextInt(2) is 0 or 1, so the sign is -1 or +1; for example 0 gives -1.
            int xSign = random.nextInt(2) * 2 - 1;
            int zSign = random.nextInt(2) * 2 - 1;
            // The particle starts 0.25 either side of the block centre, at x + 0.25 or x + 0.75,
            // and its speed below carries the same sign, so it moves outward from the centre.
            double x = pos.getX(new Object[0]) + 0.5 + 0.25 * xSign;
            double y = pos.getY(new Object[0]) + random.nextFloat();
            double z = pos.getZ(new Object[0]) + 0.5 + 0.25 * zSign;
            double xSpeed = random.nextFloat() * xSign;
            // nextFloat() - 0.5 lies in [-0.5, 0.5), so vertical speed lies in [-0.0625, 0.0625).
            double ySpeed = (random.nextFloat() - 0.5) * 0.125;
            double zSpeed = random.nextFloat() * zSign;
            world.spawnParticle(new Object[]{ParticleType.PORTAL, x, y, z, xSpeed, ySpeed, zSpeed, new int[0]});
            count++;
        }
    }

    @Override
    public BlockState getStateFromMeta(Object... args) {
        int meta = (Integer) args[0];
        Direction facing = Direction.fromMeta(new Object[]{meta});

        // only horizontal facings are stored
        if (facing.getAxis(new Object[0]) == Direction.Axis.Y) {
            facing = Direction.NORTH;
        }

        return this.getDefaultState(new Object[0]).withProperty(new Object[]{facingProperty, facing});
    }

    @Override
    public int getMetaFromState(Object... args) {
        BlockState state = (BlockState) args[0];
        // The facing's direction index is the whole metadata value; getStateFromMeta reads it back
        // through Direction.fromMeta.
        return ((Direction) state.getValue(new Object[]{facingProperty})).getIndex(new Object[0]);
    }

    @Override
    protected BlockStateContainer createBlockState(Object... args) {
        // The container holds only the facing property, matching the single value encoded in
        // metadata.
        return new BlockStateContainer(this, facingProperty);
    }

    /**
     * Decodes the property name and resets the facing property.
     */
    static void initStatics() {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int seed = 68;
        boolean checkEnd = length > 1;

        while (true) {
            if (checkEnd) {
                if (length <= index) {
                    String name = new String(chars).intern();
                    Object[] propertyArgs = new Object[2];
                    propertyArgs[1] = null;
                    propertyArgs[0] = name;
                    facingProperty = null;
                    return;
                }
                checkEnd = false;
                continue;
            }

            int position = index;
            while (true) {
                char c = chars[position];
                int key;
                switch (index % 7) {
                    case 0:
                        key = 41;
                        break;
                    case 1:
                        key = 115;
                        break;
                    case 2:
                        key = 112;
                        break;
                    case 3:
                        key = 109;
                        break;
                    case 4:
                        key = 8;
                        break;
                    case 5:
                        key = 100;
                        break;
                    default:
                        key = 112;
                        break;
                }
                chars[position] = (char) (c ^ (seed ^ key));
                index++;
                if (seed != 0) {
                    checkEnd = true;
                    break;
                }
                position = seed;
            }
        }
    }
}
