// Stand-in for the game's moving sound base: its sound, attenuation, looping, delay, volume and whether it is done (not rebuilt here).
package unnamed;

public abstract class TargetTask {
    public final NamespacedId sound;
    public Ranks.DontationRank rank = Ranks.DontationRank.LINEAR;
    public boolean looping;
    public int delay;
    public float strength = 1.0F;
    public boolean updated;

    public TargetTask(NamespacedId sound) {
        this.sound = sound;
    }

    public void update(Object[] args) {
    }
}
