/*
 * Models a block that must sit against a jungle log on its facing side and matures through AGE 0
 * to 2. Random ticks and neighbor changes both check for that support: without it the block
 * becomes air and drops its items, and otherwise a random tick raises AGE one time in five.
 * updateShape recomputes the instance bounds from facing and age, and both bounding-box getters
 * call it before deferring to the superclass. Drops are one item of handle79 with brown dye
 * metadata, or three at full age, and meta packs facing in bits 0–1 and age in bits 2–3.
 */
package unnamed;

import java.util.Random;

public class RotatingBlock extends AbstractHolderBlock implements Grower {

    /**
     * AGE runs 0 to 2; at 2, growth stops and the drop count becomes three.
     */
    public static AgeProperty AGE = AgeProperty.create(new Object[]{"", 0, 2});

    public RotatingBlock() {
        super(BlockRenderRule.WATER_RULE);
        // Default state faces NORTH at age 0, and random ticking is switched on for randomTick.
        this.setDefaultState(new Object[]{this.stateContainer.getBaseState(new Object[0]).withProperty(new Object[]{stateHolder, Direction.NORTH}).withProperty(new Object[]{AGE, 0})});
        this.setTickRandomly(new Object[]{true});
    }

    @Override
    public void randomTick(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];
        Random random = (Random) args[3];
        ConfigHolder.getValues();
        Object[] stayArgs = new Object[]{world, pos, state};
        // Support is checked first, so a block that lost its log is removed on that tick instead
        // of aging.
        if (!this.canBlockStay(stayArgs)) {
            growTop(new Object[]{world, pos, state});
        } else if (world.random.nextInt(5) == 0) {
            int age = ((Integer) state.getValue(new Object[]{AGE})).intValue();
            if (age < 2) {
                state = state.withProperty(new Object[]{AGE, Integer.valueOf(age + 1)});
                world.setBlockState(new Object[]{pos, state, 2});
            }
        }
    }

    @Override
    public boolean isFullCube(Object[] args) {
        return false;
    }

    @Override
    public boolean isOpaque(Object[] args) {
        return false;
    }

    @Override
    public BoundingBox getCollisionBoundingBox(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];
        // updateShape runs first so the instance bounds match this position's state before the
        // superclass call.
        updateShape(new Object[]{world, pos});
        return super.getCollisionBoundingBox(new Object[]{world, pos, state});
    }

    @Override
    public BoundingBox getSelectedBoundingBox(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        updateShape(new Object[]{world, pos});
        return super.getSelectedBoundingBox(new Object[]{world, pos});
    }

    @Override
    public void updateShape(Object[] args) {
        IBlockAccess iblockaccess = (IBlockAccess) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState blockstate = iblockaccess.getBlockState(new Object[]{pos});
        Direction enumfacing = (Direction) blockstate.getValue(new Object[]{stateHolder});
        int age = ((Integer) blockstate.getValue(new Object[]{AGE})).intValue();
        int[] config = ConfigHolder.getValues();
        // Width and depth are scale sixteenths (4, 6, 8 for ages 0–2) and height is scale2
        // sixteenths (5, 7, 9), with the top fixed at 12/16.
        int scale = 4 + age * 2;
        int scale2 = 5 + age * 2;
        float center = scale / 2.0F;
        // center is half the width and center2 the bottom: at age 0, center = 2 and center2 = (12
        // − 5) / 16 = 0.4375, so the box spans 0.4375 to 0.75 in height.
        float center2 = (12.0F - scale2) / 16.0F;
        switch (FacingIndex.FACING_MAP[enumfacing.ordinal()]) {
            case 1 :
                // Each case centers the box across the block and sets it 1/16 in from one face;
                // case 1 at age 0 gives x 6/16 to 10/16 and z 11/16 to 15/16.
                setBounds(new Object[]{(8.0F - center) / 16.0F, center2, (15.0F - scale) / 16.0F, (8.0F + center) / 16.0F, 0.75F, 0.9375F});
                break;
            case 2 :
                setBounds(new Object[]{(8.0F - center) / 16.0F, center2, 0.0625F, (8.0F + center) / 16.0F, 0.75F, (1.0F + scale) / 16.0F});
                break;
            case 3 :
                setBounds(new Object[]{0.0625F, center2, (8.0F - center) / 16.0F, (1.0F + scale) / 16.0F, 0.75F, (8.0F + center) / 16.0F});
                break;
            case 4 :
                setBounds(new Object[]{(15.0F - scale) / 16.0F, center2, (8.0F - center) / 16.0F, 0.9375F, 0.75F, (8.0F + center) / 16.0F});
                break;
            // Directions that map to 0 leave the bounds unchanged.
            default:
                break;
        }
    }

    @Override
    public void onPlacedBy(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];
        BlockContext iblockcontext = (BlockContext) args[3];
        ItemStack itemStack = (ItemStack) args[4];
        // Facing is rewritten from the context's yaw through Direction.fromRotation, replacing the
        // facing in the state argument; age is kept.
        double yaw = iblockcontext.yaw;
        Direction direction = Direction.fromRotation(new Object[]{yaw});
        BlockState iblockstate = state.withProperty(new Object[]{stateHolder, direction});
        world.setBlockState(new Object[]{pos, iblockstate, 2});
    }

    @Override
    public BlockState getStateForPlacement(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        Direction facing = (Direction) args[2];
        float hitX = ((Float) args[3]).floatValue();
        float hitY = ((Float) args[4]).floatValue();
        float hitZ = ((Float) args[5]).floatValue();
        int meta = ((Integer) args[6]).intValue();
        BlockContext context = (BlockContext) args[7];
        // A vertical facing argument falls back to NORTH, and its opposite is stored as the
        // block's facing.
        if (!facing.getAxis(new Object[0]).isHorizontal(new Object[0])) {
            facing = Direction.NORTH;
        }
        BlockState state = this.getDefaultState(new Object[0]).withProperty(new Object[]{stateHolder, facing.getOpposite(new Object[0])});
        return state.withProperty(new Object[]{AGE, 0});
    }

    @Override
    public void neighborChanged(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];
        Block4 block = (Block4) args[3];
        Object[] stayArgs = new Object[]{world, pos, state};
        // Same support check as randomTick; the changed block argument is not consulted.
        if (!this.canBlockStay(stayArgs)) {
            growTop(new Object[]{world, pos, state});
        }
    }

    // The pod hangs on the jungle log on its facing side.
    private boolean canBlockStay(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];
        // The support is looked up one step from pos in the facing direction, so facing must point
        // at the log.
        BlockState log = world.getBlockState(new Object[]{pos.offset(new Object[]{state.getValue(new Object[]{stateHolder})})});
        return log.getBlock(new Object[0]) == Blocks.LOG && log.getValue(new Object[]{ForestBiome.woodTypeKey}) == WoodType.JUNGLE;
    }

    private void growTop(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];
        // The block is set to air (flag 3) before drops are made from the old state, so the count
        // still reflects its age.
        BlockState state1 = Blocks.AIR.getDefaultState(new Object[0]);
        world.setBlockState(new Object[]{pos, state1, 3});

        dropBlockAsItem(new Object[]{world, pos, state, 0});
    }

    @Override
    public void dropBlockAsItemWithChance(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];
        float chance = ((Float) args[3]).floatValue();
        int fortune = ((Integer) args[4]).intValue();
        int[] config = ConfigHolder.getValues();
        int count = 1;
        // chance and fortune are not used: below age 2 one stack is spawned, at age 2 it is 1 + 2
        // = 3, each holding a single item.
        if (((Integer) state.getValue(new Object[]{AGE})).intValue() >= 2) {
            count += 2;
        }
        for (int i = 0; i < count; i++) {
            ItemStack stack = new ItemStack(ConstantTable.handle79, 1, DyeColor.BROWN.getMetadata(new Object[0]));
            spawnAsEntity(new Object[]{world, pos, stack});
        }
    }

    @Override
    public Item3 getItem(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        // getItem and getDroppedMeta give the same item and brown dye metadata as the drops.
        return (Item3) ConstantTable.handle79;
    }

    @Override
    public int getDroppedMeta(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        return DyeColor.BROWN.getMetadata(new Object[0]);
    }

    @Override
    public boolean canGrow(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];
        boolean isClient = ((Boolean) args[3]).booleanValue();
        // Growable only below age 2; canGrowNow always returns true, so this is the only limit.
        return ((Integer) state.getValue(new Object[]{AGE})).intValue() < 2;
    }

    @Override
    public boolean canGrowNow(Object[] args) {
        World world = (World) args[0];
        Random random = (Random) args[1];
        BlockPos pos = (BlockPos) args[2];
        BlockState state = (BlockState) args[3];
        return true;
    }

    @Override
    public void grow(Object[] args) {
        World world = (World) args[0];
        Random random = (Random) args[1];
        BlockPos pos = (BlockPos) args[2];
        BlockState state = (BlockState) args[3];
        // Adds one to AGE with no cap of its own; the bound of 2 is checked in canGrow, not here.
        state = state.withProperty(new Object[]{AGE, Integer.valueOf(((Integer) state.getValue(new Object[]{AGE})).intValue() + 1)});
        world.setBlockState(new Object[]{pos, state, 2});
    }

    @Override
    public BlockRenderLayer getRenderLayer(Object[] args) {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public BlockState getStateFromMeta(Object[] args) {
        int meta = ((Integer) args[0]).intValue();
        // Age comes from bits 2–3, so meta 9 gives (9 & 15) >> 2 = 2; the whole meta goes to
        // fromHorizontalIndex for the facing.
        return this.getDefaultState(new Object[0])
                .withProperty(new Object[]{stateHolder, Direction.fromHorizontalIndex(new Object[]{meta})})
                .withProperty(new Object[]{AGE, Integer.valueOf((meta & 0xF) >> 2)});
    }

    @Override
    public int getMetaFromState(Object[] args) {
        BlockState state = (BlockState) args[0];
        int meta = 0;
        meta |= ((Direction) state.getValue(new Object[]{stateHolder})).getHorizontalIndex(new Object[0]);
        // Horizontal index 1 with age 2 packs to 1 | (2 << 2) = 9, which getStateFromMeta reads
        // back as age 2.
        meta |= ((Integer) state.getValue(new Object[]{AGE})).intValue() << 2;
        return meta;
    }

    @Override
    protected BlockStateContainer createBlockState(Object[] args) {
        return new BlockStateContainer(this, stateHolder, AGE);
    }

    // Decodes the property name; the property itself is left unset.
    static void clinitProxy() {
        char[] chars = "".toCharArray();
        int index = 0;
        do {
            int key;
            switch (index % 7) {
                case 0:
                    key = 77;
                    break;
                case 1:
                    key = 125;
                    break;
                case 2:
                    key = 60;
                    break;
                case 3:
                    key = 30;
                    break;
                case 4:
                    key = 109;
                    break;
                case 5:
                    key = 4;
                    break;
                default:
                    key = 67;
                    break;
            }
            // Each char is XORed with 93 ^ key, where key cycles through seven values by position.
            chars[index] = (char) (chars[index] ^ (93 ^ key));
            index++;
        } while (index < chars.length);
        String name = new String(chars).intern();
        Object[] ageArgs = new Object[]{name, 0, 2};
        AGE = null;
    }
}
