// Stand-in for the game's attribute definition type (not rebuilt here).
package unnamed;

public interface AttributeBase extends Named {
    String getName(Object[] args);

    default AttributeBase getParent(Object[] args) {
        return null;
    }

    default double getDefaultValue(Object[] args) {
        return 0.0D;
    }

    default double clampValue(Object[] args) {
        return (Double) args[0];
    }

    default boolean isMarked(Object[] args) {
        return false;
    }
}
