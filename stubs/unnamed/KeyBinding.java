// Stand-in for the game's key binding (not rebuilt here): the tree's key binding NamedEntry, registered under its key code, read as held or by its code.
package unnamed;

public class KeyBinding extends NamedEntry {
    public KeyBinding(String name, int keyCode, String category) {
        super(name, keyCode, category);
    }

    public boolean isKeyDown(Object[] args) {
        return this.isActive(new Object[0]);
    }

    public int getKeyCode(Object[] args) {
        return this.getValue(new Object[0]);
    }
}
