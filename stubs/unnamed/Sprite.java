// Stand-in for the game's fading entity (not rebuilt here; the creeper, a living entity): the alpha it is given.
package unnamed;

public class Sprite extends Entity2 {
    public float alpha;

    public Sprite(World world) {
        super(world);
    }

    public float getAlpha(Object[] args) {
        return this.alpha;
    }
}
