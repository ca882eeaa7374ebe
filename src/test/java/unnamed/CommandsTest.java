/*
 * Tests of dot-prefixed chat commands sent through GameSession.sendChatMessage or the client's
 * event bus. Results are checked through the client's display name and through the chat lines that
 * chatLine reads back.
 */
package unnamed;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class CommandsTest {
    private GameSession game;

    /**
     * The text of the chat's line n, counted from the newest, as the open chat screen finds it under the mouse.
     */
    static String chatLine(GameSession game, int n) {
        // This replaces game.currentScreen as a side effect of the lookup.
        game.currentScreen = new SingleplayerServer();
        int scale = new GuiScale(game).getScaleFactor(new Object[0]);
        // Lines are 9 GUI pixels apart, starting 27 up, and the query is in screen pixels; for n =
        // 1 at scale 2 the query is at y (27 + 9) * 2 = 72.
        Slot2 line = game.ingameGui.getChatGUI(new Object[0]).getComponentAt(new Object[]{0, (27 + 9 * n) * scale});
        return line == null ? null : line.getUnformattedText(new Object[0]);
    }

    @BeforeEach
    void startGame() {
        game = new GameSession();
        game.start();
    }

    @Test
    void setNameSetsTheDisplayNameAndAnswers() {
        game.sendChatMessage(".setname a b");
        // The name keeps a space after each word, so "a b" is stored as "a b ".
        assertEquals("a b ", ClientContext.getInstance(new Object[0]).getInfo(new Object[0]).getDisplayName(new Object[0]));
        assertEquals("Set the client's display name to a b ", chatLine(game, 0));

        // The command is matched without regard to case and also answers to RENAME.
        game.sendChatMessage(".RENAME c");
        assertEquals("c ", ClientContext.getInstance(new Object[0]).getInfo(new Object[0]).getDisplayName(new Object[0]));
    }

    @Test
    void setNameAloneShowsItsUsage() {
        game.sendChatMessage(".setname");
        assertEquals("Usage: .setname <name>", chatLine(game, 0));
        assertEquals("unnamed", ClientContext.getInstance(new Object[0]).getInfo(new Object[0]).getDisplayName(new Object[0]));
    }

    @Test
    void unknownCommandsAreAnsweredAndOtherLinesPassAsChat() {
        ChatEvent unknown = ClientContext.getInstance(new Object[0]).getEventBus(new Object[0]).call(new ChatEvent(".x"));
        // An unknown command is cancelled as chat and answered with exactly one line.
        assertTrue(unknown.isCancelled());
        assertNotNull(chatLine(game, 0));
        assertNull(chatLine(game, 1));

        game.sendChatMessage("hello");
        assertEquals("<Player> hello", chatLine(game, 0));
    }
}
