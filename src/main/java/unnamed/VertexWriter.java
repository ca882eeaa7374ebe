/*
 * Adds extra per-vertex data to a VertexBuilder's buffer when its format is 56 bytes (14 ints) per
 * vertex. pushBlock and popBlock keep a per-builder stack of packed block data, and
 * writeVertexData or writeRawData copy the top entry into ints 12-13 as vertices are written. When
 * a quad in draw mode 7 is complete, writeQuad derives a face normal, a tangent with handedness
 * and the mean UV from its four vertices and writes them back into each one. Until setupFormat has
 * run, stride is 0 and the stride-checking writers return without writing. drawArrays then points
 * three vertex attributes at ints 8-13.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

// Extends 14-int (56-byte) vertices: ints 8-9 hold the quad's mean UV,
// ints 10-11 a packed tangent with handedness, ints 12-13 the block data
// taken from the top of the stack.
public class VertexWriter {
    /**
     * Vertex size in ints, set by setupFormat; the static writers do nothing unless it is 14.
     */
    int stride;
    /**
     * Offsets here are in ints within one vertex, and are 0 when the format lacks that attribute.
     */
    int normalOffset;
    int uvOffset;
    int sizeOffset;
    boolean hasNormals;
    boolean normalsActive;
    boolean hasUv;
    boolean hasColor;

    /**
     * Stack of packed block data; slot 0 is a base entry, so ten slots allow nine nested pushes.
     */
    long[] stack = new long[10];
    int stackTop = 0;
    /**
     * Longs read in the static block and a lazily filled cache of their int values; both have
     * three slots, which bounds the indices constant() may use.
     */
    private static final long[] encodedConstants;
    private static final Integer[] constantCache;

    static {
        // Packs each 8-byte group of the input into a long, XORed with key.
        try {
            long key = 5621250260649184458L;
            long[] values = new long[3];
            int count = 0;
            String encoded = "";
            int length = ""
                    .length();
            int offset = 0;
            while (true) {
                int start = offset;
                offset += 8;
                if (offset <= length) {
                byte[] bytes = encoded.substring(start, offset).getBytes("");
                // Big-endian: byte 0 becomes the most significant byte.
                values[count++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                        | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ key;
                }
                // Stops once the input is used up; at most three longs fit in values.
                if (offset >= length) {
                    encodedConstants = values;
                    constantCache = new Integer[3];
                    break;
                }
            }
        } catch (Throwable thrown) {
            // Any failure leaves the static block as an unchecked throw.
            throw rethrow(thrown);
        }
    }

    public VertexWriter() {
        // With nothing pushed, vertices receive block data 0 from this base slot.
        stack[stackTop] = 0;
    }

    // Attaches a fresh writer to the builder.
    public static void attach(Object[] args) {
        VertexBuilder builder = (VertexBuilder) args[0];
        // Replaces any previous writer, so its stack and format settings start over.
        builder.writer = new VertexWriter();
    }

    public void push(Object[] args) {
        long packedBlock = (long) args[0];
        // Increments before storing, so a push never overwrites the base slot.
        stackTop++;
        stack[stackTop] = packedBlock;
    }

    public void pop(Object[] args) {
        // Clears the slot before lowering the index; each pop must pair with an earlier push, or
        // stackTop drops below 0 and the next read of the top fails.
        stack[stackTop] = 0;
        stackTop--;
    }

    // Packs the block's id/meta hash, light value and meta into one long and pushes it.
    public static void pushBlock(Object[] args) {
        BlockState blockState = (BlockState) args[0];
        BlockPos pos = (BlockPos) args[1];
        IBlockAccess world = (IBlockAccess) args[2];
        VertexBuilder builder = (VertexBuilder) args[3];

        int now = Clock.now();
        Block4 block = blockState.getBlock(new Object[0]);

        if (blockState instanceof Block2) {
            Block2 dynamic = (Block2) blockState;
            // A Block2 state is prepared and refreshed before its block id and meta are read
            // below.
            dynamic.prepare(new Object[0]);
            dynamic.refresh(new Object[0]);
        }

        int blockId = Block4.blockId(new Object[]{block});
        int meta = block.getMetaOf(new Object[]{blockState});

        // The hash combines the block id with the meta value.
        int combined = Hash.mix(new Object[]{blockId, meta});
        // low holds the masked light value shifted left 16, plus the masked hash; high holds the
        // masked meta. All three use the same cached mask.
        int low = ((block.getLightValue(new Object[0]) & constant(20440, 1302751541020604972L)) << 16)
                + (combined & constant(20440, 1302751541020604972L));
        int high = meta & constant(20440, 1302751541020604972L);

        // high goes in the upper 32 bits of the long and low in the lower 32.
        builder.writer.push(new Object[]{((long) high << 32) + low});
    }

    // Pops the current block data.
    public static void popBlock(Object[] args) {
        VertexBuilder builder = (VertexBuilder) args[0];
        builder.writer.pop(new Object[0]);
    }

    // Pops the current block data and passes the flag through unchanged.
    public static boolean popAndReturn(Object[] args) {
        boolean solid = (boolean) args[0];
        VertexBuilder builder = (VertexBuilder) args[1];
        builder.writer.pop(new Object[0]);
        return solid;
    }

    // Reads stride and attribute offsets (in ints) from the builder's vertex format.
    public static void setupFormat(Object[] args) {
        VertexBuilder builder = (VertexBuilder) args[0];
        VertexWriter writer = builder.writer;
        ColorValue format = builder.getFormat(new Object[0]);
        // Converts the size in bytes to ints, e.g. 56 bytes gives stride 14.
        writer.stride = format.getSize(new Object[0]) / 4;
        writer.hasNormals = format.hasNormals(new Object[0]);
        // normalsActive starts as a copy of hasNormals.
        writer.normalsActive = writer.hasNormals;
        writer.hasUv = format.hasUv(new Object[]{0});
        writer.normalOffset = writer.hasNormals ? format.getNormalOffset(new Object[0]) / 4 : 0;
        // Offsets are converted from bytes to ints; an attribute the format lacks gets offset 0.
        writer.uvOffset = writer.hasUv ? format.getUvOffset(new Object[]{Integer.valueOf(0)}) / 4 : 0;
        writer.sizeOffset = constant(13152, 4336047768421811862L);
    }

    // Sets up the format while the builder holds no vertices yet.
    public static void setupIfEmpty(Object[] args) {
        VertexBuilder builder = (VertexBuilder) args[0];
        // Only an empty builder is set up; once vertices exist, the settings read earlier stay in
        // use.
        if (builder.vertexCount == 0) {
            setupFormat(new Object[]{builder});
        }
    }

    // For 14-int vertices: completes the previous quad, then stores the current
    // block data in ints 12-13 of the last vertex.
    public static void writeVertexData(Object[] args) {
        VertexBuilder builder = (VertexBuilder) args[0];
        VertexWriter writer = builder.writer;
        if (writer.stride != 14) {
            return;
        }

        int vc = builder.vertexCount;
        // After the fourth vertex of a quad in mode 7 the count is a multiple of 4; e.g. buffer
        // offset 56 gives quadBase 56 - 4*14 = 0, the quad's first int.
        if (builder.drawMode == 7 && vc % 4 == 0) {
            int quadBase = builder.getBufferOffset(new Object[0]) - 4 * writer.stride;
            writer.writeQuad(new Object[]{builder, quadBase});
        }

        // Reads the block data on top of the stack without popping it.
        long packed = writer.stack[writer.stackTop];
        int base = builder.getBufferOffset(new Object[0]);
        // base - 2 addresses ints 12-13 of the most recent vertex; e.g. base 56 writes ints 54 and
        // 55, the end of vertex 3.
        int extraOff = base - 14 + 12;
        builder.intBuffer.put(extraOff, (int) packed);
        // The arithmetic shift's low 32 bits are the high half of the packed value.
        builder.intBuffer.put(extraOff + 1, (int) (packed >> 32));
    }

    // Stores the current block data in ints 12-13 of a raw vertex array.
    public static void writeRawData(Object[] args) {
        VertexBuilder builder = (VertexBuilder) args[0];
        int[] rawData = (int[]) args[1];
        Clock.now();

        // On an empty builder the format is read first, so stride is valid for the check below.
        if (builder.vertexCount == 0) {
            setupFormat(new Object[]{builder});
        }
        VertexWriter writer = builder.writer;
        if (writer.stride != 14) {
            return;
        }

        long packed = writer.stack[writer.stackTop];
        // Writes ints 12-13 of the first vertex in rawData, provided it holds at least 14 ints; a
        // shorter array is left unchanged.
        int vertOff = 12;
        if (vertOff + 1 < rawData.length) {
            rawData[vertOff] = (int) packed;
            rawData[vertOff + 1] = (int) (packed >> 32);
            vertOff += 14;
        }
    }

    // Writes the tangent data once a quad is complete.
    public static void finishQuad(Object[] args) {
        VertexBuilder builder = (VertexBuilder) args[0];
        VertexWriter writer = builder.writer;
        if (writer.stride != 14) {
            return;
        }

        // Same quad-completion test as in writeVertexData, without writing block data.
        if (builder.drawMode == 7 && builder.vertexCount % 4 == 0) {
            int quadBase = builder.getBufferOffset(new Object[0]) - 4 * writer.stride;
            writer.writeQuad(new Object[]{builder, quadBase});
        }
    }

    // Computes normal, tangent and mean UV for the quad starting at the given offset.
    public void writeQuad(Object[] args) {
        VertexBuilder builder = (VertexBuilder) args[0];
        // basePos is the int index of the quad's first vertex; the float and int views share the
        // same indexing.
        int basePos = (int) args[1];
        FloatBuffer fb = builder.floatBuffer;
        IntBuffer ib = builder.intBuffer;
        builder.getBufferOffset(new Object[0]);

        // Read the four vertex positions (x,y,z) and UVs
        float v0x = fb.get(basePos + 0 * stride + 0), v0y = fb.get(basePos + 0 * stride + 1), v0z = fb.get(basePos + 0 * stride + 2);
        float uv0u = fb.get(basePos + 0 * stride + uvOffset), uv0v = fb.get(basePos + 0 * stride + uvOffset + 1);
        float v1x = fb.get(basePos + 1 * stride + 0), v1y = fb.get(basePos + 1 * stride + 1), v1z = fb.get(basePos + 1 * stride + 2);
        float uv1u = fb.get(basePos + 1 * stride + uvOffset), uv1v = fb.get(basePos + 1 * stride + uvOffset + 1);
        float v2x = fb.get(basePos + 2 * stride + 0), v2y = fb.get(basePos + 2 * stride + 1), v2z = fb.get(basePos + 2 * stride + 2);
        int now = Clock.now();
        float uv2u = fb.get(basePos + 2 * stride + uvOffset), uv2v = fb.get(basePos + 2 * stride + uvOffset + 1);
        float v3x = fb.get(basePos + 3 * stride + 0), v3y = fb.get(basePos + 3 * stride + 1), v3z = fb.get(basePos + 3 * stride + 2);
        float uv3u = fb.get(basePos + 3 * stride + uvOffset), uv3v = fb.get(basePos + 3 * stride + uvOffset + 1);

        // Compute face normal via the cross product of the two diagonals
        float e1x = v2x - v0x, e1y = v2y - v0y, e1z = v2z - v0z;
        float e2x = v3x - v1x, e2y = v3y - v1y, e2z = v3z - v1z;
        float cx = e1y * e2z - e1z * e2y;
        float cy = e1z * e2x - e1x * e2z;
        float cz = e1x * e2y - e1y * e2x;
        float len = cx * cx + cy * cy + cz * cz;
        // A degenerate quad keeps a zero normal instead of dividing by zero.
        len = len != 0.0 ? (float) (1.0 / Math.sqrt(len)) : 1.0f;
        float nx = cx * len, ny = cy * len, nz = cz * len;

        // Quad tangent and bitangent from the UV gradients of edges 0-1 and 0-2
        float dx01 = v1x - v0x, dy01 = v1y - v0y, dz01 = v1z - v0z;
        float du01 = uv1u - uv0u, dv01 = uv1v - uv0v;
        float dx02 = v2x - v0x, dy02 = v2y - v0y, dz02 = v2z - v0z;
        float du02 = uv2u - uv0u, dv02 = uv2v - uv0v;
        // Solves the 2x2 UV system for the tangent and bitangent; a zero determinant uses r = 1,
        // leaving the vectors unscaled.
        float det = du01 * dv02 - du02 * dv01;
        float r = det != 0.0f ? 1.0f / det : 1.0f;
        float tx = (dv02 * dx01 - dv01 * dx02) * r;
        float ty = (dv02 * dy01 - dv01 * dy02) * r;
        float tz = (dv02 * dz01 - dv01 * dz02) * r;
        float bx = (du01 * dx02 - du02 * dx01) * r;
        float by = (du01 * dy02 - du02 * dy01) * r;
        float bz = (du01 * dz02 - du02 * dz01) * r;

        float tl = tx * tx + ty * ty + tz * tz;
        tl = tl != 0.0 ? (float) (1.0 / Math.sqrt(tl)) : 1.0f;
        tx *= tl; ty *= tl; tz *= tl;

        // Handedness: sign of the bitangent against cross(N, T)
        float bl = bx * bx + by * by + bz * bz;
        bl = bl != 0.0 ? (float) (1.0 / Math.sqrt(bl)) : 1.0f;
        float bnx = bx * bl;
        float bny = by * bl;
        float bnz = bz * bl;
        // cross(N, T)
        float crossX = nz * ty - ny * tz;
        float crossY = nx * tz - nz * tx;
        float crossZ = ny * tx - nx * ty;
        float dot = bnx * crossX + bny * crossY + bnz * crossZ;
        // A zero dot product counts as +1.
        if (dot < 0.0f) dot = -1.0f;
        else dot = 1.0f;

        // Pack normal as three signed bytes: low byte = nx, mid = ny, high = nz
        int nxi = ((int) (nx * 127.0f) & 0xFF) | (((int) (ny * 127.0f) & 0xFF) << 8)
               | (((int) (nz * 127.0f) & 0xFF) << 16);

        // Write normal to all 4 vertices
        ib.put(basePos + 0 * stride + normalOffset, nxi);
        ib.put(basePos + 1 * stride + normalOffset, nxi);
        ib.put(basePos + 2 * stride + normalOffset, nxi);
        ib.put(basePos + 3 * stride + normalOffset, nxi);

        // Pack tangent xyz and handedness as shorts into ints 10-11
        int w_tex = ((int) (tx * 32767.0f) & constant(8974, 6807112881940158203L))
                 + (((int) (ty * 32767.0f) & constant(20440, 1302751541020604972L)) << 16); // tangent xy
        int z_etc = ((int) (tz * 32767.0f) & constant(20440, 1302751541020604972L))
                 + (((int) (dot * 32767.0f) & constant(20440, 1302751541020604972L)) << 16); // tangent z + handedness
        ib.put(basePos + 0 * stride + 10, w_tex);
        ib.put(basePos + 0 * stride + 10 + 1, z_etc);
        ib.put(basePos + 1 * stride + 10, w_tex);
        ib.put(basePos + 1 * stride + 10 + 1, z_etc);
        ib.put(basePos + 2 * stride + 10, w_tex);
        ib.put(basePos + 2 * stride + 10 + 1, z_etc);
        ib.put(basePos + 3 * stride + 10, w_tex);
        ib.put(basePos + 3 * stride + 10 + 1, z_etc);

        // Store the quad's mean UV in ints 8-9 of all 4 vertices
        float centerU = (uv0u + uv1u + uv2u + uv3u) / 4.0f;
        float centerV = (uv0v + uv1v + uv2v + uv3v) / 4.0f;
        fb.put(basePos + 0 * stride + 8, centerU);
        fb.put(basePos + 0 * stride + 8 + 1, centerV);
        fb.put(basePos + 1 * stride + 8, centerU);
        fb.put(basePos + 1 * stride + 8 + 1, centerV);
        fb.put(basePos + 2 * stride + 8, centerU);
        fb.put(basePos + 2 * stride + 8 + 1, centerV);
        fb.put(basePos + 3 * stride + 8, centerU);
        fb.put(basePos + 3 * stride + 8 + 1, centerV);

        // Unless Entity3 reports a pause, the clock is advanced to one past the value read during
        // this call.
        if (!Entity3.isPaused()) {
            now = now + 1;
            Clock.tick(now);
        }
    }

    // Sets up the format and writes tangent data for the first buffered quad.
    public static void writeQuads(Object[] args) {
        VertexBuilder builder = (VertexBuilder) args[0];
        Clock.now();
        ColorValue format = builder.getFormat(new Object[0]);
        // Runs only for formats with normals, mode 7 and whole quads.
        if (format.hasNormals(new Object[0]) && builder.drawMode == 7 && builder.vertexCount % 4 == 0) {
            VertexWriter writer = builder.writer;
            // setupFormat must run before writer.stride is read below.
            setupFormat(new Object[]{builder});
            int limit = builder.vertexCount * writer.stride;
            int i = 0;
            // Writes the quad at offset 0 when any vertices are buffered.
            if (i < limit) {
                writer.writeQuad(new Object[]{builder, i});
                i += writer.stride * 4;
            }
        }
    }

    // Draws the arrays; 56-byte vertices also bind the extra vertex attributes.
    public static void drawArrays(Object[] args) {
        int mode = (int) args[0];
        int first = (int) args[1];
        int count = (int) args[2];
        VertexBuilder builder = (VertexBuilder) args[3];
        Clock.now();
        ColorValue format = builder.getFormat(new Object[0]);
        // Size in bytes here, unlike writer.stride, which is in ints.
        int stride = format.getSize(new Object[0]);

        if (stride == 56) {
            ByteBuffer buf = builder.byteBuffer(new Object[0]);

            // With LWJGL, the buffer's position marks where each attribute starts. Byte 32 is int
            // 8: two floats (5126 is GL_FLOAT) holding the mean UV.
            buf.position(32);
            GL20.glVertexAttribPointer(Logger3.ATTR_UV, 2, 5126, false, stride, buf);
            buf.position(40);
            // Byte 40 is ints 10-11: four non-normalized shorts (5122 is GL_SHORT) holding tangent
            // xyz and handedness.
            GL20.glVertexAttribPointer(Logger3.ATTR_LIGHT, 4, 5122, false, stride, buf);
            buf.position(48);
            // Byte 48 is ints 12-13: three shorts from the packed block data.
            GL20.glVertexAttribPointer(Logger3.ATTR_NORMAL, 3, 5122, false, stride, buf);
            // Restores position 0 after the pointer setups moved it.
            buf.position(0);
            GL20.glEnableVertexAttribArray(Logger3.ATTR_UV);
            GL20.glEnableVertexAttribArray(Logger3.ATTR_LIGHT);
            GL20.glEnableVertexAttribArray(Logger3.ATTR_NORMAL);
            GL11.glDrawArrays(mode, first, count);
            // The extra arrays are disabled after the draw, so later draws with other formats do
            // not read them.
            GL20.glDisableVertexAttribArray(Logger3.ATTR_UV);
            GL20.glDisableVertexAttribArray(Logger3.ATTR_LIGHT);
            GL20.glDisableVertexAttribArray(Logger3.ATTR_NORMAL);
        } else {
            GL11.glDrawArrays(mode, first, count);
        }
    }

    // Decodes and caches an encoded int constant.
    private static int constant(int id, long key) {
        // The id and the low 15 bits of key pick the slot; the result must be 0-2, the size of
        // both arrays.
        int index = id ^ (int) (key & 0x7fffL) ^ 0x75f4;
        // Each slot is computed on first use and then served from the cache.
        if (constantCache[index] == null) {
            constantCache[index] = (int) (encodedConstants[index] ^ key);
        }
        return constantCache[index];
    }

    /**
     * The unchecked cast lets a checked Throwable escape without a throws clause; the return type
     * lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
