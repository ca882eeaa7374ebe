// Stand-in for the game's texture base that a layered image is drawn into (not rebuilt here).
package unnamed;

import java.io.IOException;

public abstract class ImageTask {
    private int glTextureId = -1;

    public void prepare(Object[] args) {
    }

    public int computeMask(Object[] args) {
        return this.glTextureId;
    }

    public abstract void drawOverlay(Object[] args) throws IOException;
}
