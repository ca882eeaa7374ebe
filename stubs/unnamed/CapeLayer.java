// Stand-in for the game's player cape layer (not rebuilt here): the player renderer it is given; draws nothing.
package unnamed;

public class CapeLayer implements Updatable {
    public final BaseRenderer2 renderer;

    public CapeLayer(BaseRenderer2 renderer) {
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
