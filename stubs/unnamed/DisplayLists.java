// Stand-in for the game's GL display-list allocator (not rebuilt here): hands out increasing list ids; no GL is touched.
package unnamed;

public final class DisplayLists {
    private static int next = 1;

    private DisplayLists() {
    }

    public static synchronized int generate(Object[] args) {
        final int id = next;
        next += (Integer) args[0];
        return id;
    }
}
