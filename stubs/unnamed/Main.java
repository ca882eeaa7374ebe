// Stand-in for the game's launcher (not rebuilt here): takes a proxy from --proxyHost/--proxyPort/--proxyUser/--proxyPass,
// starts the game and the client, connects to --server HOST (--port PORT, 25565 unless given) if one is given, then each line of standard input is the player's chat, followed by one game tick;
// the window's input as lines: ":key CODE" presses and releases a key (LWJGL code), ":keydown CODE" holds it down and ":keyup CODE"
// lets it go, ":click X Y [BUTTON]" clicks the shown screen,
// ":multiplayer HOST [PORT]" shows the multiplayer screen with that server picked, as the game's menu does,
// ":resourcepacks" shows the resource pack screen, as the game's options do,
// ":move X Y" moves the mouse there, ":drag X Y" drags it there from where it is with the left button held;
// ":chatoption NAME VALUE" sets a chat option (opacity, scale, width, focused, unfocused) as the game's options screen does;
// ":enchant ROW" picks a row (0..2) of the open enchanting table and ":rename NAME" names the item in the open anvil, as
// the game's enchanting and anvil screens send them.
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Authenticator;
import java.net.InetSocketAddress;
import java.net.Proxy;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws IOException {
        String proxyHost = null;
        int proxyPort = 8080;
        String proxyUser = null;
        String proxyPass = null;
        String server = null;
        int port = 25565;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--proxyHost": proxyHost = args[i + 1]; break;
                case "--proxyPort": proxyPort = Integer.parseInt(args[i + 1]); break;
                case "--proxyUser": proxyUser = args[i + 1]; break;
                case "--proxyPass": proxyPass = args[i + 1]; break;
                case "--server": server = args[i + 1]; break;
                case "--port": port = Integer.parseInt(args[i + 1]); break;
                default: break;
            }
        }
        final Proxy proxy = proxyHost == null ? Proxy.NO_PROXY : new Proxy(Proxy.Type.SOCKS, new InetSocketAddress(proxyHost, proxyPort));
        if (proxy != Proxy.NO_PROXY && proxyUser != null && proxyPass != null) {
            Authenticator.setDefault(new ProxyAuthenticator(proxyUser, proxyPass));
        }
        final GameSession game = new GameSession(proxy);
        game.start();
        if (server != null) {
            game.connectToServer(new Object[]{server, port});
        }
        final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.startsWith(":key ")) {
                final int code = Integer.parseInt(line.substring(5).trim());
                game.pressKey(code);
                game.releaseKey(code);
            } else if (line.startsWith(":keydown ")) {
                game.pressKey(Integer.parseInt(line.substring(9).trim()));
            } else if (line.startsWith(":keyup ")) {
                game.releaseKey(Integer.parseInt(line.substring(7).trim()));
            } else if (line.startsWith(":click ")) {
                final String[] at = line.substring(7).trim().split(" +");
                final int button = at.length > 2 ? Integer.parseInt(at[2]) : 0;
                game.pressMouse(Integer.parseInt(at[0]), Integer.parseInt(at[1]), button);
                game.releaseMouse(Integer.parseInt(at[0]), Integer.parseInt(at[1]), button);
            } else if (line.startsWith(":multiplayer ")) {
                final String[] at = line.substring(13).trim().split(" +");
                game.displayScreen(new Object[]{new MultiplayerScreen(at[0], at.length > 1 ? Integer.parseInt(at[1]) : 25565)});
            } else if (line.equals(":resourcepacks")) {
                game.displayScreen(new Object[]{new PackScreen()});
            } else if (line.startsWith(":move ")) {
                final String[] at = line.substring(6).trim().split(" +");
                game.moveMouse(Integer.parseInt(at[0]), Integer.parseInt(at[1]));
            } else if (line.startsWith(":drag ")) {
                // The left button goes down where the mouse is, the mouse moves with it held, a frame is drawn, and it goes up.
                final String[] at = line.substring(6).trim().split(" +");
                game.pressMouse(game.mouseX, game.mouseY, 0);
                game.dragMouse(Integer.parseInt(at[0]), Integer.parseInt(at[1]), 0, 0L);
                game.runTick();
                game.releaseMouse(Integer.parseInt(at[0]), Integer.parseInt(at[1]), 0);
            } else if (line.startsWith(":chatoption ")) {
                final String[] at = line.substring(12).trim().split(" +");
                game.settings.setChatOption(at[0], Float.parseFloat(at[1]));
            } else if (line.startsWith(":enchant ")) {
                game.packets.sendEnchantPacket(new Object[]{game.player.openContainer.windowId, Integer.parseInt(line.substring(9).trim())});
            } else if (line.startsWith(":rename ")) {
                // The anvil's screen is there only while an anvil is open.
                if (game.player.openContainer instanceof SlotContainer) {
                    game.packets.sendItemName(new Object[]{line.substring(8)});
                }
            } else if (!line.isEmpty()) {
                game.sendChatMessage(line);
            }
            game.runTick();
        }
    }
}
