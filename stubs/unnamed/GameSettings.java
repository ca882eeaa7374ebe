// Stand-in for the game's options (not rebuilt here): the game's key bindings (movement, attack, inventory...), the hidden-GUI flag and the chat options.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GameSettings {
    public final KeyBinding keyForward = new KeyBinding("key.forward", 17, "key.categories.movement");
    public final KeyBinding keyBack = new KeyBinding("key.back", 31, "key.categories.movement");
    public final KeyBinding keyLeft = new KeyBinding("key.left", 30, "key.categories.movement");
    public final KeyBinding keyRight = new KeyBinding("key.right", 32, "key.categories.movement");
    public final KeyBinding keyJump = new KeyBinding("key.jump", 57, "key.categories.movement");
    public final KeyBinding keySneak = new KeyBinding("key.sneak", 42, "key.categories.movement");
    public final KeyBinding keyAttack = new KeyBinding("key.attack", -100, "key.categories.gameplay");
    public boolean hideGui;
    public int thirdPersonView;
    public Player3.ChatVisibility chatVisibility = Player3.ChatVisibility.FULL;
    public float chatOpacity = 1.0F;
    public float chatScale = 1.0F;
    public float chatWidth = 1.0F;
    public float chatHeightFocused = 1.0F;
    public float chatHeightUnfocused = 0.44366196F;

    // The game's options screen sets a chat option (opacity, scale, width, focused or unfocused height) and lays the chat out again.
    public void setChatOption(String option, float value) {
        switch (option) {
            case "opacity": this.chatOpacity = value; break;
            case "scale": this.chatScale = value; break;
            case "width": this.chatWidth = value; break;
            case "focused": this.chatHeightFocused = value; break;
            case "unfocused": this.chatHeightUnfocused = value; break;
        }
        GameSession.getInstance(new Object[0]).ingameGui.getChatGUI(new Object[0]).reprocessLast(new Object[0]);
    }

    public final KeyBinding keyPickBlock = new KeyBinding("key.pickItem", -98, "key.categories.gameplay");
    public final KeyBinding keyDrop = new KeyBinding("key.drop", 16, "key.categories.gameplay");
    public final KeyBinding inventoryKey = new KeyBinding("key.inventory", 18, "key.categories.inventory");
    public final KeyBinding[] hotbarKeys = {
            new KeyBinding("key.hotbar.1", 2, "key.categories.inventory"),
            new KeyBinding("key.hotbar.2", 3, "key.categories.inventory"),
            new KeyBinding("key.hotbar.3", 4, "key.categories.inventory"),
            new KeyBinding("key.hotbar.4", 5, "key.categories.inventory"),
            new KeyBinding("key.hotbar.5", 6, "key.categories.inventory"),
            new KeyBinding("key.hotbar.6", 7, "key.categories.inventory"),
            new KeyBinding("key.hotbar.7", 8, "key.categories.inventory"),
            new KeyBinding("key.hotbar.8", 9, "key.categories.inventory"),
            new KeyBinding("key.hotbar.9", 10, "key.categories.inventory")};
    public boolean touchMode;

    // Every key binding, as the game hands its keys to them; the client adds its own.
    public final List<KeyBinding> keyBindings = new ArrayList<>(Arrays.asList(this.keyForward, this.keyBack, this.keyLeft,
            this.keyRight, this.keyJump, this.keySneak, this.keyAttack, this.keyPickBlock, this.keyDrop, this.inventoryKey));

    {
        this.keyBindings.addAll(Arrays.asList(this.hotbarKeys));
    }

    // The field of view (degrees, vertical) and the view distance (chunks) the game's frame draws with.
    public float fovSetting = 70.0F;
    /**
     * Two chunks here, far below the game's own default view distance.
     */
    public int renderDistanceChunks = 2;
}
