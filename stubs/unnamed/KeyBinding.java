// Stand-in for the game's key binding (not rebuilt here): whether its key is held.
package unnamed;

public class KeyBinding {
    public boolean pressed;

    public boolean isKeyDown(Object[] args) {
        return this.pressed;
    }

    public int keyCode;

    public KeyBinding() {
    }

    public KeyBinding(int keyCode) {
        this.keyCode = keyCode;
    }

    public int getKeyCode(Object[] args) {
        return this.keyCode;
    }
}
