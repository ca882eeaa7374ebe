// Stand-in for the game's block model renderer (not rebuilt here), named by its callers as the block renderer dispatcher's action: keeps the block states it is asked to render in the frame (the frame empties it as it begins); nothing is drawn.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Action {
    public final List<BlockState> rendered = new ArrayList<>();

    // Arguments: world, model, state, pos, buffer, check sides.
    public boolean execute(Object[] args) {
        this.rendered.add((BlockState) args[2]);
        return false;
    }
}
