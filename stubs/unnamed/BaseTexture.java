// Stand-in for the game's GL texture base (not rebuilt here): its texture id, the load call and its blur switches (setBlur, restore), which touch no GL.
package unnamed;

import java.io.IOException;

public abstract class BaseTexture {
    protected int glTextureId = -1;

    /**
     * Stays -1 in this stub; the game makes a GL texture on the first call while the id is -1.
     */
    public int getGlTextureId(Object[] args) {
        return this.glTextureId;
    }

    public void setBlur(Object[] args) {
    }

    public void restore(Object[] args) {
    }

    public abstract void write(Object[] args) throws IOException;
}
