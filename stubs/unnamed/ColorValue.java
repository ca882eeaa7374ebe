// Stand-in for the game's vertex format (not rebuilt here): the size and attribute offsets (bytes) it is made with; -1 marks an absent attribute; its element list is not kept (empty).
package unnamed;

public class ColorValue {
    private final int size;
    private final int normalOffset;
    private final int uvOffset;

    public ColorValue() {
        this(12, -1, -1);
    }

    public ColorValue(int size, int normalOffset, int uvOffset) {
        this.size = size;
        this.normalOffset = normalOffset;
        this.uvOffset = uvOffset;
    }

    public int getSize(Object[] args) {
        return this.size;
    }

    public boolean hasNormals(Object[] args) {
        return this.normalOffset >= 0;
    }

    public boolean hasUv(Object[] args) {
        return this.uvOffset >= 0;
    }

    public int getNormalOffset(Object[] args) {
        return this.normalOffset;
    }

    public int getUvOffset(Object[] args) {
        return this.uvOffset;
    }

    public java.util.List getElements(Object[] args) {
        return java.util.Collections.emptyList();
    }

    /**
     * Always 0 here, whereas the game's format gives that element's byte offset.
     */
    public int getOffset(Object[] args) {
        return 0;
    }
}
