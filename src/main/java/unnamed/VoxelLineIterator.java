/*
 * Walks the block positions along a line between two endpoints, inside a box padded around the
 * line. The constructor negates both endpoints, picks the axis on which the line moves most, and
 * builds a LineTraversal whose box and slopes list that axis first. nextVoxel takes each traversal
 * position, puts the coordinates back in x, y, z order by `axis`, multiplies them by the sign
 * fields and writes them into the one shared `pos`. The static initializer fills `decoded`,
 * `keys`, `cache` and `canNotCompare` before any instance exists.
 */
package unnamed;

import java.util.Iterator;

public class VoxelLineIterator implements Iterator {

    /**
     * Set by exactly one of the constructor's three branches; hasNext and nextVoxel both delegate
     * to it.
     */
    private LineTraversal walker;
    /**
     * One object reused by every nextVoxel call, so a position a caller keeps is overwritten by
     * the next call.
     */
    private BlockNode pos = new BlockNode(0, 0, 0);
    /**
     * Which input axis the traversal steps along: 0 for x, 1 for y, and the decodeInt result for
     * z; nextVoxel uses it to swap coordinates back.
     */
    private int axis;

    /**
     * Set to -1 in the constructor; because canonicalize negated every input coordinate,
     * multiplying by -1 in nextVoxel turns traversal coordinates back to the caller's sign.
     */
    private int signX, signY, signZ;

    private static final int ZERO = 0;
    private static final int ONE = 1;
    private static final int canNotCompare;
    private static final String decoded;
    private static final long[] keys;
    private static final Integer[] cache;

