// Stand-in for the game's model state interface (not rebuilt here): a transform applied to an optional part.
package unnamed;

import com.google.common.base.Optional;

public interface Rotatable {
    Optional transformOptional(Object[] args);
}
