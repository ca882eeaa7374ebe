package unnamed;

import com.google.common.base.Predicate;

public interface Selectable extends Hostile
{
    Predicate SELECTABLE = null;
    Predicate ACTIVE_SELECTABLE = null;
}
