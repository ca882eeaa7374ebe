// Stand-in for the game's payload-type enum (not rebuilt here): keeps its id.
package unnamed;

public class PayloadType {
    private final int id;

    private PayloadType(int id) {
        this.id = id;
    }

    public static PayloadType fromId(Object[] args) {
        return new PayloadType((Integer) args[0]);
    }

    public int getId(Object[] args) {
        return this.id;
    }
}
