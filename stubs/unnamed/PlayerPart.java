// Stand-in for the game's player skin parts (not rebuilt here).
package unnamed;

public enum PlayerPart {
    HAT, JACKET, LEFT_PANTS_LEG, RIGHT_PANTS_LEG, LEFT_SLEEVE, RIGHT_SLEEVE
}
