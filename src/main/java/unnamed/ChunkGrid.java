/*
 * Keeps a fixed ring of chunk sections around a moving centre and maps world block coordinates
 * onto it. The constructor sets the grid dimensions in initSize before createChunks fills a flat
 * array, so that order must hold. Every method uses the index (a * sizeZ + vertical) * sizeX + b,
 * where sizeZ counts vertical layers and sizeX and sizeY count the two horizontal axes. moveTo
 * reassigns each slot's block position as the centre moves, while setBlock and getChunkAt reach
 * slots by wrapping chunk coordinates modulo the grid dimensions.
 */
package unnamed;

public class ChunkGrid
{
    protected final RenderProvider provider;
    protected final World world;
    /**
     * Vertical layer count, taken from baseSize rather than from the radius; sizeX and sizeY are
     * the horizontal counts.
     */
    protected int sizeZ;
    protected int sizeX;
    protected int sizeY;
    /**
     * Flat grid of sections, one per cell, filled by createChunks; its length is sizeX * sizeZ *
     * sizeY.
     */
    public DebugFlags[] chunks;

    private static final String decodedText;
    /**
     * Fixed value set once in the static block; initSize narrows it to an int for the vertical
     * layer count.
     */
    private static final long baseSize;

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int key = 74;
        // a one-character text is decoded before its length is checked
        boolean skipCheck = length == 1;
        int loopIndex = 0;
        do {
            if (!skipCheck && length <= loopIndex) break;
            skipCheck = false;

            int singleCharKey;
            switch (loopIndex % 7) {
                case 0:  singleCharKey = 79; break;
                case 1:  singleCharKey = 10; break;
                case 2:  singleCharKey = 58; break;
                case 3:  singleCharKey = 113; break;
                case 4:  singleCharKey = 88; break;
                case 5:  singleCharKey = 40; break;
                default: singleCharKey = 100; break;
            }
            // Each character is XORed with the fixed key combined with one of seven values chosen
            // by position, so the pattern repeats every seven characters.
            chars[loopIndex] = (char)(chars[loopIndex] ^ (key ^ singleCharKey));
            loopIndex++;

        } while (true);

