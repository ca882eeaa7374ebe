// Stand-in for the game's tessellator under its obfuscated name (not rebuilt here): hands out the vertex buffer; drawing does nothing.
package unnamed;

public class _m {
    private static final _m INSTANCE = new _m();

    public static _m h(Object[] args) {
        return INSTANCE;
    }

    public VertexBuilder C(Object[] args) {
        return Tessellator.getInstance(new Object[0]).getBuffer(new Object[0]);
    }

    public void w(Object[] args) {
    }
}
