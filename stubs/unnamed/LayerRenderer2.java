// Stand-in for the game's tile-entity special renderer base (not rebuilt here): its draw call, overridden by the tree's tile renderers, the destroy-stage textures, texture binding, the world it draws in (the game's) and the dispatcher it is given (setup); it draws nothing.
package unnamed;

public abstract class LayerRenderer2 {
    /**
     * All null here; the game fills them with textures.
     */
    protected static final NamespacedId[] destroyStages = new NamespacedId[10];

    public static int getRenderPass() {
        return 0;
    }

    protected void bindTexture(Object[] args) {
    }

    protected World getWorld(Object[] args) {
        return GameClient.world;
    }

    public void setup(Object[] args) {
    }

    // Arguments: tile entity, x, y, z, partial ticks, destroy stage.
    public void render(Object[] args) {
    }

    public static int getStaticInt() {
        return 0;
    }
}
