package unnamed;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class CommandsTest {
    private GameSession game;

    @BeforeEach
    void startGame() {
        game = new GameSession();
        game.start();
    }

    @Test
    void setNameSetsTheDisplayNameAndAnswers() {
        game.sendChatMessage(".setname a b");
        assertEquals("a b ", ClientContext.getInstance(new Object[0]).getInfo(new Object[0]).getDisplayName(new Object[0]));
        assertEquals("Set the client's display name to a b ", game.chat.get(0));

        game.sendChatMessage(".RENAME c");
        assertEquals("c ", ClientContext.getInstance(new Object[0]).getInfo(new Object[0]).getDisplayName(new Object[0]));
    }

    @Test
    void setNameAloneShowsItsUsage() {
        game.sendChatMessage(".setname");
        assertEquals("Usage: .setname <name>", game.chat.get(0));
        assertEquals("unnamed", ClientContext.getInstance(new Object[0]).getInfo(new Object[0]).getDisplayName(new Object[0]));
    }

    @Test
    void unknownCommandsAreAnsweredAndOtherLinesPassAsChat() {
        ChatEvent unknown = ClientContext.getInstance(new Object[0]).getEventBus(new Object[0]).call(new ChatEvent(".x"));
        assertTrue(unknown.isCancelled());
        assertEquals(1, game.chat.size());

        game.sendChatMessage("hello");
        assertEquals("<Player> hello", game.chat.get(1));
    }
}
