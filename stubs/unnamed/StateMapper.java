// Stand-in for the game's block-state mapper interface (not rebuilt here): maps a block's states to model keys.
package unnamed;

import java.util.Map;

public interface StateMapper {
    Map buildValueMap(Object[] args);
}
