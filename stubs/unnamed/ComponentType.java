// Stand-in for the game's type tag (not rebuilt here).
package unnamed;

public class ComponentType {
}
