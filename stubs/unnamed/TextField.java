// Stand-in for the game's text field (not rebuilt here): keeps its text, place and flags; a typed character is added to its text, backspace takes the last off.
package unnamed;

import com.google.common.base.Predicate;

public class TextField extends GuiDrawUtils {
    public final int id;
    public final int x;
    public int originY;
    private String text = "";
    private boolean focused;
    private boolean enabled = true;
    private Predicate filter;
    private MenuPanel.Listener2 listener;

    public TextField() {
        this(0, null, 0, 0, 0, 0);
    }

    public TextField(int id, TextRenderer2 font, int x, int y, int width, int height) {
        this.id = id;
        this.x = x;
        this.originY = y;
    }

    public String getText(Object[] args) {
        return this.text;
    }

    public void setText(Object[] args) {
        this.text = (String) args[0];
    }

    public boolean isFocused(Object[] args) {
        return this.focused;
    }

    public void setFocused(Object[] args) {
        this.focused = (Boolean) args[0];
    }

    public boolean isEnabled(Object[] args) {
        return this.enabled;
    }

    public void setEnabled(Object[] args) {
        this.enabled = (Boolean) args[0];
    }

    public void setFilter(Object[] args) {
        this.filter = (Predicate) args[0];
    }

    public void setListener(Object[] args) {
        this.listener = (MenuPanel.Listener2) args[0];
    }

    // Arguments: the typed character, the key code.
    public void handleKey(Object[] args) {
        final char typed = (char) (int) (Integer) args[0];
        if ((Integer) args[1] == 14 && !this.text.isEmpty()) {
            this.text = this.text.substring(0, this.text.length() - 1);
        } else if (typed >= ' ' && typed != 127) {
            this.text += typed;
        }
    }

    public void onMouseMove(Object[] args) {
    }

    public void render(Object[] args) {
    }
}
