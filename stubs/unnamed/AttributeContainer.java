// Stand-in for the game's attribute instance type (not rebuilt here).
package unnamed;

import java.util.Collection;

public interface AttributeContainer {
    AttributeBase getAttribute(Object[] args);

    double getBaseValue(Object[] args);

    Collection getModifiers(Object[] args);
}
