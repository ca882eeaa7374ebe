// Stand-in for the game's filter checked by argument checks (not rebuilt here).
package unnamed;

public interface ValueFilter {
}
