// Stand-in for the game's item renderer as screens use it (not rebuilt here): no GL context, so nothing is drawn.
package unnamed;

public class ItemDrawer {
    public float depth;

    public void drawItem(Object[] args) {
    }

    public void drawText(Object[] args) {
    }
}
