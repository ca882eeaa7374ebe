// Stand-in for the game's light type enum (not rebuilt here).
package unnamed;

public enum LightType {
    SKY,
    BLOCK
}
