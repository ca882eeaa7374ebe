// Stand-in for the game's world border state enum (not rebuilt here).
package unnamed;

public enum ZoomState {
    GROWING, SHRINKING, STATIONARY
}
