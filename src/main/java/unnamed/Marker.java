package unnamed;

/**
 * A static flag, read by EnumListOption.
 */
class Marker {
    private static boolean set;

    static boolean isSet() {
        return set;
    }
}
