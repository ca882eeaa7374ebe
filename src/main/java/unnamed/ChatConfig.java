package unnamed;

/**
 * Chat look: while enabled, the chat can highlight the player's own name.
 */
@ModuleInfo(name = "Chat", description = "Changes how the chat looks", category = ModuleCategory.MISC)
public final class ChatConfig extends Module {
    private final BoolSetting highlight = new BoolSetting("Highlight", true);

    public ChatConfig() {
        this.addSettings(new Object[]{new Setting[]{this.highlight}});
    }

    public boolean isHighlightEnabled(Object[] args) {
        // Returns the setting alone, whether or not the module is enabled.
        return (Boolean) this.highlight.getValue();
    }
}
