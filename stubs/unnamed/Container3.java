// Stand-in for the game's container menu as some menus and screens name it (not rebuilt here): the same menu base, with its window id and the drag checks the screens call.
package unnamed;

public class Container3 extends AbstractContainerMenu {
    private static final int[] SYNC_IDS = new int[0];

    public int windowId;

    public static int[] getSyncIds() {
        return SYNC_IDS;
    }

    public boolean canDragTo(Object[] args) {
        return true;
    }

    public boolean canSelectSlot(Object[] args) {
        return true;
    }

    public static boolean canPlaceStack(Object[] args) {
        return true;
    }

    public static void distributeStack(Object[] args) {
    }

    public static int calcDragLimit(Object[] args) {
        return 0;
    }
}
