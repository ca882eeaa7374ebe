// Stand-in for the game's framebuffer (not rebuilt here): its depth buffer id and bind call; no GL is touched.
package unnamed;

public class TextureBinder {
    public int depthBuffer = -1;

    public void bind(Object[] args) {
    }
}
