// Stand-in for the game's boss marker interface (not rebuilt here).
package unnamed;

public interface MultiPartBoss {
}
