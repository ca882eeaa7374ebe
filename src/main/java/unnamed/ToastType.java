package unnamed;

/**
 * The kind of a toast notification, which picks its colour and icon.
 */
public enum ToastType {
    INFO,
    NOTIFY,
    SUCCESS,
    WARNING;

    /**
     * Null until setFlags is called; the array is stored as handed in, not copied.
     */
    private static String[] flags;

    public static String[] names() {
        // A fresh array on each call, in declaration order: INFO, NOTIFY, SUCCESS, WARNING.
        final ToastType[] types = values();
        final String[] names = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            names[i] = types[i].name();
        }
        return names;
    }

    public static String[] getFlags() {
        return flags;
    }

    public static void setFlags(String[] value) {
        flags = value;
    }
}
