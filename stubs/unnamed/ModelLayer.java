// Stand-in for the game's armour layer base (not rebuilt here): its renderer and the inner and outer armour models its initModels makes; for each armour piece the living entity wears, the piece's model is shown through the applyLevel hook; nothing is drawn.
package unnamed;

public abstract class ModelLayer implements Updatable {
    protected final BaseRenderer2 renderer;
    protected SpawnTable innerModel;
    protected SpawnTable outerModel;

    public ModelLayer(BaseRenderer2 renderer) {
        this.renderer = renderer;
        this.initModels(new Object[0]);
    }

    protected abstract void initModels(Object[] args);

    protected abstract void applyLevel(Object[] args);

    public static String getName() {
        return null;
    }

    public static void prepare() {
    }

    // Arguments: living entity, limb swing, amount, partial ticks, age, head yaw, head pitch, scale.
    @Override
    public void update(Object... args) {
        final Entity2 entity = (Entity2) args[0];
        for (int slot = 4; slot >= 1; slot--) {
            if (entity.getArmor(new Object[]{slot}) != null) {
                this.applyLevel(new Object[]{slot == 2 ? this.innerModel : this.outerModel, slot});
            }
        }
    }

    @Override
    public boolean isActive(Object... args) {
        return false;
    }
}
