package unnamed;

/**
 * A named value of a module, listed by the module and edited in the click GUI.
 */
public abstract class Setting {
    private final String name;

    protected Setting(String name) {
        // Fixed at construction; getName ignores its args.
        this.name = name;
    }

    public String getName(Object[] args) {
        return this.name;
    }
}
