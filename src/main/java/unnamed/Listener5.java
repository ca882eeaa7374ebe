package unnamed;

/**
 * A part of a screen that draws and takes mouse input: mouseX, mouseY and partialTicks, or mouseX,
 * mouseY and the button.
 */
public interface Listener5 {
    /**
     * Forwards to render, whose default draws nothing, so an implementer may override either one.
     */
    default void drawScreen(Object[] args) {
        this.render(args);
    }

    default void render(Object[] args) {
    }

    void mouseClicked(Object[] args);

    void mouseReleased(Object[] args);
}
