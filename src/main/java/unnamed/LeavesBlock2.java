/*
 * Leaves block with two properties: a wood type, limited by TallWoodFilter to types with index 4
 * or more, and a leaf variant inherited from AbstractLeaves. The state converts to and from a
 * 4-bit metadata value. The low two bits hold the wood index minus 4, and the upper two bits hold
 * the variant. getMetaFromState and getMapColor read the variant through EnumSwitchMaps.typeMap,
 * while getStateFromMeta switches on the bits directly. Item stacks for the creative list, picking
 * and drops all use the same damage value, the wood index minus 4.
 */
package unnamed;

import java.util.List;

public class LeavesBlock2
extends AbstractLeaves {
    /**
     * Created with a TallWoodFilter, so only wood types whose index is at least 4 are accepted as
     * values.
     */
    public static BiomeKey woodProperty = BiomeKey.create(new Object[]{"", WoodType.class, new TallWoodFilter()});

    /**
     * The default state is ACACIA with variant Y. Y adds no variant bits when encoded, so the
     * default state encodes as just ACACIA's index minus 4.
     */
    public LeavesBlock2() {
        BlockState i = this.stateContainer.getBaseState(new Object[0]);
        BiomeKey t1 = LeavesBlock2.woodProperty;
        WoodType f1 = WoodType.ACACIA;
        Object[] a1 = new Object[2];
        a1[1] = f1;
        a1[0] = t1;
        i = i.withProperty(a1);
        BiomeKey t2 = leafProperty;
        AbstractLeaves.LeafVariant f2 = AbstractLeaves.LeafVariant.Y;
        Object[] a2 = new Object[2];
        a2[1] = f2;
        a2[0] = t2;
        i = i.withProperty(a2);
        Object[] a3 = new Object[1];
        a3[0] = i;
        this.setDefaultState(a3);
    }

    @Override
    public Item4 getMapColor(Object[] args) {
        BlockState blockState = (BlockState) args[0];
        BiomeKey t1 = LeavesBlock2.woodProperty;
        WoodType block = (WoodType) blockState.getValue(new Object[]{t1});
        int[] typeMap = EnumSwitchMaps.typeMap;
        BiomeKey t2 = leafProperty;
        switch (typeMap[((AbstractLeaves.LeafVariant) blockState.getValue(new Object[]{t2})).ordinal()]) {
            case 4:
                return block.getItemIndex(new Object[0]);
            default:
                switch (EnumSwitchMaps.variantMap[block.ordinal()]) {
                    case 2:
                        return WoodType.DARK_OAK.getItemIndex(new Object[0]);
                    default:
                        return Item4.EMPTY;
                }
        }
    }

    @Override
    public void getSubBlocks(Object[] args) {
        Item3 item = (Item3) args[0];
        Biome biome = (Biome) args[1];
        List list = (List) args[2];
        list.add(new ItemStack(item, 1, WoodType.ACACIA.getIndex(new Object[0]) - 4));
        list.add(new ItemStack(item, 1, WoodType.DARK_OAK.getIndex(new Object[0]) - 4));
    }

    @Override
    public BlockState getStateFromMeta(Object[] args) {
        int meta = (Integer) args[0];
        int[] indices = WoodType.woodTypeIndices();
        BlockState blockState = this.getDefaultState(new Object[0]);
        BiomeKey t1 = LeavesBlock2.woodProperty;
        WoodType f1 = WoodType.fromMeta(new Object[]{(meta & 3) + 4});
        Object[] a1 = new Object[2];
        a1[1] = f1;
        a1[0] = t1;
        BlockState blockState2 = blockState.withProperty(a1);
        int[] indicesCopy = indices;
        // meta & 0xc keeps only bits 2-3: 0 gives Y, 4 gives X, 8 gives Z, and 12 falls to default
        // and gives NONE. For example, meta 9 gives 9 & 3 = 1, which is wood index 5, and 9 & 12 =
        // 8, which is Z.
        switch (meta & 0xc) {
            case 0:
                {
                    BiomeKey t2 = leafProperty;
                    AbstractLeaves.LeafVariant f2 = AbstractLeaves.LeafVariant.Y;
                    Object[] a2 = new Object[2];
                    a2[1] = f2;
                    a2[0] = t2;
                    blockState2 = blockState2.withProperty(a2);
                    break;
                }
            case 4:
                {
                    BiomeKey t2 = leafProperty;
                    AbstractLeaves.LeafVariant f2 = AbstractLeaves.LeafVariant.X;
                    Object[] a2 = new Object[2];
                    a2[1] = f2;
                    a2[0] = t2;
                    blockState2 = blockState2.withProperty(a2);
                    break;
                }
            case 8:
                {
                    BiomeKey t2 = leafProperty;
                    AbstractLeaves.LeafVariant f2 = AbstractLeaves.LeafVariant.Z;
                    Object[] a2 = new Object[2];
                    a2[1] = f2;
                    a2[0] = t2;
                    blockState2 = blockState2.withProperty(a2);
                    break;
                }
            default:
                BiomeKey t3 = leafProperty;
                AbstractLeaves.LeafVariant f3 = AbstractLeaves.LeafVariant.NONE;
                Object[] a3 = new Object[2];
                a3[1] = f3;
                a3[0] = t3;
                blockState2 = blockState2.withProperty(a3);
                break;
        }
        return blockState2;
    }

    @Override
    public int getMetaFromState(Object[] args) {
        BlockState blockState = (BlockState) args[0];
        int[] indices = WoodType.woodTypeIndices();
        int n = 0;
        int[] indicesCopy = indices;
        BiomeKey t1 = LeavesBlock2.woodProperty;
        // Subtraction binds tighter than |, so this is 0 | (index - 4). The result stays inside
        // bits 0-1 only while the index is between 4 and 7.
        int meta = n | ((WoodType) blockState.getValue(new Object[]{t1})).getIndex(new Object[0]) - 4;
        int[] typeMap = EnumSwitchMaps.typeMap;
        BiomeKey t2 = leafProperty;
        // X (case 1) sets 4, Z (case 2) sets 8 and NONE (case 3) sets 12. Y (case 4) falls to
        // default and adds nothing, which matches case 0 in getStateFromMeta. For example, a wood
        // index of 5 with variant Z gives 1 | 8 = 9.
        switch (typeMap[((AbstractLeaves.LeafVariant) blockState.getValue(new Object[]{t2})).ordinal()]) {
            case 1:
                meta |= 4;
                break;
            case 2:
                meta |= 8;
                break;
            case 3:
                meta |= 0xc;
                break;
            default:
                break;
        }
        return meta;
    }

    @Override
    protected BlockStateContainer createBlockState(Object[] args) {
        return new BlockStateContainer(this, LeavesBlock2.woodProperty, leafProperty);
    }

    @Override
    protected ItemStack getPickBlock(Object[] args) {
        BlockState blockState = (BlockState) args[0];
        Item3 item3 = Item3.fromBlock(new Object[]{this});
        BiomeKey t1 = LeavesBlock2.woodProperty;
        return new ItemStack(item3, 1, ((WoodType) blockState.getValue(new Object[]{t1})).getIndex(new Object[0]) - 4);
    }

    @Override
    public int getDropDamage(Object[] args) {
        BlockState blockState = (BlockState) args[0];
        BiomeKey t1 = LeavesBlock2.woodProperty;
        return ((WoodType) blockState.getValue(new Object[]{t1})).getIndex(new Object[0]) - 4;
    }

    // Decodes the packed property name; the property itself is left unset
    static void initStrings() {
        // The characters are rewritten in place in this array, one character per pass of the inner
        // loop.
        char[] chars = "".toCharArray();
        int charCount = chars.length;
        int index = 0;
        int limit = charCount;
        char[] buffer = chars;
        // The key never changes and is nonzero, so the inner loop always breaks after transforming
        // one character.
        int key = 25;
        int state;
        // state 1 means checking whether every character is done. state 0 means transforming the
        // character at index.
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
                // Once index reaches the array length, the rewritten buffer becomes an interned
                // string and the method returns.
                if (limitSnapshot <= index) {
                    String value = new String(buffer).intern();
                    int limitCopy = limit;
                    String woodName = value;
                    Object[] woodArgs = new Object[3];
                    woodArgs[2] = null;
                    woodArgs[1] = null;
                    woodArgs[0] = woodName;
                    woodProperty = null;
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
                // The salt comes from a seven-entry cycle chosen by index mod 7, and each
                // character is XORed with key ^ salt.
                switch (index % 7) {
                    case 0:
                        salt = 48;
                        break;
                    case 1:
                        salt = 81;
                        break;
                    case 2:
                        salt = 57;
                        break;
                    case 3:
                        salt = 34;
                        break;
                    case 4:
                        salt = 1;
                        break;
                    case 5:
                        salt = 1;
                        break;
                    default:
                        salt = 7;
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
