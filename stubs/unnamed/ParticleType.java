// Stand-in for the game's particle-type enum (not rebuilt here): each type with its 1.8 id and how many ids it carries.
package unnamed;

public enum ParticleType {
    BARRIER(35, 0), ITEM_CRACK(36, 2), DRIP_LAVA(19, 0), DRIP_WATER(18, 0), FLAME(26, 0), LAVA(27, 0), PORTAL(24, 0), REDSTONE(30, 0), SMOKE_LARGE(12, 0), SMOKE_NORMAL(11, 0),
    SUSPENDED(7, 0), TOWN_AURA(22, 0), HEART(34, 0), VILLAGER_ANGRY(20, 0), NOTE(23, 0), SPELL(13, 0), SNOW_SHOVEL(32, 0), EXPLOSION_HUGE(2, 0), EXPLOSION_LARGE(1, 0), EXPLOSION_NORMAL(0, 0),
    WATER_BUBBLE(4, 0), CRIT(9, 0), SNOWBALL(31, 0), WATER_DROP(39, 0), WATER_SPLASH(5, 0), FOOTSTEP(28, 0), MOB_APPEARANCE(41, 0),
    BLOCK_CRACK(37, 1), BLOCK_DUST(38, 1), SLIME(33, 0),
    SPELL_MOB(15, 0), SPELL_MOB_AMBIENT(16, 0), SPELL_INSTANT(14, 0), SPELL_WITCH(17, 0);

    private final int id;
    private final int idCount;

    ParticleType(int id, int idCount) {
        this.id = id;
        this.idCount = idCount;
    }

    // Its id on the wire, 1.8's.
    public int getId(Object[] args) {
        return this.id;
    }

    public int getIdCount(Object[] args) {
        return this.idCount;
    }

    public static ParticleType fromId(Object[] args) {
        for (ParticleType type : values()) {
            if (type.id == (Integer) args[0]) {
                return type;
            }
        }
        return null;
    }
}
