// Stand-in for the game's block renderer dispatcher (not rebuilt here), named as the vertex buffer by its callers: keeps the block states it is asked to render in the frame (the frame empties it as it begins) and holds the block model shapes and the block model renderer; nothing is drawn.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder {
    public final List<BlockState> rendered = new ArrayList<>();

    public void renderBlock(Object[] args) {
        this.rendered.add((BlockState) args[0]);
    }

    public final BlockModelShapes modelShapes = new BlockModelShapes();
    public final Action modelRenderer = new Action();

    /**
     * Always null in this stub, unlike the game's dispatcher, which returns a model for every
     * state.
     */
    public Command2 getModel(Object[] args) {
        return null;
    }

    public Action bufferBuilderAction(Object[] args) {
        return this.modelRenderer;
    }

    public BlockModelShapes getModelShapes(Object[] args) {
        return this.modelShapes;
    }

    public boolean shouldRender3D(Object[] args) {
        return false;
    }
}
