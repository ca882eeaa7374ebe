// Stand-in for the game's chat screen (not rebuilt here): the line being typed, which takes the keys typed.
package unnamed;

public class SingleplayerServer extends GuiScreen {
    protected final TextField inputField = new TextField();

    @Override
    protected void keyTyped(Object[] args) throws java.io.IOException {
        this.inputField.handleKey(args);
    }
}
