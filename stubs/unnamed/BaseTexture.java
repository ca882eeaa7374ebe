// Stand-in for the game's GL texture base (not rebuilt here): its texture id and the load call.
package unnamed;

import java.io.IOException;

public abstract class BaseTexture {
    protected int glTextureId = -1;

    public int getGlTextureId(Object[] args) {
        return this.glTextureId;
    }

    public abstract void write(Object[] args) throws IOException;
}
