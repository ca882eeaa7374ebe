// Stand-in for the game's potion effect types: their ids (not rebuilt here).
package unnamed;

public class EffectType {
    public static final EffectType POISON = new EffectType(19);
    public final int id;

    public EffectType(int id) {
        this.id = id;
    }
}
