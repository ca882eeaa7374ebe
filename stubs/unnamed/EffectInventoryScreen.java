// Stand-in for the game's container screen that also lists the player's potion effects (not rebuilt here): the effects are not drawn.
package unnamed;

public abstract class EffectInventoryScreen extends ContainerScreen2 {
    protected static NamespacedId INVENTORY_BACKGROUND;

    public EffectInventoryScreen(Container3 menu) {
        super(menu);
    }

    protected void updateEffects(Object... args) {
    }
}
