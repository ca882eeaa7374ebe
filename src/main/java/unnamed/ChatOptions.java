package unnamed;

/**
 * Chat completion: while enabled, the chat completes what the player types.
 */
@ModuleInfo(name = "Chat Completion", description = "Completes what you type in chat", category = ModuleCategory.MISC)
public final class ChatOptions extends Module {
}
