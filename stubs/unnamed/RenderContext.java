// Stand-in for the game's render context (not rebuilt here).
package unnamed;

public class RenderContext {

    // As the pig renderer the saddle layer is given: binding a texture draws nothing; its main model.
    public void bindTexture(Object[] args) {
    }

    public RenderModel getSprite(Object[] args) {
        return null;
    }
}
