/*
 * Adapts an Object[]-style editor to SettingComponent. Each default method packs its typed
 * arguments, in the same order, into an array and calls the matching Object[] method. Implementers
 * therefore write only render, onClick, onMouseUp and getHeight(Object[]).
 */
package unnamed;

/**
 * A setting editor written with Object[] methods; it serves as a SettingComponent through them.
 */
public interface Component2 extends SettingComponent {
    void render(Object[] args);

    void onClick(Object[] args);

    void onMouseUp(Object[] args);

    int getHeight(Object[] args);

    @Override
    default void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.render(new Object[]{mouseX, mouseY, partialTicks});
    }

    @Override
    default void mouseClicked(int mouseX, int mouseY, int button) {
        this.onClick(new Object[]{mouseX, mouseY, button});
    }

    @Override
    default void mouseReleased(int mouseX, int mouseY, int state) {
        this.onMouseUp(new Object[]{mouseX, mouseY, state});
    }

    @Override
    default int getHeight() {
        return this.getHeight(new Object[0]);
    }
}
