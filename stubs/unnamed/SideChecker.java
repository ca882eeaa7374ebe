// Stand-in for the game's player position packet (not rebuilt here): position and ground flag.
package unnamed;

public class SideChecker implements DataHandler {
    public final double x;
    public final double y;
    public final double z;
    public final boolean onGround;

    public SideChecker(double x, double y, double z, boolean onGround) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.onGround = onGround;
    }

    @Override
    public void readNbt(Object[] args) {
    }

    @Override
    public void writeNbt(Object[] args) {
    }

    @Override
    public void reset(Object[] args) {
    }
}
