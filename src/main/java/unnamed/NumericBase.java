package unnamed;

/**
 * A setting that holds one value, starting at its default.
 */
public abstract class NumericBase extends Setting {
    private Object value;

    protected NumericBase(String name, Object defaultValue) {
        super(name);
        this.value = defaultValue;
    }

    public Object getValue(Object[] args) {
        return this.value;
    }

    public Object getValue() {
        return this.value;
    }

    public void setValue(Object[] args) {
        this.value = args[0];
    }

    /**
     * The value that the given text stands for.
     */
    public abstract Object parseText(Object[] args);
}
