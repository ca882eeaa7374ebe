// Stand-in for the game's block-state property interface (not rebuilt here): a name and its values.
package unnamed;

import java.util.Collection;

public interface BlockType {
    String getName(Object... args);

    Collection getPossibleValues(Object... args);

    Class getValueClass(Object... args);

    String formatValue(Object... args);
}
