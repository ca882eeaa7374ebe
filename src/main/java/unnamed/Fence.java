package unnamed;

import com.google.common.base.Predicate;

import java.util.List;
import java.util.Random;

public class Fence extends AbstractBlock {
    public static BiomeKey facingProperty = BiomeKey.create(new Object[]{"", AbstractBlock.Facing.class, new CardinalFilter()});
    public static BooleanArgumentType openProperty = BooleanArgumentType.create(new Object[]{""});

    public Fence() {
        super(true);
        BlockState i = this.stateContainer.getBaseState(new Object[0]);
        BooleanArgumentType t1 = Fence.openProperty;
        Boolean f2 = false;
        Object[] a1 = new Object[2];
        a1[1] = f2;
        a1[0] = t1;
        i = i.withProperty(a1);
        BiomeKey t2 = Fence.facingProperty;
        AbstractBlock.Facing f3 = AbstractBlock.Facing.NORTH_SOUTH;
        Object[] a2 = new Object[2];
        a2[1] = f3;
        a2[0] = t2;
        i = i.withProperty(a2);
        Object[] a3 = new Object[1];
        a3[0] = i;
        this.setDefaultState(a3);
        Object[] a4 = new Object[1];
        a4[0] = true;
        this.setFlag(a4);
    }

    @Override
    public int getTickDelay(Object[] args) {
        World world = (World) args[0];
        return 20;
    }

    @Override
    public boolean shouldTick(Object[] args) {
        return true;
    }

    @Override
    public void tryUpdate(Object[] args) {
        World world = (World) args[0];
        BlockPos blockPos = (BlockPos) args[1];
        BlockState blockState = (BlockState) args[2];
        Entity3 entity = (Entity3) args[3];
        if (!world.isRemote) {
            BooleanArgumentType t1 = Fence.openProperty;
            if (!(Boolean) blockState.getValue(new Object[]{t1})) {
                Object[] a1 = new Object[3];
                a1[2] = blockState;
                a1[1] = blockPos;
                a1[0] = world;
                this.updateState(a1);
            }
        }
    }

    @Override
    public void randomTick(Object[] args) {
        World world = (World) args[0];
        BlockPos blockPos = (BlockPos) args[1];
        BlockState blockState = (BlockState) args[2];
        Random random = (Random) args[3];
    }

    @Override
    public void updateTick(Object[] args) {
        World world = (World) args[0];
        BlockPos blockPos = (BlockPos) args[1];
        BlockState blockState = (BlockState) args[2];
        Random random = (Random) args[3];
        if (!world.isRemote) {
            BooleanArgumentType t1 = Fence.openProperty;
            if ((Boolean) blockState.getValue(new Object[]{t1})) {
                Object[] a1 = new Object[3];
                a1[2] = blockState;
                a1[1] = blockPos;
                a1[0] = world;
                this.updateState(a1);
            }
        }
    }

    @Override
    public int getWeakPower(Object[] args) {
        IBlockAccess blockAccess = (IBlockAccess) args[0];
        BlockPos blockPos = (BlockPos) args[1];
        BlockState blockState = (BlockState) args[2];
        Direction direction = (Direction) args[3];
        BooleanArgumentType t1 = Fence.openProperty;
        return ((Boolean) blockState.getValue(new Object[]{t1})).booleanValue() ? 15 : 0;
    }

    @Override
    public int getStrongPower(Object[] args) {
        IBlockAccess blockAccess = (IBlockAccess) args[0];
        BlockPos blockPos = (BlockPos) args[1];
        BlockState blockState = (BlockState) args[2];
        Direction direction = (Direction) args[3];
        BooleanArgumentType t1 = Fence.openProperty;
        return !((Boolean) blockState.getValue(new Object[]{t1})).booleanValue() ? 0 : direction == Direction.UP ? 15 : 0;
    }

