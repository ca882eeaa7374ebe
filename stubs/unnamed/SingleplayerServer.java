// Stand-in for the game's chat screen (not rebuilt here): the line being typed.
package unnamed;

public class SingleplayerServer extends GuiScreen {
    protected final TextField inputField = new TextField();
}
