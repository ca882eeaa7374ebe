/*
 * Holds a mutable name and a class-wide initialized flag that class loading sets to true.
 */
package unnamed;

public class NamedValue {
    static {
        // checkReady always returns true, so loading the class sets initialized. The field's later
        // declaration has no initializer, so it does not reset the flag to false.
        if (checkReady())
            setInitialized(true);
    }
    
    private String name;
    private static boolean initialized;
    
    public NamedValue(String name) {
        this.name = name;
    }

    public void setName(Object[] args) {
        this.name = (String) args[0];
    }

    public String getName(Object[] args) {
        return this.name;
    }

    public static void setInitialized(boolean value) {
        NamedValue.initialized = value;
    }

    public static boolean isInitialized() {
        return NamedValue.initialized;
    }

    public static boolean checkReady() {
        isInitialized();
        return true;
    }
}
