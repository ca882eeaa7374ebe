// Stand-in for the game's pig model (not rebuilt here): copying another model's pose and drawing do nothing.
package unnamed;

public class RenderModel {
    public RenderModel(float scale) {
    }

    public void copyFrom(Object[] args) {
    }

    public void applyBounds(Object[] args) {
    }
}
