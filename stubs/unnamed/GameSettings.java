// Stand-in for the game's options (not rebuilt here): the movement keys and the hidden-GUI flag.
package unnamed;

public class GameSettings {
    public final KeyBinding keyForward = new KeyBinding();
    public final KeyBinding keyBack = new KeyBinding();
    public final KeyBinding keyLeft = new KeyBinding();
    public final KeyBinding keyRight = new KeyBinding();
    public final KeyBinding keyJump = new KeyBinding();
    public final KeyBinding keySneak = new KeyBinding();
    public boolean hideGui;
}
