// Stand-in for the game's particle-type enum (not rebuilt here): each type with how many ids it carries.
package unnamed;

public enum ParticleType {
    BARRIER(0), ITEM_CRACK(2), DRIP_LAVA(0), DRIP_WATER(0), FLAME(0), LAVA(0), PORTAL(0), REDSTONE(0), SMOKE_LARGE(0), SMOKE_NORMAL(0),
    SUSPENDED(0), TOWN_AURA(0), HEART(0), VILLAGER_ANGRY(0), NOTE(0), SPELL(0), SNOW_SHOVEL(0), EXPLOSION_HUGE(0), EXPLOSION_LARGE(0), EXPLOSION_NORMAL(0),
    WATER_BUBBLE(0), CRIT(0), SNOWBALL(0), WATER_DROP(0), WATER_SPLASH(0), FOOTSTEP(0), MOB_APPEARANCE(0),
    BLOCK_CRACK(1), BLOCK_DUST(1), SLIME(0),
    SPELL_MOB(0), SPELL_MOB_AMBIENT(0), SPELL_INSTANT(0), SPELL_WITCH(0);

    private final int idCount;

    ParticleType(int idCount) {
        this.idCount = idCount;
    }

    public int getId(Object[] args) {
        return this.ordinal();
    }

    public int getIdCount(Object[] args) {
        return this.idCount;
    }

    public static ParticleType fromId(Object[] args) {
        final int id = (Integer) args[0];
        return id >= 0 && id < values().length ? values()[id] : null;
    }
}
