// Stand-in for the game's custom player items (not rebuilt here): no items are configured, so nothing is drawn.
package unnamed;

public final class LayerItemRenderer {
    private LayerItemRenderer() {
    }

    public static void renderItems(Object[] args) {
    }
}
