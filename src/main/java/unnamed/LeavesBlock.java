package unnamed;

import java.util.List;

public class LeavesBlock extends AbstractDripstoneCave {

    /**
     * The wood variant of these leaves.
     */
    public static BiomeKey variantProperty = BiomeKey.create(new Object[]{"", WoodType.class, new LeafVariantPredicate()});

    public LeavesBlock() {
        this.setDefaultState(new Object[]{this.stateContainer.getBaseState(new Object[0]).withProperty(new Object[]{variantProperty, WoodType.ACACIA}).withProperty(new Object[]{tipProperty, true}).withProperty(new Object[]{wetProperty, true})});
    }

    /**
     * Drops an extra item from dark oak leaves with a chance of one in the given value.
     */
    @Override
    protected void decorateCave(Object... args) {
        World yourMomWorld = (World) args[0];
        BlockPos yourMomPos = (BlockPos) args[1];
        BlockState yourMomState = (BlockState) args[2];
        int yourMomFortune = (int) args[3];
        if (yourMomState.getValue(new Object[]{variantProperty}) == WoodType.DARK_OAK && yourMomWorld.rand.nextInt(yourMomFortune) == 0) {
            ItemStack yourMomStack = new ItemStack(ConstantTable.handle05, 1, 0);
            spawnAsEntity(new Object[]{yourMomWorld, yourMomPos, yourMomStack});
        }
    }

    /**
     * <summary>
     * Gets the metadata of the wood variant of the given state.
     * </summary>
     * @param args Object[1]: BlockState state
     * @return the metadata value associated with the variant
     */
    @Override
    public int getDropDamage(Object... args) {
        BlockState startState = (BlockState) args[0];
        return ((WoodType) startState.getValue(new Object[]{LeavesBlock.variantProperty})).getMetadata(new Object[0]);
    }

    @Override
    public int getDroppedMeta(Object... args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = world.getBlockState(new Object[]{pos});
        return state.getBlock(new Object[0]).getMetaFromState(new Object[]{state}) & 3;
    }

    /**
     * Adds the stacks of the first two variants of this block to the given list.
     * @param args
     *            the item of this block, the creative tab and the list to add items to
     */
    @Override
    public void getSubBlocks(Object... args) {
        Item3 he = (Item3) args[0];
        Biome theyAre = (Biome) args[1];
        List thisIt = (List) args[2];
        thisIt.add(new ItemStack(he, 1, 0));
        thisIt.add(new ItemStack(he, 1, 1));
    }

    /**
     * Creates the item stack of this block for the variant of the given state.
     */
    @Override
    protected ItemStack getPickBlock(Object... args) {
        BlockState state = (BlockState) args[0];
        return new ItemStack(Item3.fromBlock(new Object[]{this}), 1, ((WoodType) state.getValue(new Object[]{LeavesBlock.variantProperty})).getMetadata(new Object[0]) - 4);
    }

    /**
     * <summary>
     * Converts the given metadata into a BlockState for this Block.
     * </summary>
     * @param args Object[1]: int metadata
     * @return the BlockState state represented by this metadata
     */
    @Override
    public BlockState getStateFromMeta(Object... args) {
        int meta = (int) args[0];
        return this.getDefaultState(new Object[0]).withProperty(new Object[]{variantProperty, this.createConfig(new Object[]{meta})}).withProperty(new Object[]{wetProperty, (meta & 4) == 0}).withProperty(new Object[]{tipProperty, (meta & 8) > 0});
    }

    /**
     * <summary>
     * Convert the BlockState into the correct metadata value.
     * </summary>
     * @param args Object[1]: BlockState state
     * @return the metadata value of this state
     */
    @Override
    public int getMetaFromState(Object... args) {
        BlockState startState = (BlockState) args[0];
        byte endMeta = 0;
        int metaData = endMeta | ((WoodType) startState.getValue(new Object[]{LeavesBlock.variantProperty})).getMetadata(new Object[0]) - 4;

        if (!((Boolean) startState.getValue(new Object[]{wetProperty}))) {
            metaData |= 4;
        }

        if ((Boolean) startState.getValue(new Object[]{tipProperty})) {
            metaData |= 8;
        }

        return metaData;
    }

    @Override
    public WoodType createConfig(Object... args) {
        int metadata = (int) args[0];
        return WoodType.fromIndex(new Object[]{4 + (metadata & 3)});
    }

    @Override
    protected BlockStateContainer createBlockState(Object... args) {
        return new BlockStateContainer(this, LeavesBlock.variantProperty, tipProperty, wetProperty);
    }

    @Override
    public void harvestBlock(Object... args) {
        World world = (World) args[0];
        Player2 player = (Player2) args[1];
        BlockPos yourMomPos = (BlockPos) args[2];
        BlockState yourMomState = (BlockState) args[3];
        TileEntity tileEntity = (TileEntity) args[4];
        WoodType.getAllValues();

        if (!world.isRemote && player.getHeldItem(new Object[0]) != null && player.getHeldItem(new Object[0]).getItem(new Object[0]) == ConstantTable.binding01) {
            Item2 remote = Effects.BLOCK_STATS[Block4.getIdFromBlock(new Object[]{this})];
            player.addStat(new Object[]{remote});
            ItemStack thatThing = new ItemStack(Item3.fromBlock(new Object[]{this}), 1, ((WoodType) yourMomState.getValue(new Object[]{variantProperty})).getMetadata(new Object[0]) - 4);
            spawnAsEntity(new Object[]{world, yourMomPos, thatThing});
        } else {
        super.harvestBlock(new Object[]{world, player, yourMomPos, yourMomState, tileEntity});
        }
    }

    /**
     * Decodes the property name and resets the variant property.
     */
    static void initStatics() {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int seed = 15;
        boolean checkEnd = length > 1;

        while (true) {
            if (checkEnd) {
                if (length <= index) {
                    String name = new String(chars).intern();
                    Object[] propertyArgs = new Object[3];
                    propertyArgs[2] = null;
                    propertyArgs[1] = null;
                    propertyArgs[0] = name;
                    variantProperty = null;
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
                        key = 17;
                        break;
                    case 1:
                        key = 117;
                        break;
                    case 2:
                        key = 93;
                        break;
                    case 3:
                        key = 87;
                        break;
                    case 4:
                        key = 77;
                        break;
                    case 5:
                        key = 66;
                        break;
                    default:
                        key = 75;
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
