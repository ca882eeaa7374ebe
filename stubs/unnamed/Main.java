// Stand-in for the game's launcher (not rebuilt here): starts the game and the client, then each line of
// standard input is the player's chat, followed by one game tick.
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws IOException {
        final GameSession game = new GameSession();
        game.start();
        final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isEmpty()) {
                game.sendChatMessage(line);
            }
            game.runTick();
        }
    }
}
