// Stand-in for a handler of the game's that a confirmation refreshes (not rebuilt here): counts the refreshes.
package unnamed;

public class ScreenHandler {
    public int refreshes;

    public void refresh(Object[] args) {
        this.refreshes++;
    }
}