    private void updateState(Object[] args) {
        World world = (World) args[0];
        BlockPos blockPos = (BlockPos) args[1];
        BlockState blockState = (BlockState) args[2];
        BooleanArgumentType t1 = Fence.openProperty;
        boolean powered = ((Boolean) blockState.getValue(new Object[]{t1})).booleanValue();
        int found = 0;
        Class clazz = BlockEntity2.class;
        Predicate[] predicateArray = new Predicate[0];
        Object[] a1 = new Object[4];
        a1[3] = predicateArray;
        a1[2] = clazz;
        a1[1] = blockPos;
        a1[0] = world;
        if (!this.findEntities(a1).isEmpty()) {
            found = 1;
        }
        int foundBeforeOn = found;
        if (foundBeforeOn != 0 && !powered) {
        BooleanArgumentType t2 = Fence.openProperty;
        Boolean on = true;
        Object[] a2 = new Object[2];
        a2[1] = on;
        a2[0] = t2;
        BlockState onState = blockState.withProperty(a2);
        Object[] a3 = new Object[3];
        a3[2] = 3;
        a3[1] = onState;
        a3[0] = blockPos;
        world.setBlockState(a3);
        Object[] a4 = new Object[2];
        a4[1] = this;
        a4[0] = blockPos;
        world.notifyNeighbors(a4);
        BlockPos below = blockPos.down(new Object[0]);
        Object[] a5 = new Object[2];
        a5[1] = this;
        a5[0] = below;
        world.notifyNeighbors(a5);
        Object[] a6 = new Object[2];
        a6[1] = blockPos;
        a6[0] = blockPos;
        world.notifyNeighborsOfChange(a6);
        }
        int foundBeforeOff = found;
        if (foundBeforeOff == 0 && powered) {
        BooleanArgumentType t3 = Fence.openProperty;
        Boolean off = false;
        Object[] a7 = new Object[2];
        a7[1] = off;
        a7[0] = t3;
        BlockState offState = blockState.withProperty(a7);
        Object[] a8 = new Object[3];
        a8[2] = 3;
        a8[1] = offState;
        a8[0] = blockPos;
        world.setBlockState(a8);
        Object[] a9 = new Object[2];
        a9[1] = this;
        a9[0] = blockPos;
        world.notifyNeighbors(a9);
        BlockPos below2 = blockPos.down(new Object[0]);
        Object[] a10 = new Object[2];
        a10[1] = this;
        a10[0] = below2;
        world.notifyNeighbors(a10);
        Object[] a11 = new Object[2];
        a11[1] = blockPos;
        a11[0] = blockPos;
        world.notifyNeighborsOfChange(a11);
        }
        int foundBeforeTick = found;
        if (foundBeforeTick != 0) {
        int delay = this.getTickDelay(new Object[]{world});
        Object[] a12 = new Object[3];
        a12[2] = delay;
        a12[1] = this;
        a12[0] = blockPos;
        world.scheduleBlockTick(a12);
        }
        Object[] a13 = new Object[2];
        a13[1] = this;
        a13[0] = blockPos;
        world.neighborChanged(a13);
    }

    @Override
    public void onBlockAdded(Object[] args) {
        World world = (World) args[0];
        BlockPos blockPos = (BlockPos) args[1];
        BlockState blockState = (BlockState) args[2];
        Object[] a1 = new Object[3];
        a1[2] = blockState;
        a1[1] = blockPos;
        a1[0] = world;
        super.onBlockAdded(a1);
        Object[] a2 = new Object[3];
        a2[2] = blockState;
        a2[1] = blockPos;
        a2[0] = world;
        this.updateState(a2);
    }

    @Override
    public BlockType getFacingProperty(Object[] args) {
        return Fence.facingProperty;
    }

    @Override
    public boolean isConnectable(Object[] args) {
        return true;
    }

    @Override
    public int getSignal(Object[] args) {
        World world = (World) args[0];
        BlockPos blockPos = (BlockPos) args[1];
        BlockState blockState = world.getBlockState(new Object[]{blockPos});
        BooleanArgumentType t1 = Fence.openProperty;
        if ((Boolean) blockState.getValue(new Object[]{t1})) {
            Class clazz = SignalCart.class;
            Predicate[] predicateArray = new Predicate[0];
            Object[] a1 = new Object[4];
            a1[3] = predicateArray;
            a1[2] = clazz;
            a1[1] = blockPos;
            a1[0] = world;
            List list = this.findEntities(a1);
            if (!list.isEmpty()) {
                return ((SignalCart) list.get(0)).getLogic(new Object[0]).getSuccessCount(new Object[0]);
            }
            Class clazz2 = BlockEntity2.class;
            Predicate[] predicateArray2 = {EntityFilters.HAS_INVENTORY};
            Object[] a2 = new Object[4];
            a2[3] = predicateArray2;
            a2[2] = clazz2;
            a2[1] = blockPos;
            a2[0] = world;
            List list2 = this.findEntities(a2);
            if (!list2.isEmpty()) {
                Container inventory = (Container) list2.get(0);
                return ContainerUtil.calcSignal(new Object[]{inventory});
            }
        }
        return 0;
    }

