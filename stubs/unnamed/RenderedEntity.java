// Stand-in for the game's pig (not rebuilt here): keeps whether it is saddled.
package unnamed;

public class RenderedEntity {
    public boolean saddled;

    public boolean isVisible(Object[] args) {
        return this.saddled;
    }
}
