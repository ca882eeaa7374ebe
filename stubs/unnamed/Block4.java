// Stand-in for the game's block class (not rebuilt here): a static check the client calls, and blocks
// registered by id.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Block4 {
    public static final List<Block4> REGISTRY = new ArrayList<>();

    public static void validate() {
    }

    public static Block4 getStateById(Object[] args) {
        final int id = (Integer) args[0];
        return id < REGISTRY.size() ? REGISTRY.get(id) : null;
    }

    public static int getStateId(Object[] args) {
        return REGISTRY.indexOf(args[0]);
    }
}
