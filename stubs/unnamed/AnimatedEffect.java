// Stand-in for the game's moving sound base (not rebuilt here): its sound id, place, volume, pitch, repeat and attenuation as set, and whether it is done.
package unnamed;

public abstract class AnimatedEffect {
    public final NamespacedId sound;
    protected EffectSettings.Mode mode = EffectSettings.Mode.LINEAR;
    protected boolean visible;
    protected int duration;
    protected float targetX;
    protected float targetY;
    protected float targetZ;
    protected float pulse = 1.0F;
    protected float scale = 1.0F;
    protected boolean updated;

    protected AnimatedEffect(NamespacedId sound) {
        this.sound = sound;
    }

    public abstract void updateAnimation(Object[] args);

    public boolean isDonePlaying(Object[] args) {
        return this.updated;
    }
}
