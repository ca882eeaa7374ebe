// Stand-in for the game's potion effect types: their ids (not rebuilt here).
package unnamed;

public class EffectType {
    public static final EffectType POISON = new EffectType(19);
    public static final EffectType ABSORPTION = new EffectType(22);
    public static final EffectType REGENERATION = new EffectType(10);
    public static final EffectType RESISTANCE = new EffectType(11);
    public static final EffectType FIRE_RESISTANCE = new EffectType(12);
    public final int id;

    public EffectType(int id) {
        this.id = id;
    }
}
