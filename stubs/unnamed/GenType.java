// Stand-in for the game's world-type enum (not rebuilt here): each type with its name.
package unnamed;

public enum GenType {
    DEFAULT, CONFIGURED, SIMPLE, ALTERNATE, CUSTOM;

    public String getName(Object... args) {
        return this.name().toLowerCase();
    }

    public static GenType byName(Object... args) {
        for (GenType type : values()) {
            if (type.getName().equalsIgnoreCase((String) args[0])) {
                return type;
            }
        }
        return null;
    }
}
