// Stand-in for the game's ender dragon eyes layer (not rebuilt here): kept by the renderer it is made for; draws nothing.
package unnamed;

public class BossLayer implements Updatable {
    public final BaseRenderer2 renderer;

    public BossLayer(BaseRenderer2 renderer) {
        this.renderer = renderer;
    }

    public void update(Object... args) {
    }

    public boolean isActive(Object... args) {
        return false;
    }
}
