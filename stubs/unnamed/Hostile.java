// Stand-in for the game's hostile-mob marker interface (not rebuilt here).
package unnamed;

public interface Hostile {
}
