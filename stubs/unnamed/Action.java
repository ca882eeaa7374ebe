// Stand-in for the game's block model renderer (not rebuilt here), named by its callers as the block renderer dispatcher's action: keeps the block states it is asked to render in the frame, where, and the colour each block tints itself with there (the frame empties it as it begins); nothing is drawn.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Action {
    public final List<BlockState> rendered = new ArrayList<>();
    // Where each was placed: its position offset by the buffer's translation.
    public final List<List<Double>> places = new ArrayList<>();
    // The colour each was tinted with: no models are read here, so each block is asked, as the game asks a tinted quad's
    // block (an untinted block answers white).
    public final List<Integer> colours = new ArrayList<>();

    // Arguments: world, model, state, pos, buffer, check sides.
    public boolean execute(Object[] args) {
        this.rendered.add((BlockState) args[2]);
        final BlockPos pos = (BlockPos) args[3];
        final double[] offset = ((VertexBuilder) args[4]).translation;
        this.places.add(java.util.Arrays.asList(pos.getX(new Object[0]) + offset[0], pos.getY(new Object[0]) + offset[1], pos.getZ(new Object[0]) + offset[2]));
        this.colours.add(((BlockState) args[2]).getBlock(new Object[0]).colorMultiplier(new Object[]{args[0], pos, 0}));
        return false;
    }
}
