// Stand-in for the game's spectator menu entry interface (not rebuilt here).
package unnamed;

public interface MenuEntry {
    void sendProfileRequest(Object[] args);

    Component createLabel(Object[] args);

    void renderSkin(Object[] args);

    boolean isVisible(Object[] args);
}
