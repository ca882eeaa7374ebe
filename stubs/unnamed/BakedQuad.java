// Stand-in for the game's baked model quad (not rebuilt here): the vertex data, tint index, face and sprite it is made with.
package unnamed;

public class BakedQuad {
    protected final int[] vertexData;
    public final int tintIndex;
    protected final Direction face;
    public final BiomeState sprite;

    public BakedQuad(int[] vertexData, int tintIndex, Direction face) {
        this(vertexData, tintIndex, face, null);
    }

    public BakedQuad(int[] vertexData, int tintIndex, Direction face, BiomeState sprite) {
        this.vertexData = vertexData;
        this.tintIndex = tintIndex;
        this.face = face;
        this.sprite = sprite;
    }

    public int[] getVertexData(Object... args) {
        return this.vertexData;
    }

    public Direction getFace(Object... args) {
        return this.face;
    }

    public static String getToken() {
        return null;
    }
}
