// Stand-in for the game's entity selector parser (not rebuilt here): finds no selectors and no entities.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SelectorParser {
    private SelectorParser() {
    }

    public static boolean isSelector(Object[] args) {
        return false;
    }

    public static List matchEntities(Object[] args) {
        return new ArrayList();
    }

    public static Component resolveSelector(Object[] args) {
        return null;
    }
}