    protected List findEntities(Object... args) {
        World world = (World) args[0];
        BlockPos blockPos = (BlockPos) args[1];
        Class clazz = (Class) args[2];
        Predicate[] predicates = (Predicate[]) args[3];
        BoundingBox bounds = this.getBounds(new Object[]{blockPos});
        List list;
        if (predicates.length != 1) {
            Object[] a1 = new Object[2];
            a1[1] = bounds;
            a1[0] = clazz;
            list = world.getEntities(a1);
        } else {
            Predicate predicate = predicates[0];
            Object[] a1 = new Object[3];
            a1[2] = predicate;
            a1[1] = bounds;
            a1[0] = clazz;
            list = world.getEntitiesMatching(a1);
        }
        return list;
    }

    // The block's space, inset by 0.2 on the four sides and at the top
    private BoundingBox getBounds(Object[] args) {
        BlockPos blockPos = (BlockPos) args[0];
        float f = 0.2F;
        return new BoundingBox(blockPos.getX(new Object[0]) + 0.2F, blockPos.getY(new Object[0]), blockPos.getZ(new Object[0]) + 0.2F,
                blockPos.getX(new Object[0]) + 1 - 0.2F, blockPos.getY(new Object[0]) + 1 - 0.2F, blockPos.getZ(new Object[0]) + 1 - 0.2F);
    }

    @Override
    public BlockState getStateFromMeta(Object[] args) {
        int meta = (Integer) args[0];
        BlockState blockState = this.getDefaultState(new Object[0]);
        BiomeKey t1 = Fence.facingProperty;
        AbstractBlock.Facing f1 = AbstractBlock.Facing.fromMeta(new Object[]{meta & 7});
        Object[] a1 = new Object[2];
        a1[1] = f1;
        a1[0] = t1;
        BlockState blockState2 = blockState.withProperty(a1);
        BooleanArgumentType t2 = Fence.openProperty;
        Boolean bl = (meta & 8) > 0;
        Object[] a2 = new Object[2];
        a2[1] = bl;
        a2[0] = t2;
        return blockState2.withProperty(a2);
    }

    @Override
    public int getMetaFromState(Object[] args) {
        BlockState blockState = (BlockState) args[0];
        int n = 0;
        BiomeKey t1 = Fence.facingProperty;
        int meta = n | ((AbstractBlock.Facing) blockState.getValue(new Object[]{t1})).getIndex(new Object[0]);
        BooleanArgumentType t2 = Fence.openProperty;
        if ((Boolean) blockState.getValue(new Object[]{t2})) {
            meta |= 8;
        }
        return meta;
    }

    @Override
    protected BlockStateContainer createBlockState(Object[] args) {
        return new BlockStateContainer(this, Fence.facingProperty, Fence.openProperty);
    }

    // Decodes the packed property names; the properties themselves are left unset
    static void initStrings() {
        String[] decoded = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0007';
        int offset = -1;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int charCount = chars.length;
            int index = 0;
            int limit = charCount;
            char[] buffer = chars;
            int key = 69;
            int state;
            if (charCount <= 1) {
                state = 0;
            } else {
                state = 1;
            }
            while (true) {
                if (state != 0) {
                    int limitSnapshot = limit;
                    char[] bufferSnapshot = buffer;
                    int keySnapshot = key;
                    limit = limitSnapshot;
                    if (limitSnapshot <= index) {
                        String value = new String(buffer).intern();
                        int limitCopy = limit;
                        decoded[count++] = value;
                        if ((offset += chunkLength) < packedLength) {
                            chunkLength = packed.charAt(offset);
                            break;
                        }
                        String facingName = decoded[1];
                        Object[] facingArgs = new Object[3];
                        facingArgs[2] = null;
                        facingArgs[1] = null;
                        facingArgs[0] = facingName;
                        facingProperty = null;
                        String openName = decoded[0];
                        (new Object[1])[0] = openName;
                        openProperty = null;
                        return;
                    }
                    state = 0;
                    continue;
                }
                int currentKey = key;
                char[] target = buffer;
                int position = index;
                while (true) {
                    char[] out = target;
                    int outPosition = position;
                    int mixKey = currentKey;
                    char ch = target[position];
                    int salt;
                    switch (index % 7) {
                        case 0:
                            salt = 92;
                            break;
                        case 1:
                            salt = 27;
                            break;
                        case 2:
                            salt = 74;
                            break;
                        case 3:
                            salt = 71;
                            break;
                        case 4:
                            salt = 66;
                            break;
                        case 5:
                            salt = 41;
                            break;
                        default:
                            salt = 57;
                            break;
                    }
                    out[outPosition] = (char) (ch ^ (mixKey ^ salt));
                    index++;
                    if (key != 0) {
                        state = 1;
                        break;
                    }
                    currentKey = key;
                    target = buffer;
                    position = key;
                }
            }
        }
    }
}