    static {
        // Any Throwable during initialization goes through the generic bar overload, which
        // rethrows it unchanged.
        try {
            char[] chars = "".toCharArray();
            int length = chars.length;
            int index = 0;
            int limit = length;
            char[] buffer = chars;
            int seed = 41;
            int state;
            // A two-state loop: state 0 transforms the character at `index`, and state 1 checks
            // whether every character has been handled.
            if (length == 1) {
                state = 0;
            } else {
                state = 1;
            }
            while (true) {
                if (state == 0) {
                    int key = seed;
                    char[] target = buffer;
                    int position = index;
                    while (true) {
                        char ch = target[position];
                        int mask;
                        // The mask cycles with index mod 7 and is XORed with the seed before it is
                        // applied to the character.
                        switch (index % 7) {
                            case 0:
                                mask = 50;
                                break;
                            case 1:
                                mask = 22;
                                break;
                            case 2:
                                mask = 99;
                                break;
                            case 3:
                                mask = 79;
                                break;
                            case 4:
                                mask = 103;
                                break;
                            case 5:
                                mask = 125;
                                break;
                            default:
                                mask = 23;
                                break;
                        }
                        target[position] = (char) (ch ^ (key ^ mask));
                        index++;
                        // The seed is a nonzero constant, so the inner loop handles exactly one
                        // character per pass of the outer loop.
                        if (seed != 0) {
                            break;
                        }
                        key = seed;
                        target = buffer;
                        position = seed;
                    }
                    state = 1;
                    continue;
                }
                if (limit <= index) {
                    decoded = new String(buffer).intern();
                    long xorKey = 5111521391248946319L;
                    long[] values = new long[2];
                    int slot = 0;
                    String packed = "";
                    int packedLength = "".length();
                    int offset = 0;
                    // Reads `packed` eight characters at a time, joins each group big-endian into
                    // a long and XORs it with xorKey; `values` has two slots, so at most sixteen
                    // characters fit.
                    while (offset < packedLength) {
                        int start = offset;
                        offset += 8;
                        byte[] bytes = packed.substring(start, offset).getBytes("ISO-8859-1");
                        values[slot++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                                | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                                | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ xorKey;
                    }
                    keys = values;
                    cache = new Integer[2];
                    // Runs only after `keys` and `cache` are assigned, because decodeInt reads
                    // both.
                    canNotCompare = decodeInt(20746, 4560850172726025574L);
                    break;
                }
                state = 0;
            }
        } catch (Throwable t) {
            throw bar(t);
        }
    }

    public VoxelLineIterator(BlockPos p1, BlockPos p2, int maxX, int maxY) {
        Flags.get();
        this.axis = 0;
        // Compared on the original endpoints, before canonicalize negates them.
        boolean swapX = p1.getX(new Object[0]) > p2.getX(new Object[0]);
        boolean swapY = p1.getY(new Object[0]) > p2.getY(new Object[0]);
        boolean swapZ = p1.getZ(new Object[0]) > p2.getZ(new Object[0]);
        Object[] firstArgs = new Object[4];
        firstArgs[3] = swapZ;
        firstArgs[2] = swapY;
        firstArgs[1] = swapX;
        firstArgs[0] = p1;
        p1 = canonicalize(firstArgs);
        Object[] secondArgs = new Object[4];
        secondArgs[3] = swapZ;
        secondArgs[2] = swapY;
        secondArgs[1] = swapX;
        secondArgs[0] = p2;
        p2 = canonicalize(secondArgs);
        this.signX = this.signY = this.signZ = -1;

        // Normalizing and taking the absolute dot product with each unit axis gives the size of
        // the direction's x, y and z components.
        Vec3 dir = new Vec3(p2.getX(new Object[0]) - p1.getX(new Object[0]),
                p2.getY(new Object[0]) - p1.getY(new Object[0]),
                p2.getZ(new Object[0]) - p1.getZ(new Object[0])).normalize(new Object[0]);
        double dx = Math.abs(dir.dot(new Object[]{new Vec3(1.0, 0.0, 0.0)}));
        double dy = Math.abs(dir.dot(new Object[]{new Vec3(0.0, 1.0, 0.0)}));
        double dz = Math.abs(dir.dot(new Object[]{new Vec3(0.0, 0.0, 1.0)}));

        // walk along the dominant axis of the line
        if (dz >= dy && dz >= dx) {
            // On a tie z wins, then y is preferred over x.
            this.axis = decodeInt(21741, 8309493117742848128L);
            // The box lists the dominant coordinate first, running from p1's to p2's; the other
            // two span p1's value minus maxX or maxY up to plus that amount plus one.
            BlockPos min = new BlockPos(p1.getZ(new Object[0]), p1.getY(new Object[0]) - maxX, p1.getX(new Object[0]) - maxY);
            BlockPos max = new BlockPos(p2.getZ(new Object[0]), p1.getY(new Object[0]) + maxX + 1, p1.getX(new Object[0]) + maxY + 1);
            int sizeZ = p2.getZ(new Object[0]) - p1.getZ(new Object[0]);
            // The `1.0 *` makes these floating-point divisions, giving the change in each other
            // coordinate per unit step along z.
            double dydz = (p2.getY(new Object[0]) - p1.getY(new Object[0])) / (1.0 * sizeZ);
            double dxdz = (p2.getX(new Object[0]) - p1.getX(new Object[0])) / (1.0 * sizeZ);
            walker = new LineTraversal(min, max, dydz, dxdz);
            return;
        }
        // Example from main: negated endpoints (-10,-20,-30) and (-30,-40,-20) differ by
        // (-20,-20,10), so |dx| equals |dy|, both exceed |dz|, and this branch is taken.
        if (dy >= dx && dy >= dz) {
            this.axis = 1;
            BlockPos min = new BlockPos(p1.getY(new Object[0]), p1.getX(new Object[0]) - maxX, p1.getZ(new Object[0]) - maxY);
            BlockPos max = new BlockPos(p2.getY(new Object[0]), p1.getX(new Object[0]) + maxX + 1, p1.getZ(new Object[0]) + maxY + 1);
            // In that example sizeY is -20, so dxdy is -20/-20 = 1.0 and dzdy is 10/-20 = -0.5.
            int sizeY = p2.getY(new Object[0]) - p1.getY(new Object[0]);
            double dxdy = (p2.getX(new Object[0]) - p1.getX(new Object[0])) / (1.0 * sizeY);
            double dzdy = (p2.getZ(new Object[0]) - p1.getZ(new Object[0])) / (1.0 * sizeY);
            walker = new LineTraversal(min, max, dxdy, dzdy);
            return;
        }
        // The fallback x branch keeps the coordinates in their natural order.
        this.axis = 0;
        BlockPos min = new BlockPos(p1.getX(new Object[0]), p1.getY(new Object[0]) - maxX, p1.getZ(new Object[0]) - maxY);
        BlockPos max = new BlockPos(p2.getX(new Object[0]), p1.getY(new Object[0]) + maxX + 1, p1.getZ(new Object[0]) + maxY + 1);
        int sizeX = p2.getX(new Object[0]) - p1.getX(new Object[0]);
        double dydx = (p2.getY(new Object[0]) - p1.getY(new Object[0])) / (1.0 * sizeX);
        double dzdx = (p2.getZ(new Object[0]) - p1.getZ(new Object[0])) / (1.0 * sizeX);
        walker = new LineTraversal(min, max, dydx, dzdx);
    }

    // negates all three coordinates; the flip flags are read but not used
    private BlockPos canonicalize(Object[] args) {
        // Expects the position at index 0 and three Booleans after it; wrong types fail the casts
        // and nulls fail unboxing.
        BlockPos pos = (BlockPos) args[0];
        ((Boolean) args[1]).booleanValue();
        ((Boolean) args[2]).booleanValue();
        ((Boolean) args[3]).booleanValue();
        // Each step builds a new BlockPos, so the argument itself is not modified.
        BlockPos p = new BlockPos(-pos.getX(new Object[0]), pos.getY(new Object[0]), pos.getZ(new Object[0]));
        p = new BlockPos(p.getX(new Object[0]), -p.getY(new Object[0]), p.getZ(new Object[0]));
        return new BlockPos(p.getX(new Object[0]), p.getY(new Object[0]), -p.getZ(new Object[0]));
    }

    @Override
    public boolean hasNext() {
        return walker.hasNext();
    }

    /**
     * The args array is ignored.
     */
    public BlockPos nextVoxel(Object[] args) {
        BlockPos p = walker.next(new Object[0]);
        switch (axis) {
            case 0:
                pos.setPosition(new Object[]{p.getX(new Object[0]) * signX, p.getY(new Object[0]) * signY, p.getZ(new Object[0]) * signZ});
                return pos;
            case 1:
                // Axis 1 traversals list y first, so the first two coordinates are swapped back.
                pos.setPosition(new Object[]{p.getY(new Object[0]) * signX, p.getX(new Object[0]) * signY, p.getZ(new Object[0]) * signZ});
                return pos;
            case 2:
                // Axis 2 traversals list z first with x last, so those two are swapped back.
                pos.setPosition(new Object[]{p.getZ(new Object[0]) * signX, p.getY(new Object[0]) * signY, p.getX(new Object[0]) * signZ});
                return pos;
            default:
                pos.setPosition(new Object[]{p.getX(new Object[0]) * signX, p.getY(new Object[0]) * signY, p.getZ(new Object[0]) * signZ});
                return pos;
        }
    }

    @Override
    public void remove() {
        // Removal is unsupported; the call always throws.
        throw new RuntimeException("Not supported");
    }

    /**
     * Example run that prints only the first voxel of the line between the two sample points.
     */
    public static void main(String[] args) {

        BlockPos p1 = new BlockPos(10, 20, 30);
        Flags.get();
        BlockPos p2 = new BlockPos(30, 40, 20);

        VoxelLineIterator iter = new VoxelLineIterator(p1, p2, 1, 1);
        if (iter.hasNext()) {
            BlockPos p = iter.nextVoxel(new Object[0]);
            System.out.println("" + p);
        }
    }

    @Override
    public Object next() {
        // Returns the shared `pos`, with the same overwrite behaviour as nextVoxel.
        return this.nextVoxel(new Object[0]);
    }

    /**
     * Returns its argument; the static initializer passes a Throwable, so Java picks the generic
     * overload below instead.
     */
    private static RuntimeException bar(RuntimeException e) {
        return e;
    }

    /**
     * Builds an array index from `id`, the low 15 bits of `key` and a constant, then caches the
     * decoded value so each slot is computed once; an index outside the two-slot arrays throws
     * ArrayIndexOutOfBoundsException.
     */
    private static int decodeInt(int id, long key) {
        int index = id ^ (int) (key & 0x7fffL) ^ 0x4c6d;
        if (cache[index] == null) {
            cache[index] = (int) (keys[index] ^ key);
        }
        return cache[index];
    }

    /**
     * The cast to the type parameter is erased, so any Throwable, including a checked one, is
     * thrown without being declared; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException bar(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
