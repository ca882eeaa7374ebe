// Stand-in for an entry of the game's slot list (not rebuilt here): its count and value.
package unnamed;

public class Slot3 {
    private final int count;
    private final int value;

    public Slot3(int count, int value) {
        this.count = count;
        this.value = value;
    }

    public boolean isEmpty(Object[] args) {
        return this.count == 0;
    }

    public int getCount(Object[] args) {
        return this.count;
    }

    public int getValue(Object[] args) {
        return this.value;
    }
}
