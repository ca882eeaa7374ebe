// Stand-in for the game's entity selectors (not rebuilt here): the inventory filter lets every entity through.
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

public class EntityFilters {
    /**
     * Every entity passes; the game's filter passes only live entities that are inventories.
     */
    public static final Predicate HAS_INVENTORY = Predicates.alwaysTrue();
}
