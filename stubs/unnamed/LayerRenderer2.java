// Stand-in for the game's tile-entity special renderer base (not rebuilt here): its draw call, overridden by the tree's tile renderers; it draws nothing.
package unnamed;

public abstract class LayerRenderer2 {
    // Arguments: tile entity, x, y, z, partial ticks, destroy stage.
    public void render(Object[] args) {
    }
}
