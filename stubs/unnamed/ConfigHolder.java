// Stand-in for a flow-guard holder of the game's obfuscator (not rebuilt here): its flags and tables are empty.
package unnamed;

public class ConfigHolder {
    public static final ConfigHolder instance = new ConfigHolder();

    public int flags() {
        return 0;
    }

    public int[] getColors() {
        return new int[0];
    }

    public static int[] getValues() {
        return new int[0];
    }

    public Item4 getProperties(Object... args) {
        return null;
    }

    public static final ConfigHolder defaults = instance;

    public int[] toArray() {
        return new int[0];
    }
}
