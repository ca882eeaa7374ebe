// Stand-in for the game's vertex buffer builder (not rebuilt here): keeps the mode and format it is begun with (and has the tree's VertexWriter read the format) and stores each vertex's position and texture coordinates at its format's offsets, then hands the vertex to the VertexWriter; it grows as vertices come; finishing empties it; nothing is drawn.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public class VertexBuilder {
    private ByteBuffer bytes = ByteBuffer.allocateDirect(1 << 16).order(ByteOrder.nativeOrder());
    public IntBuffer intBuffer = this.bytes.asIntBuffer();
    public FloatBuffer floatBuffer = this.bytes.asFloatBuffer();
    public int vertexCount;
    public int drawMode;
    private ColorValue format = new ColorValue();
    private final double[] pending = new double[5];
    public VertexWriter writer;

    public VertexBuilder() {
        VertexWriter.attach(new Object[]{this});
    }

    public void begin(Object... args) {
        this.drawMode = (Integer) args[0];
        if (args.length > 1 && args[1] instanceof ColorValue) {
            this.format = (ColorValue) args[1];
        }
        this.vertexCount = 0;
        VertexWriter.setupFormat(new Object[]{this});
    }

    public VertexBuilder pos(Object... args) {
        for (int i = 0; i < 3; i++) {
            this.pending[i] = ((Number) args[i]).doubleValue();
        }
        return this;
    }

    public VertexBuilder tex(Object... args) {
        this.pending[3] = ((Number) args[0]).doubleValue();
        this.pending[4] = ((Number) args[1]).doubleValue();
        return this;
    }

    /**
     * Colour is dropped here, while the game's builder writes it at the format's colour offset.
     */
    public VertexBuilder color(Object... args) {
        return this;
    }

    public void endVertex(Object... args) {
        final int base = this.getBufferOffset(new Object[0]);
        this.grow(base * 4 + this.format.getSize(new Object[0]));
        for (int i = 0; i < 3; i++) {
            this.floatBuffer.put(base + i, (float) this.pending[i]);
        }
        if (this.format.hasUv(new Object[0])) {
            this.floatBuffer.put(base + this.format.getUvOffset(new Object[0]) / 4, (float) this.pending[3]);
            this.floatBuffer.put(base + this.format.getUvOffset(new Object[0]) / 4 + 1, (float) this.pending[4]);
        }
        this.vertexCount++;
        VertexWriter.writeVertexData(new Object[]{this});
    }

    // The buffer doubles, keeping what it holds, until the bytes asked for fit.
    private void grow(int size) {
        if (size > this.bytes.capacity()) {
            final ByteBuffer grown = ByteBuffer.allocateDirect(Math.max(size, 2 * this.bytes.capacity())).order(ByteOrder.nativeOrder());
            grown.put(this.bytes.duplicate().clear()).clear();
            this.bytes = grown;
            this.intBuffer = grown.asIntBuffer();
            this.floatBuffer = grown.asFloatBuffer();
        }
    }

    // The offset the blocks rendered into it are placed by.
    public final double[] translation = new double[3];

    public void setTranslation(Object... args) {
        for (int i = 0; i < 3; i++) {
            this.translation[i] = ((Number) args[i]).doubleValue();
        }
    }

    public void start(Object... args) {
    }

    public VertexBuilder vertex(Object... args) {
        return this;
    }

    public VertexBuilder uv(Object... args) {
        return this;
    }

    public void finishVertex(Object... args) {
    }

    /**
     * The normal is dropped too, where the game's builder writes it.
     */
    public VertexBuilder normal(Object... args) {
        return this;
    }

    public ColorValue getFormat(Object[] args) {
        return this.format;
    }

    public int getBufferOffset(Object[] args) {
        return this.vertexCount * this.format.getSize(new Object[0]) / 4;
    }

    public ByteBuffer byteBuffer(Object[] args) {
        return this.bytes;
    }

    public static int[] getFlags() {
        return new int[0];
    }

    public static void prepare(Object... args) {
    }

    /**
     * The lightmap is dropped as well, unlike in the game's builder.
     */
    public VertexBuilder lightmap(Object... args) {
        return this;
    }

    public int size(Object[] args) {
        return this.vertexCount;
    }

    public int getMode(Object[] args) {
        return this.drawMode;
    }

    public boolean isIndexed(Object[] args) {
        return false;
    }

    public void flush(Object[] args) {
    }

    public void finish(Object[] args) {
        this.vertexCount = 0;
    }
}
