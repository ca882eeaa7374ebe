// Stand-in for the game's multiplayer screen (not rebuilt here): the server picked in its list, its join button, and the client's version slider among its buttons.
package unnamed;

import java.io.IOException;

public class MultiplayerScreen extends GuiScreen {
    private final String host;
    private final int port;

    public MultiplayerScreen(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public void initGui(Object[] args) {
        this.buttonList.add(new AbstractSlider(1, this.width / 2 - 154, this.height - 52, 100, 20, "Join Server"));
        // The client's version slider, which it adds to this screen.
        this.buttonList.add(WorldManager.instance.getSettings(new Object[0]));
    }

    @Override
    protected void actionPerformed(Object[] args) throws IOException {
        final AbstractSlider button = (AbstractSlider) args[0];
        if (button.id == 1) {
            // The game leaves this screen for its connecting screen (none here).
            this.context.displayScreen(new Object[]{null});
            this.context.connectToServer(new Object[]{this.host, this.port});
        }
    }
}
