// Stand-in for the game's light type (not rebuilt here), named Block3 by its callers: sky and block light.
package unnamed;

public enum Block3 {
    SKY,
    BLOCK
}
