// Stand-in for the game's Nether fortress pieces (not rebuilt here): the start piece, a piece over the tree's Brush at its position, adding no children.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FortressPieces {
    public static class RoomPiece extends Brush {
        public List brushes = new ArrayList();

        public RoomPiece(Random random, int x, int z) {
            super(0);
            this.bounds = new StateTracker(x, 64, z, x, 64, z);
        }

        public void addChildren(Object[] args) {
        }

        @Override
        protected void writeExtra(Object[] args) {
        }

        @Override
        protected void readExtra(Object[] args) {
        }

        @Override
        public boolean isApplicable(Object[] args) {
            return false;
        }
    }
}
