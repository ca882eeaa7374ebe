// Stand-in for the game's vertex format element (not rebuilt here): the index, component type, usage and count it is made with.
package unnamed;

public class VertexElement {
    private final int index;
    private final ComponentType componentType;
    private final AttributeType attributeType;
    private final int componentCount;

    public VertexElement(int index, ComponentType componentType, AttributeType attributeType, int componentCount) {
        this.index = index;
        this.componentType = componentType;
        this.attributeType = attributeType;
        this.componentCount = componentCount;
    }

    public AttributeType getAttributeType(Object[] args) {
        return this.attributeType;
    }

    public ComponentType getComponentType(Object[] args) {
        return this.componentType;
    }

    public int getByteOffset(Object[] args) {
        return this.index;
    }

    public int getComponentCount(Object[] args) {
        return this.componentCount;
    }

    public enum AttributeType {
        POSITION, NORMAL, COLOR, UV
    }

    /**
     * Only FLOAT is defined here, while the game's element component type also lists byte, short
     * and int types, signed and unsigned.
     */
    public enum ComponentType {
        FLOAT(5126);

        private final int glType;

        ComponentType(int glType) {
            this.glType = glType;
        }

        public int getGlType(Object[] args) {
            return this.glType;
        }
    }
}
