/*
 * Supplies an inert chunk for a world: each block query answers air, full sky light, no block
 * light and zero opacity, and the event, tick and collision hooks change no state. Its one real
 * computation is createRandom, which mixes the world seed, the chunk coordinates and a caller seed
 * into a new Random, using integer constants fetched through decodeInt from the KEYS table that
 * decode fills when the class loads. Every method takes an Object array whose slots are cast to
 * the expected types, so callers must pass the right types in the right order.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.List;
import java.util.Random;

public class RandomSeedSource extends ChunkSource {


    public RandomSeedSource(World world, int x, int z) {
        // The superclass receives 0 for both coordinates, whatever x and z are passed.
        super(world, 0, 0);
    }

     @Override
     public boolean isMatch(Object[] $$$) {
        int x = (int) $$$[0];
        int z = (int) $$$[1];

        // True only when both integers from the array equal the inherited chunkX and chunkZ.
        return x == chunkX && z == chunkZ;
    }

     @Override
     public int getStatus(Object[] $$$) {
        int x = (int) $$$[0];
        int z = (int) $$$[1];
        return 0;
    }

     @Override
     public void reset(Object[] $$$) {
    }

     @Override
     public void onUnload(Object[] $$$) {

    }

     @Override
     public Block4 getDefaultState(Object[] $$$) {
        BlockPos pos = (BlockPos) $$$[0];
        return Blocks.AIR;
    }

     @Override
     public int getSkyLight(Object[] $$$) {
        BlockPos pos = (BlockPos) $$$[0];
        // (1 << 8) - 1 is 255, returned as the sky light for every position.
        return (1 << 8) - 1;
    }

     @Override
     public int getBlockLight(Object[] $$$) {
        BlockPos pos = (BlockPos) $$$[0];
        return 0;
    }

     @Override
     public int getLightValue(Object[] $$$) {
        Block4 b = (Block4) $$$[0];
        BlockPos pos = (BlockPos) $$$[1];
        // Returns the block's own defaultLightValue, so a light-emitting block still reports its
        // light here.
        return b.defaultLightValue;
    }

     @Override
     public void applyLight(Object[] $$$) {
        Block4 block = (Block4) $$$[0];
        BlockPos pos = (BlockPos) $$$[1];
        int val = (int) $$$[2];
        // no need to apply any light
    }

     @Override
     public int getOpacity(Object[] $$$) {
        BlockPos pos = (BlockPos) $$$[0];
        int def = (int) $$$[1];
        return 0;
    }

     @Override
     public void onEntityEnter(Object[] $$$) {
        Entity3 entity3 = (Entity3) $$$[0];
    }

    @Override
     public void onEntityLeave(Object[] $$$) {
        Entity3 entity3 = (Entity3) $$$[0];
    }

     @Override
     public void onEntityTick(Object[] $$$) {
        Entity3 entity3 = (Entity3) $$$[0];
        int stackTimes = (int) $$$[1];
    }

     public boolean canSpawn(Object[] $$$) {
        BlockPos pos = (BlockPos) $$$[0];
        // Returns false for every position, so nothing spawns in this chunk.
        return false;
    }

     @Override
     public BlockEntity createTileEntity(Object[] $$$) {
        BlockPos pos = (BlockPos) $$$[0];
        Listener listener = (Listener) $$$[1];
        // No tile entity is ever created; every position yields null.
        return null;
    }

     @Override
     public void onNeighborChange(Object[] $$$) {
        BlockEntity be = (BlockEntity) $$$[0];
        // Do nothing
    }

     @Override
     public void onBlockAdded(Object[] $$$) {
        BlockPos pos = (BlockPos) $$$[0];
        BlockEntity tileEntity1 = (BlockEntity) $$$[1];
    }

     @Override
     public void onBlockRemoved(Object[] $$$) {
        BlockPos pos = (BlockPos) $$$[0];
    }

     @Override
     public void onRandomTick(Object[] $$$) {
    }

    @Override
     public void onExplode(Object[] $$$) {
    }

    @Override
     public void onNeighborUpdate(Object[] $$$) {

    }

     @Override
     public void collectBoxes(Object[] $$$) {
        Entity3 entityIn = (Entity3) $$$[0];
        BoundingBox b = (BoundingBox) $$$[1];
        List boxes = (List) $$$[2];
        Predicate filter = (Predicate) $$$[3];
    }

     @Override
     public void collectBoxesFor(Object[] $$$) {
        Class type = (Class) $$$[0];
        BoundingBox b = (BoundingBox) $$$[1];
        List boxes = (List) $$$[2];
        Predicate filter = (Predicate) $$$[3];
    }

     @Override
     public boolean isSolid(Object[] $$$) {
        boolean attribute = (boolean) $$$[0];
        return false;
    }

    @Override
     public Random createRandom(Object[] $$$) {
        long seed = (long) $$$[0];
        // Java's + binds tighter than ^, so the world seed and the quadratic and linear terms in
        // chunkX and chunkZ are summed first, and the caller's seed is XORed into that whole total
        // last.
        return new Random(this.getWorld(new Object[]{}).getSeed((new Object[]{})) + chunkX * chunkX * decodeInt((int) 21597,  2087349824924663952L) + chunkX * decodeInt((int) 29737,  4468895049236242662L) +
                    chunkZ * chunkZ * seedMask + chunkZ * decodeInt((int) 2721,  8112990041121824367L) ^ seed);
    }


    @Override
     public boolean isFullCube(Object[] $$$) {
        // Reports a full cube unconditionally, ignoring its arguments.
        return true;
    }

    @Override
     public boolean canConnect(Object[] $$$) {
        int face = (int) $$$[0];
        int direction = (int) $$$[1];
        // Allows a connection for any face and direction.
        return true;
    }

    private static final long[] KEYS = decode("");

    /**
     * One slot per decoded constant; boxed Integer so that null can mark a slot decodeInt has not
     * filled yet.
     */
    private static final Integer[] decodedCache = new Integer[3];
    private final static long seedMask = 0x7cc63a8afbbb8f83L ^ 0x7cc63a8afbf88824L;

    // each 8-byte block of the string becomes one long, xored with a fixed key
    private static long[] decode(String a) {
        try {
            // Room for three longs, so the input may carry at most 24 characters.
            long[] byteArray = new long[3];
            int offset = 0;
            int index = 0;
            int inc = 8;
            int dex = a.length();

            while (offset < dex) {
                int off = offset;
                offset += inc;
                // Each pass takes exactly eight characters; a shorter remainder makes substring
                // throw, and the catch rethrows that.
                byte[] arr = a.substring(off, offset).getBytes("");
                // Bytes are packed big-endian, arr[0] into the top byte, with & 0xFF stopping
                // negative bytes from sign-extending before the fixed key is XORed in.
                byteArray[index++] =
                        ((
                                ((long) arr[0] & 0xFF) << 56) |
                                        (((long) arr[1] & 0xFF) << 48) |
                                        (((long) arr[2] & 0xFF) << 40) |
                                        (((long) arr[3] & 0xFF) << 32) |
                                        (((long) arr[4] & 0xFF) << 24) |
                                        (((long) arr[5] & 0xFF) << 16) |
                                        (((long) arr[6] & 0xFF) << 8) |
                                        (((long) arr[7] & 0xFF))) ^ 185549057314939590L;

                if (offset >= dex) {
                    break;
                }
            }

            return byteArray;
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves through sneakyThrow, so decode needs no throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    // lazily decodes and caches the constant selected by both arguments
    private static int decodeInt(int a, long b) {
        // The index comes from both arguments and must land in 0 to 2, the size of decodedCache
        // and KEYS.
        int idx = a ^ ((int) (b & 0x7FFF) ^ 5327);
        if (decodedCache[idx] == null) {
            // Computed once per index: the KEYS entry XORed with b, truncated to int, then reused
            // on later calls.
            decodedCache[idx] = (int) (KEYS[idx] ^ b);
        }
        return decodedCache[idx];
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked ones included, is thrown
        // as is; the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
