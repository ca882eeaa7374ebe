// Stand-in for the game's block renderer dispatcher (not rebuilt here), named as the vertex buffer by its callers: keeps the block states it is asked to render and holds the block model shapes; nothing is drawn.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder {
    public final List<BlockState> rendered = new ArrayList<>();

    public void renderBlock(Object[] args) {
        this.rendered.add((BlockState) args[0]);
    }

    public final BlockModelShapes modelShapes = new BlockModelShapes();

    public BlockModelShapes getModelShapes(Object[] args) {
        return this.modelShapes;
    }

    public boolean shouldRender3D(Object[] args) {
        return false;
    }
}
