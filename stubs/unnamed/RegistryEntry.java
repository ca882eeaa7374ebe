// Stand-in for the game's value kept in a resource registry (not rebuilt here).
package unnamed;

public class RegistryEntry {
}
