/*
 * Holds one textured face made of vertices and draws it through a vertex builder with a single
 * face normal. The texture constructor replaces the first four vertices with copies carrying UV
 * coordinates scaled into the 0 to 1 range. reverse reorders the vertex array, and render reads
 * the first three vertices to get the normal and then emits four vertices before drawing.
 */
package unnamed;

public class TexturedQuad {
    public Vertex[] vertices;
    public int vertexCount;
    private boolean mirrored;
    private static final String xorKey;

    static {
        // Decodes the string constant: each char is XORed with 58 and a key that cycles over 7 values.
        char[] charArray = "".toCharArray();
        int length = charArray.length;
        int index = 0;
        int key = 58;
        boolean decodeFirst = length == 1;
        // The flag alternates: one pass transforms the char at index and advances, the next checks
        // whether index has reached length, so the loop ends as soon as every char has been
        // processed.
        while (true) {
            if (decodeFirst) {
                char c = charArray[index];
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 84;
                        break;
                    case 1:
                        mask = 63;
                        break;
                    case 2:
                        mask = 32;
                        break;
                    case 3:
                        mask = 35;
                        break;
                    case 4:
                        mask = 119;
                        break;
                    case 5:
                        mask = 76;
                        break;
                    default:
                        mask = 112;
                        break;
                }
                charArray[index] = (char) (c ^ (key ^ mask));
                index++;
                decodeFirst = false;
                continue;
            }
            if (length <= index) {
                xorKey = new String(charArray).intern();
                break;
            }
            decodeFirst = true;
        }
    }

    public TexturedQuad(final Vertex[] vertexList) {
        this.vertices = vertexList;
        this.vertexCount = vertexList.length;
    }

    /**
     * Needs at least four vertices. array is the same array stored in vertices, so replacing its
     * entries updates this quad.
     */
    public TexturedQuad(final Vertex[] array, final int u1, final int v1, final int u2, final int v2, final float textureWidth, final float textureHeight) {
        this(array);
        // Both offsets are 0 for any nonzero texture size, so the corners land exactly on the
        // pixel bounds.
        float offsetU = 0.0f / textureWidth;
        float offsetV = 0.0f / textureHeight;
        // Corners go (u2,v1), (u1,v1), (u1,v2), (u2,v2); for example u1=0, u2=16 on a width of 64
        // gives u values from 0 to 0.25.
        array[0] = array[0].withTexturePosition(new Object[]{u2 / textureWidth - offsetU, v1 / textureHeight + offsetV});
        array[1] = array[1].withTexturePosition(new Object[]{u1 / textureWidth + offsetU, v1 / textureHeight + offsetV});
        array[2] = array[2].withTexturePosition(new Object[]{u1 / textureWidth + offsetU, v2 / textureHeight - offsetV});
        array[3] = array[3].withTexturePosition(new Object[]{u2 / textureWidth - offsetU, v2 / textureHeight - offsetV});
    }

    /**
     * Builds a new array in back-to-front order. render takes its normal from the first three
     * entries, so this changes which vertices it uses.
     */
    public void reverse(Object[] objects) {
        Vertex[] vertices = new Vertex[this.vertices.length];
        for (int i = 0; i < this.vertices.length; ++i) {
            vertices[i] = this.vertices[this.vertices.length - i - 1];
        }
        this.vertices = vertices;
    }

    public void render(Object[] args) {
        VertexBuilder VertexBuilder = (VertexBuilder) args[0];
        float scale = (Float) args[1];
        Vec3 resultVector3D = this.vertices[1].position.subtractReverse(new Object[]{this.vertices[0].position});
        Vec3 subtractReversed = this.vertices[1].position.subtractReverse(new Object[]{this.vertices[2].position});
        // The normal is the normalized cross product of two edges that meet at vertex 1.
        Vec3 normal = subtractReversed.crossProduct(new Object[]{resultVector3D}).normalize(new Object[0]);
        String label = SpawnTable.getLabel();
        float normalX = (float) normal.x;
        float normalY = (float) normal.y;
        float normalZ = (float) normal.z;
        // A mirrored face negates all three normal components so that lighting matches the flipped
        // side.
        if (this.mirrored) {
            float negatedX = -normalX;
            float negatedY = -normalY;
            normalX = negatedX;
            float negatedZ = -normalZ;
            normalY = negatedY;
            normalZ = negatedZ;
        }
        if (Config.isEnabled(new Object[0])) {
            VertexBuilder.begin(new Object[]{7, VertexFormats.POSITION_TEX_NORMAL});
        } else {
            VertexBuilder.begin(new Object[]{7, DefaultFormats.POSITION_TEX_NORMAL});
        }
        // Only the first four vertices are emitted, whatever vertexCount holds, and each position
        // is multiplied by scale.
        for (int i = 0; i < 4; ++i) {
            final Vertex vertex = this.vertices[i];
            VertexBuilder.pos(new Object[]{vertex.position.x * scale, vertex.position.y * scale, vertex.position.z * scale}).tex(new Object[]{(double) vertex.u, (double) vertex.v}).normal(new Object[]{normalX, normalY, normalZ}).endVertex(new Object[0]);
        }
        Tessellator.getInstance(new Object[0]).draw(new Object[0]);
    }
}
