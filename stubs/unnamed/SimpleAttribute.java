// Stand-in for the game's ranged attribute (not rebuilt here): keeps its name, parent and default; no clamping.
package unnamed;

public class SimpleAttribute implements AttributeBase {
    private final AttributeBase parent;
    private final String name;
    private final double defaultValue;
    private final boolean marked;

    public SimpleAttribute(AttributeBase parent, String name, double defaultValue, boolean marked) {
        this.parent = parent;
        this.name = name;
        this.defaultValue = defaultValue;
        this.marked = marked;
    }

    public String getName(Object[] args) {
        return this.name;
    }

    public AttributeBase getParent(Object[] args) {
        return this.parent;
    }

    public double getDefaultValue(Object[] args) {
        return this.defaultValue;
    }

    /**
     * Gives back args[0] unchanged, unlike the game's ranged attribute, which clamps the value to
     * its minimum and maximum.
     */
    public double clampValue(Object[] args) {
        return (Double) args[0];
    }

    public boolean isMarked(Object[] args) {
        return this.marked;
    }
}
