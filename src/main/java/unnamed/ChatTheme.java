package unnamed;

import com.mojang.realmsclient.gui.ChatFormatting;

/**
 * How the chat shows the player's own name: what stands in its place (the name itself, as the client makes it) and a
 * colour.
 */
public final class ChatTheme {
    private final String prefix;
    private final Color color;

    public ChatTheme(String prefix, ChatFormatting formatting) {
        // Kept as given; ClientContext passes the username read once at start, so a later name
        // change is not seen.
        this.prefix = prefix;
        // Each theme wraps its formatting in a Color of its own.
        this.color = new Color(formatting);
    }

    public String getPrefix(Object[] args) {
        return this.prefix;
    }

    public Color getColor(Object[] args) {
        return this.color;
    }

    public static final class Color {
        private final ChatFormatting formatting;

        Color(ChatFormatting formatting) {
            this.formatting = formatting;
        }

        public ChatFormatting getFormatting(Object[] args) {
            return this.formatting;
        }
    }
}
