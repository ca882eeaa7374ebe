// Stand-in for the game's attribute instance type (not rebuilt here).
package unnamed;

import java.util.Collection;
import java.util.Collections;

/**
 * Gives the base value as the attribute value and keeps no modifiers, unlike the game's instance,
 * which applies them.
 */
public interface AttributeContainer {
    AttributeBase getAttribute(Object[] args);

    double getBaseValue(Object[] args);

    Collection getModifiers(Object[] args);

    default void setBaseValue(Object[] args) {
    }

    default Collection getModifiersForOperation(Object[] args) {
        return Collections.emptySet();
    }

    default AttributeModifier getModifier(Object[] args) {
        return null;
    }

    default boolean hasModifier(Object[] args) {
        return false;
    }

    default void applyModifier(Object[] args) {
    }

    default void removeModifier(Object[] args) {
    }

    default void removeAllModifiers(Object[] args) {
    }

    default double getAttributeValue(Object[] args) {
        return this.getBaseValue(args);
    }

    default void updateModifier(Object[] args) {
    }
}
