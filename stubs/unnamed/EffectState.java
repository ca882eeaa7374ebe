// Stand-in for the game's primed-explosive entity: who placed it and its fuse (not rebuilt here).
package unnamed;

public class EffectState extends Entity3 {
    public Entity2 placedBy;
    public int age;

    public EffectState(World world) {
        super(world);
    }

    public Entity2 getSource(Object[] args) {
        return this.placedBy;
    }

    public float getProgress(Object[] args) {
        return 0.0F;
    }
}
