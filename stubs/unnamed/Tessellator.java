// Stand-in for the game's tessellator (not rebuilt here): hands out its vertex buffer and counts the vertices each draw sends; holds the tree's vertex uploader, which draws through GL directly, so draw() does not call it and sends nothing to GL.
package unnamed;

public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator();
    private final VertexBuilder buffer = new VertexBuilder();
    private final VertexArrayRenderer uploader = new VertexArrayRenderer();

    public static Tessellator getInstance(Object[] args) {
        return INSTANCE;
    }

    public VertexBuilder getBuffer(Object[] args) {
        return this.buffer;
    }

    // The vertices its draws have sent.
    public int drawn;

    public void draw(Object[] args) {
        this.drawn += this.buffer.vertexCount;
    }
}
