// Stand-in for the game's main instance as InterpolatedPlayer reaches it (not rebuilt here): the chat
// of its in-game overlay.
package unnamed;

public final class MinecraftClient {
    private static final MinecraftClient INSTANCE = new MinecraftClient();
    public final Overlay connection = new Overlay();

    public static MinecraftClient getInstance(Object[] args) {
        return INSTANCE;
    }

    public static final class Overlay {
        public Overlay getHandler(Object[] args) {
            return this;
        }

        public void send(Object[] args) {
            GameSession.getInstance(new Object[0]).printChatMessage(new Object[]{((Slot2) args[0]).getUnformattedText(new Object[0])});
        }
    }
}
