// Stand-in for the game's chat line (not rebuilt here): the tick it came at, its component and its id.
package unnamed;

public class ChatLine {
    private final int updatedCounter;
    private final Slot2 component;
    private final int id;

    public ChatLine(int updatedCounter, Slot2 component, int id) {
        this.updatedCounter = updatedCounter;
        this.component = component;
        this.id = id;
    }

    public Slot2 getComponent(Object[] args) {
        return this.component;
    }

    public int getUpdatedCounter(Object[] args) {
        return this.updatedCounter;
    }

    public int getId(Object[] args) {
        return this.id;
    }
}
