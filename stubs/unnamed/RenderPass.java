// Stand-in for the game's vertex buffer object (not rebuilt here): binding and drawing it touch no GL.
package unnamed;

public class RenderPass {
    public void end(Object[] args) {
    }

    public void draw(Object[] args) {
    }
}
