/*
 * Menu with two fixed entries, a key help entry followed by an options entry, and a constant
 * description.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class KeyBindingMenu implements CommandMenu {

    private static final String title = "".intern();
    private final List entries = Lists.newArrayList();

    public KeyBindingMenu() {
        boolean previous = Config2.isEnabled();
        entries.add(new KeyHelpEntry());
        entries.add(new OptionsEntry());
        // Config2 is switched off when Entity3 is not ready and is not switched back on here.
        if(!Entity3.isReady()) {
            Config2.setEnabled(false);
        }
    }

    @Override
    public List getEntries(Object[] args) {
        // Returns the live list, so changes a caller makes alter this menu.
        return this.entries;
    }

    @Override
    public DisplayText getDescription(Object[] args) {
        return new PlainDisplayText("Press a key to select a command, and again to use it.");
    }
}
