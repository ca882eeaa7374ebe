// Stand-in for the game's client player as render layers see it (not rebuilt here): its skin texture, as set.
package unnamed;

public class RenderContext2 extends Entity2 {
    public NamespacedId skin;

    public RenderContext2(World world) {
        super(world);
    }

    public NamespacedId getTexture(Object[] args) {
        return this.skin;
    }
}
