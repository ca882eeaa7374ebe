// Stand-in for the game's block-state property base (not rebuilt here): keeps its name and value class.
package unnamed;

public abstract class ValueArgumentType implements BlockType {
    private final String name;
    private final Class valueClass;

    protected ValueArgumentType(String name, Class valueClass) {
        this.name = name;
        this.valueClass = valueClass;
    }

    @Override
    public String getName(Object... args) {
        return this.name;
    }

    @Override
    public Class getValueClass(Object... args) {
        return this.valueClass;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
