// Stand-in for the game's player position packet (not rebuilt here): the tree's 1.8 position packet, under the name Anti Void knows it by.
package unnamed;

public class SideChecker extends PositionState2.PositionOnlyState {
    public SideChecker(double x, double y, double z, boolean onGround) {
        super(x, y, z, onGround);
    }
}
