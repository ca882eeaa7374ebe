// Stand-in for the game's multiplayer screen (not rebuilt here): the server picked in its list, its join button, and the client's version slider among its buttons.
package unnamed;

import java.io.IOException;

public class MultiplayerScreen extends GuiScreen {
    private final String host;
    private final int port;
    // The tree's server list, made as the screen is laid out, under the slider and above the buttons; one row a server.
    public SelectableList serverList;

    public MultiplayerScreen(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public void initGui(Object[] args) {
        this.serverList = new SelectableList(new RenderContext(), this.context, this.width, this.height, 32, this.height - 64, 36);
        // The saved servers: the one given, picked.
        this.serverList.loadItems(new Object[]{new ItemSource() {
            @Override
            public int size(Object[] args) {
                return 1;
            }

            @Override
            public Object getItem(Object[] args) {
                return host + ":" + port;
            }
        }});
        this.serverList.setSelectedIndex(new Object[]{0});
        this.buttonList.add(new AbstractSlider(1, this.width / 2 - 154, this.height - 52, 100, 20, "Join Server"));
        // The client's version slider, which it adds to this screen.
        this.buttonList.add(WorldManager.instance.getSettings(new Object[0]));
    }

    @Override
    public void drawScreen(Object[] args) {
        this.serverList.drawScreen(args);
        super.drawScreen(args);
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
