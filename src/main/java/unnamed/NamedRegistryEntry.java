/*
 * Contract for entries exposing a display name, visibility, entity class and registry key.
 */
package unnamed;

public interface NamedRegistryEntry {
    String getDisplayName(Object[] args);
    boolean isVisible(Object[] args);
	Class getEntityClass(Object[] args);
	String getRegistryKey(Object[] args);
}
