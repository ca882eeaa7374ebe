/*
 * A very thin plant, 1/64 of a block high, that can stand only where the block below uses
 * LEAVES_RULE with a level of 0, and only for y from 0 to 255. Living entities get no collision
 * boxes from it. Its tick delays and color come from a table of three longs that is unpacked when
 * the class loads; each entry is turned into an int on first use and then cached.
 */
package unnamed;

import java.util.List;

public class SurfacePlant extends PlantBlock {
    /**
     * Each entry holds 8 bytes of the string, read big-endian into a long and XORed with the
     * loading key.
     */
    private static final long[] encodedValues;
    /**
     * Caches each decoded int by slot; a null entry means that slot has not been decoded yet.
     */
    private static final Integer[] decodedValues;

    // Unpacks the encoded constant table; single entries are decoded lazily by decode().
    static {
        try {
            long key = 4078055617908191507L;
            long[] values = new long[3];
            int count = 0;
            String data = "";
            int length = ""
                    .length();
            int end = 0;
            // The string is consumed 8 characters at a time, so its length must be a multiple of 8
            // and no more than 24 characters to fit the three slots.
            while (end < length) {
                int start = end;
                end += 8;
                byte[] bytes = data.substring(start, end).getBytes("");
                values[count++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                        | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ key;
            }
            encodedValues = values;
            decodedValues = new Integer[3];
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown unchanged, so class initialization fails
            // with the original error.
            throw sneakyThrow(thrown);
        }
    }

    protected SurfacePlant() {
        final float n = 0.5f;
        final float n2 = 0.015625f;
        // The bounds cover the full width of the block and only 0.015625 in height.
        this.setShape(new Object[] { 0.5f - n, 0.0f, 0.5f - n, 0.5f + n, n2, 0.5f + n });
        this.setBiome(new Object[] { Biome.PLANTS });
    }

    @Override
    public void addCollisionBoxesToList(final Object[] array) {
        final World world = (World)array[(short)0];
        final BlockPos blockPos = (BlockPos)array[(short)1];
        final BlockState blockState = (BlockState)array[(short)2];
        final BoundingBox boundingBox = (BoundingBox)array[(short)3];
        final List list = (List)array[(short)4];
        final Entity2 entity = (Entity2)array[(short)5];
        // Non-living entities such as items collide as usual, while mobs and players pass through.
        if (!(entity instanceof LivingEntity)) {
            super.addCollisionBoxesToList(new Object[] { world, blockPos, blockState, boundingBox, list, entity });
        }
    }

    @Override
    public BoundingBox getCollisionBoundingBox(final Object[] array) {
        final World world = (World)array[(short)0];
        final BlockPos blockPos = (BlockPos)array[(short)1];
        final BlockState blockState = (BlockState)array[(short)2];
        // The box is the block's own bounds shifted to this position, ignoring both world and
        // state.
        return new BoundingBox(blockPos.getX(new Object[0]) + this.minX, blockPos.getY(new Object[0]) + this.minY, blockPos.getZ(new Object[0]) + this.minZ, blockPos.getX(new Object[0]) + this.maxX, blockPos.getY(new Object[0]) + this.maxY, blockPos.getZ(new Object[0]) + this.maxZ);
    }

    @Override
    public int getTickDelay(final Object[] array) {
        return decode(7984, 7573611576537791085L);
    }

    @Override
    public int getTickDelayForState(final Object[] array) {
        final BlockState blockState = (BlockState)array[(short)0];
        return decode(22031, 1522862138366718801L);
    }

    @Override
    public int getColor(final Object[] array) {
        final IBlockAccess blockAccess = (IBlockAccess)array[(short)0];
        final BlockPos blockPos = (BlockPos)array[(short)1];
        final int intValue = (int)array[(short)2];
        return decode(2389, 4525373720159104009L);
    }

    protected boolean isTypeMatching(final Object[] array) {
        final Block4 block = (Block4)array[(short)0];
        return block == Blocks.SUPPORT_BLOCK;
    }

    @Override
    public boolean isSupported(final Object[] array) {
        final World world = (World)array[(short)0];
        final BlockPos blockPos = (BlockPos)array[(short)1];
        final BlockState blockState = (BlockState)array[(short)2];
        // Positions outside the range 0 to 255 are never supported, and the block below is not
        // looked up for them.
        if (blockPos.getY(new Object[0]) >= 0 && blockPos.getY(new Object[0]) < 256) {
            final BlockState blockState2 = world.getBlockState(new Object[] { blockPos.below(new Object[0]) });
            // The block below must report LEAVES_RULE, and its level property must be exactly 0.
            return blockState2.getBlock(new Object[0]).getRenderRule(new Object[0]) == BlockRenderRule.LEAVES_RULE && (Integer)blockState2.getValue(new Object[] { FlowingLiquidBlock.levelKey }) == 0;
        }
        return false;
    }

    @Override
    public int getMetaFromState(final Object[] array) {
        final BlockState blockState = (BlockState)array[(short)0];
        // Every state maps to metadata 0.
        return 0;
    }

    private static int decode(final int index, final long key) {
        // The slot comes from the index, the low 15 bits of the key and a fixed value, and it must
        // land in the range 0 to 2.
        final int slot = index ^ (int)(key & 0x7fffL) ^ 0x255c;
        if (decodedValues[slot] == null) {
            // The int is the low 32 bits of the stored long XORed with the same key; later calls
            // return the cached Integer.
            decodedValues[slot] = (int)(encodedValues[slot] ^ key);
        }
        return decodedValues[slot];
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape without being declared, and the
        // method never returns normally.
        throw (T)thrown;
    }
}
