// Stand-in for the game's variant enum handed to a cell holder (not rebuilt here).
package unnamed;

public enum Variant {
    DEFAULT
}
