// Stand-in for the game's player elytra layer (not rebuilt here): the player renderer it is given; draws nothing.
package unnamed;

public class ElytraLayer implements Updatable {
    public final BaseRenderer2 renderer;

    public ElytraLayer(BaseRenderer2 renderer) {
        this.renderer = renderer;
    }

    @Override
    public void update(Object[] args) {
    }

    @Override
    public boolean isActive(Object[] args) {
        return false;
    }
}
