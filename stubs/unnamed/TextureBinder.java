// Stand-in for the game's framebuffer (not rebuilt here): its depth buffer id and bind call; no GL is touched.
package unnamed;

public class TextureBinder {
    public int depthBuffer = -1;

    public TextureBinder() {
    }

    public TextureBinder(Object assets, Object loader, boolean useDepth) {
    }

    public void bind(Object[] args) {
    }

    public void setFilter(Object[] args) {
    }

    public void unbind(Object[] args) {
    }

    public void setBlur(Object[] args) {
    }

    public void setSize(Object[] args) {
    }
}
