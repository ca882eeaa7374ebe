// Stand-in for the game's item use action (not rebuilt here).
package unnamed;

public enum ResultType {
    NONE,
    EAT,
    DRINK,
    BLOCK,
    BOW
}
