/*
 * Stores an immutable key, namespace and type together with a display name that starts equal to
 * the key and can be changed later. A static state value shared by all instances is set to 48 at
 * class load if it is still 0, and getDefaultValue always returns 48.
 */
package unnamed;

/**
 * Holds a key, a namespace and a type, with a changeable display name.
 */
public final class VersionedKey {
    private static int state;

    private final String key;
    private final ComponentType type;
    private final String namespace;
    private String displayName;

    static {
        if (VersionedKey.getState() == 0) {
            // Runs once at class load, when state has its default of 0, so setState calls made
            // later are not overwritten.
            VersionedKey.setState(48);
        }
    }

    public VersionedKey(String key, String name, ComponentType type) {
        this.key = key;
        this.type = type;
        this.namespace = name;
        // Display name starts as the key until setDisplayName replaces it.
        this.displayName = key;
    }

    public String getKey(Object[] args) {
        return this.key;
    }

    public ComponentType getType(Object[] args) {
        return this.type;
    }

    public String getNamespace(Object[] args) {
        return this.namespace;
    }

    public String getDisplayName(Object[] args) {
        return this.displayName;
    }

    public void setDisplayName(Object[] args) {
        // Takes the new name from args[0]; a non-String there throws ClassCastException.
        this.displayName = (String) args[0];
    }

    public static void setState(int state) {
        VersionedKey.state = state;
    }

    public static int getState() {
        return state;
    }

    public static int getDefaultValue() {
        VersionedKey.getState();
        return 48;
    }
}
