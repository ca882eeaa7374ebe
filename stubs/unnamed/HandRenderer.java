// Stand-in for the game's held-item renderer (not rebuilt here): draws nothing; keeps the stacks it was handed to draw in the frame (the frame empties it as it begins).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class HandRenderer {
    public final List<ItemStack> drawn = new ArrayList<>();

    public void renderArm(Object[] args) {
        this.drawn.add((ItemStack) args[1]);
    }
}
