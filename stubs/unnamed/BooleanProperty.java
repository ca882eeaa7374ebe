// Stand-in for the game's boolean block-state property (not rebuilt here): its name and the values false and true.
package unnamed;

import java.util.Arrays;
import java.util.Collection;

public class BooleanProperty extends ValueArgumentType {
    public BooleanProperty(String name) {
        super(name, Boolean.class);
    }

    @Override
    public Collection getPossibleValues(Object... args) {
        return Arrays.asList(false, true);
    }

    @Override
    public String formatValue(Object... args) {
        return String.valueOf(args[0]);
    }
}
