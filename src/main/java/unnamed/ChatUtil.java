package unnamed;

public final class ChatUtil {
    private ChatUtil() {
    }

    /**
     * Shows a client message in the game's chat.
     */
    public static void sendMessage(Object[] args) {
        // Only args[0] is used; it goes to the game's chat printer unchanged.
        GameSession.getInstance(new Object[0]).printChatMessage(new Object[]{args[0]});
    }
}
