// Stand-in for the game's vertex buffer builder (not rebuilt here): accepts the vertices; nothing is drawn.
package unnamed;

public class VertexBuilder {
    public void begin(Object... args) {
    }

    public VertexBuilder pos(Object... args) {
        return this;
    }

    public VertexBuilder tex(Object... args) {
        return this;
    }

    public VertexBuilder color(Object... args) {
        return this;
    }

    public void endVertex(Object... args) {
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
}
