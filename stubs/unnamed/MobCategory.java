// Stand-in for the game's creature type enum (not rebuilt here).
package unnamed;

public enum MobCategory {
    MONSTER,
    CREATURE,
    AMBIENT,
    WATER_CREATURE
}
