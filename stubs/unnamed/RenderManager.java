// Stand-in for the game's entity render manager (not rebuilt here): no GL context, so nothing is rendered.
package unnamed;

public class RenderManager {
    public void setPlayerViewY(Object[] args) {
    }

    public void setRenderShadow(Object[] args) {
    }

    public void renderEntity(Object[] args) {
    }
}
