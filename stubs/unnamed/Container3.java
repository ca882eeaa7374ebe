// Stand-in for the game's container (not rebuilt here): its window id and the slots added to it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Container3 {
    public int windowId;
    public final List slots = new ArrayList();

    public Slot addSlot(Object[] args) {
        Slot slot = (Slot) args[0];
        slot.index = this.slots.size();
        this.slots.add(slot);
        return slot;
    }

    public boolean canDragTo(Object[] args) {
        return true;
    }

    public boolean canSelectSlot(Object[] args) {
        return true;
    }

    public void removed(Object[] args) {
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
