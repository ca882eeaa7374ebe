// Stand-in for the game's block model renderer (not rebuilt here), named by its callers as the block renderer dispatcher's action: keeps the block states it is asked to render in the frame and where (the frame empties it as it begins); nothing is drawn.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Action {
    public final List<BlockState> rendered = new ArrayList<>();
    // Where each was placed: its position offset by the buffer's translation.
    public final List<List<Double>> places = new ArrayList<>();

    // Arguments: world, model, state, pos, buffer, check sides.
    public boolean execute(Object[] args) {
        this.rendered.add((BlockState) args[2]);
        final BlockPos pos = (BlockPos) args[3];
        final double[] offset = ((VertexBuilder) args[4]).translation;
        this.places.add(java.util.Arrays.asList(pos.getX(new Object[0]) + offset[0], pos.getY(new Object[0]) + offset[1], pos.getZ(new Object[0]) + offset[2]));
        return false;
    }
}
