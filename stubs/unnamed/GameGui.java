// Stand-in for the game's in-game overlay (not rebuilt here): its tick counter, the chat and the stream indicator it shows.
package unnamed;

public class GameGui {
    private final ChatHud chat;
    public final HudOverlay streamIndicator;
    public int updateCounter;

    public GameGui(GameSession game) {
        this.chat = new ChatHud(game);
        this.streamIndicator = new HudOverlay(game);
    }

    /**
     * One game tick: the counter moves on and the stream indicator pulses.
     */
    public void updateTick(Object[] args) {
        this.streamIndicator.update(new Object[0]);
        this.updateCounter++;
    }

    // The frame draws the overlay: the chat, its lines fading by their age in ticks.
    public void renderGameOverlay(Object[] args) {
        this.chat.renderChat(new Object[]{this.updateCounter});
    }

    public int getUpdateCounter(Object[] args) {
        return this.updateCounter;
    }

    public ChatHud getChatGUI(Object[] args) {
        return this.chat;
    }
}
