/*
 * Defines a non-opaque block whose state combines a horizontal FACING with a boolean OPEN, on a
 * base box of full width and 13/16 height. When OPEN is true, collision gains a narrow box on top
 * and the block gives redstone signal 15 instead of 0. State converts to and from a meta number,
 * with FACING in bits 0–1 and OPEN in bit 2. Collision temporarily changes the instance bounds and
 * then restores the default shape, so setDefaultShape and addCollisionBoxes must agree on the base
 * box.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class DefaultShapeBlock extends Block4 {

    /**
     * FACING and OPEN are registered together in createBlockState, and getMetaFromState writes
     * both into meta.
     */
    public static EnumArgumentType FACING = EnumArgumentType.of(new Object[]{""});
    public static BooleanArgumentType OPEN = BooleanArgumentType.create(new Object[]{""});

    public DefaultShapeBlock() {
        super(BlockRenderRule.CUTOUT_RULE, Item4.DEFAULT);
        this.setDefaultState(new Object[]{this.stateContainer.getBaseState(new Object[0]).withProperty(new Object[]{FACING, Direction.NORTH}).withProperty(new Object[]{OPEN, false})});
    }

    @Override
    public boolean isOpaque(Object[] args) {
        return false;
    }

    @Override
    public void setDefaultShape(Object[] args) {
        // Full 1x1 footprint with the top at 0.8125 (13/16); addCollisionBoxes repeats these
        // numbers for its base box.
        setBounds(new Object[] {0.0F, 0.0F, 0.0F, 1.0F, 0.8125F, 1.0F});
    }

    @Override
    public void addCollisionBoxes(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];
        BoundingBox mask = (BoundingBox) args[3];
        List list = (List) args[4];
        Entity3 collidingEntity = (Entity3) args[5];
        // The bounds are instance state, so the base box is set explicitly before the first super
        // call.
        setBounds(new Object[] {0.0F, 0.0F, 0.0F, 1.0F, 0.8125F, 1.0F});
        super.addCollisionBoxes(new Object[] {world, pos, state, mask, list, collidingEntity});
        // OPEN is read from the world's state at pos, not from the state argument, which is only
        // forwarded to the superclass.
        BlockState current = world.getBlockState(new Object[] {pos});
        if (((Boolean) current.getValue(new Object[] {OPEN})).booleanValue()) {
            // When open, a centered box 6/16 wide in x and z (0.3125 to 0.6875) spans from the
            // base's top at 0.8125 up to 1.0 and goes through the same super call.
            setBounds(new Object[] {0.3125F, 0.8125F, 0.3125F, 0.6875F, 1.0F, 0.6875F});
            super.addCollisionBoxes(new Object[] {world, pos, state, mask, list, collidingEntity});
        }
        // Restores the base bounds so later shape queries do not see the small top box.
        setDefaultShape(new Object[0]);
    }

    @Override
    public Item3 getItemDropped(Object[] args) {
        BlockState state = (BlockState) args[0];
        Random rand = (Random) args[1];
        int meta = ((Integer) args[2]).intValue();
        return null;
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
        BlockState state = this.getDefaultState(new Object[0]);

        // FACING is set opposite to the context's placement direction; the hit coordinates and
        // meta are not used.
        state = state.withProperty(new Object[] {FACING, context.getPlacementDirection(new Object[0]).getOpposite(new Object[0])});
        state = state.withProperty(new Object[] {OPEN, Boolean.valueOf(false)});

        return state;
    }

    @Override
    public boolean canProvidePower(Object[] args) {
        return true;
    }

    @Override
    public int getRedstoneSignal(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = world.getBlockState(new Object[] {pos});
        // Taken from the world's state at pos: 15 while open, 0 when closed.
        return ((Boolean) state.getValue(new Object[] {OPEN})).booleanValue() ? 15 : 0;
    }

    @Override
    public BlockState getStateFromMeta(Object[] args) {
        int meta = ((Integer) args[0]).intValue();
        BlockState state = this.getDefaultState(new Object[0]);

        // Meta 6 (binary 110) gives OPEN true from bit 2 and horizontal index 2 from bits 0–1;
        // higher bits are ignored by both masks.
        state = state.
                withProperty(new Object[] {OPEN, Boolean.valueOf((meta & 4) != 0)});

        state = state.
                withProperty(new Object[] {FACING, Direction.fromHorizontalIndex(new Object[] {meta & 3})});

        return state;
    }

    @Override
    public int getMetaFromState(Object[] args) {
        BlockState state = (BlockState) args[0];
        int i = 0;
        // Inverse of getStateFromMeta: horizontal index 1 with OPEN true gives 1 | 4 = 5.
        int i2 = i | ((Direction) state.getValue(new Object[] {FACING})).getHorizontalIndex(new Object[0]);
        if (((Boolean) state.getValue(new Object[] {OPEN})).booleanValue()) {
            i2 |= 4;
        }
        return i2;
    }

    @Override
    protected BlockStateContainer createBlockState(Object[] args) {
        return new BlockStateContainer(this, FACING, OPEN);
    }

    // Decodes the length-prefixed property names; the properties themselves are left unset.
    static void clinitProxy() {
        String[] names = new String[2];
        int nameCount = 0;
        String packed = "";
        int packedLength = packed.length();
        int partLength = 3;
        // The first part is 3 chars long; after each part, the char at the new offset gives the
        // next part's length, and the increment at the loop top skips past that length char.
        int offset = -1;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + partLength).toCharArray();
            int index = 0;
            do {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 90;
                        break;
                    case 1:
                        key = 80;
                        break;
                    case 2:
                        key = 108;
                        break;
                    case 3:
                        key = 109;
                        break;
                    case 4:
                        key = 81;
                        break;
                    case 5:
                        key = 104;
                        break;
                    default:
                        key = 3;
                        break;
                }
                // Each char is XORed with 31 ^ key, where key cycles through seven values by
                // position within the part.
                chars[index] = (char) (chars[index] ^ (31 ^ key));
                index++;
            } while (index < chars.length);
            names[nameCount++] = new String(chars).intern();
            if ((offset += partLength) >= packedLength) {
                break;
            }
            partLength = packed.charAt(offset);
        }
        Object[] facingArgs = new Object[] {names[1], null};
        FACING = null;
        Object[] openArgs = new Object[] {names[0]};
        OPEN = null;
    }
}
