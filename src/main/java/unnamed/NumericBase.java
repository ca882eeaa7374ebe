package unnamed;

/**
 * A setting that holds one value, starting at its default.
 */
public abstract class NumericBase extends Setting {
    private Object value;

    protected NumericBase(String name, Object defaultValue) {
        super(name);
        // Stored as given; setValue later accepts any object with no type check.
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
     * The value that the given text stands for. Each kind of setting overrides one of parseText,
     * parse, fromString and resolve; each of them hands on to the next, so any one reaches it.
     */
    public Object parseText(Object[] args) {
        return this.parse(args);
    }

    public Object parse(Object[] args) {
        return this.fromString(args);
    }

    public Object fromString(Object[] args) {
        return this.resolve(args);
    }

    public Object resolve(Object[] args) {
        // End of the chain: unless a subclass overrides one step, any text resolves to null. An
        // override that does not call super cuts off the steps after it.
        return null;
    }
}
