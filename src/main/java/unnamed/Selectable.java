/*
 * Shared predicate instances for filtering entities by selectability and liveness.
 */
package unnamed;

import com.google.common.base.Predicate;

public interface Selectable extends Hostile
{
    Predicate SELECTABLE = new IsSelectable();
    Predicate ACTIVE_SELECTABLE = new IsSelectableActive();
}
