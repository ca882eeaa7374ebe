// Stand-in for the game's options (not rebuilt here): the movement and attack keys and the hidden-GUI flag.
package unnamed;

public class GameSettings {
    public final KeyBinding keyForward = new KeyBinding();
    public final KeyBinding keyBack = new KeyBinding();
    public final KeyBinding keyLeft = new KeyBinding();
    public final KeyBinding keyRight = new KeyBinding();
    public final KeyBinding keyJump = new KeyBinding();
    public final KeyBinding keySneak = new KeyBinding();
    public final KeyBinding keyAttack = new KeyBinding(-100);
    public boolean hideGui;
    public int thirdPersonView;
    public Player3.ChatVisibility chatVisibility = Player3.ChatVisibility.FULL;
    public float chatOpacity = 1.0F;
    public float chatScale = 1.0F;
    public float chatWidth = 1.0F;
    public float chatHeightFocused = 1.0F;
    public float chatHeightUnfocused = 0.44366196F;

    public final KeyBinding keyPickBlock = new KeyBinding(-98);
    public final KeyBinding keyDrop = new KeyBinding(16);
    public final KeyBinding inventoryKey = new KeyBinding(18);
    public final KeyBinding[] hotbarKeys = {new KeyBinding(2), new KeyBinding(3), new KeyBinding(4), new KeyBinding(5),
            new KeyBinding(6), new KeyBinding(7), new KeyBinding(8), new KeyBinding(9), new KeyBinding(10)};
    public boolean touchMode;
}