        // The result is interned, so equal texts share one instance.
        decodedText = new String(chars).intern();
        baseSize = (0x29f04a4dc88e4aa3L ^ 0x1f0d18f1c88e4ab3L);
    }

    public ChunkGrid(final World world, final int size, final RenderProvider provider, final ChunkFactory factory)
    {
        this.provider = provider;
        this.world = world;
        // Sizes must be set first, because createChunks allocates the array from them.
        this.initSize(new Object[] { size });
        this.createChunks(new Object[] { factory });
    }

    protected void createChunks(final Object[] args)
    {
        final ChunkFactory factory = (ChunkFactory)args[0];
        int[] previousStateCache = VertexBuilder.getFlags();
        this.chunks = new DebugFlags[this.sizeX * this.sizeZ * this.sizeY];
        int workingVar = 0;
        for (int x = 0; x < this.sizeX; ++x) {
            for (int z = 0; z < this.sizeZ; ++z) {
                for (int y = 0; y < this.sizeY; ++y) {
                    // The second loop variable becomes the vertical block coordinate and the third
                    // the horizontal Z, each scaled by 16; the counter gives each section a
                    // sequential number starting at 0.
                    this.chunks[(y * this.sizeZ + z) * this.sizeX + x] = factory.create(new Object[] { this.world, this.provider, new BlockPos(x * 16, z * 16, y * 16), workingVar++ });
                }
            }
        }
    }

    
    public void tickChunks(final Object[] args) {
        final DebugFlags[] values = this.chunks;
        int debugLevel = values.length;
        int[] someOtherCache = VertexBuilder.getFlags();
        int i = 0;
        while (i < debugLevel) {
            final DebugFlags debugFlags = values[i];
            // Sections are ticked in array order, not in grid order.
            debugFlags.tick(new Object[0]);
            ++i;
        }
    }
    
    protected void initSize(final Object[] args) {
        final int n = (int)args[0];
        // A radius n gives 2n + 1 slots per horizontal axis, so radius 2 gives 5, with the centre
        // slot having n slots on each side.
        this.sizeX = n * 2 + 1;
        this.sizeZ = (int)baseSize;
        this.sizeY = this.sizeX;
    }
    
    public void moveTo(final Object[] args) {
        final double x = (double)args[0];
        final double z = (double)args[1];
        // Subtracting 8, half a section, centres the grid on the middle of the section that holds
        // the given point.
        final int originX = MathHelper.floor(new Object[] { x }) - 8;
        final int originZ = MathHelper.floor(new Object[] { z }) - 8;
        final int[] flags = VertexBuilder.getFlags();
        final int span = this.sizeX * 16;
        for (int i = 0; i < this.sizeX; ++i) {
            final int posX = this.alignCoord(new Object[] { originX, span, i });
            for (int j = 0; j < this.sizeY; ++j) {
                final int posZ = this.alignCoord(new Object[] { originZ, span, j });
                for (int k = 0; k < this.sizeZ; ++k) {
                    // Vertical positions never wrap: layer k always sits at k * 16.
                    final int posY = k * 16;
                    final DebugFlags debugFlags = this.chunks[(j * this.sizeZ + k) * this.sizeX + i];
                    final BlockPos position = debugFlags.getPosition(new Object[0]);
                    // Only slots whose target position differs get setPosition, so sections that
                    // stay in place keep their state.
                    if (position.getX(new Object[0]) != posX || position.getY(new Object[0]) != posY || position.getZ(new Object[0]) != posZ) {
                        final BlockPos blockPos = new BlockPos(posX, posY, posZ);
                        if (blockPos.equals(debugFlags.getPosition(new Object[0]))) {
                            continue;
                        }
                        debugFlags.setPosition(new Object[] { blockPos });
                    }
                }
            }
        }
    }
    
    // Places the slot at the given index so that it wraps around the origin within the grid span.
    private int alignCoord(final Object[] array) {
        final int origin = (int)array[0];
        final int span = (int)array[1];
        final int index = (int)array[2];
        // With span 80 (sizeX 5), origin 0 and index 4, offset is 64 + 40 = 104 and 104 / 80 = 1,
        // so the result is 64 - 80 = -16, wrapping the slot behind the origin.
        int offset = index * 16 - origin + span / 2;
        // Java division truncates toward zero; subtracting span - 1 from a negative offset makes
        // it round down instead. For origin 200 and index 0, offset -160 becomes -239, -239 / 80 =
        // -2, and the result is 0 + 160 = 160.
        if (offset < 0) {
            offset -= span - 1;
        }
        return index * 16 - offset / span * span;
    }
    
    public void setBlock(final Object[] args) {
        // Arguments form an inclusive block box, minimum x, y, z then maximum x, y, z; floorDiv
        // turns each into a chunk coordinate, rounding negatives down.
        final int minX = MathHelper.floorDiv(new Object[] { (int)args[0], 16 });
        final int minY = MathHelper.floorDiv(new Object[] { (int)args[1], 16 });
        final int minZ = MathHelper.floorDiv(new Object[] { (int)args[2], 16 });
        final int maxX = MathHelper.floorDiv(new Object[] { (int)args[3], 16 });
        final int[] flags = VertexBuilder.getFlags();
        final int maxY = MathHelper.floorDiv(new Object[] { (int)args[4], 16 });
        final int[] flagsCopy = flags;
        final int maxZ = MathHelper.floorDiv(new Object[] { (int)args[5], 16 });
        for (int i = minX; i <= maxX; ++i) {
            // Adding sizeX before the second modulo keeps negatives in range, so chunk -1 with
            // sizeX 5 maps to slot 4.
            final int gridX = (i % this.sizeX + this.sizeX) % this.sizeX;
            for (int j = minY; j <= maxY; ++j) {
                int gridY = j % this.sizeZ;
                if (gridY < 0) {
                    gridY += this.sizeZ;
                }
                for (int k = minZ; k <= maxZ; ++k) {
                    int gridZ = k % this.sizeY;
                    if (gridZ < 0) {
                        gridZ += this.sizeY;
                    }
                    // Every section overlapping the box is flagged dirty; a box wider than the
                    // grid wraps onto the same slots again.
                    this.chunks[(gridZ * this.sizeZ + gridY) * this.sizeX + gridX].setDirty(new Object[] { true });
                }
            }
        }
    }
    
    public DebugFlags getChunkAt(final Object[] args) {
        final BlockPos blockPos = (BlockPos)args[0];
        // Shifting right by 4 divides by 16 rounding toward negative infinity, so block -1 lies in
        // chunk -1.
        final int chunkX = blockPos.getX(new Object[0]) >> 4;
        final int chunkY = blockPos.getY(new Object[0]) >> 4;
        final int chunkZ = blockPos.getZ(new Object[0]) >> 4;
        // Horizontal coordinates wrap, but a vertical layer at or above sizeZ returns null.
        if (chunkY < this.sizeZ) {
            return this.chunks[((((chunkZ % this.sizeY + this.sizeY) % this.sizeY) * this.sizeZ + chunkY) * this.sizeX + (chunkX % this.sizeX + this.sizeX) % this.sizeX)];
        }
        return null;
    }
}
