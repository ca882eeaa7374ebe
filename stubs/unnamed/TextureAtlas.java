// Stand-in for the game's block texture atlas (not rebuilt here): every sprite is a blank one but the clock and the compass, the tree's animated sprites, which its tick updates.
package unnamed;

public class TextureAtlas {
    public BiomeState getSprite(Object[] args) {
        return new BiomeState();
    }

    public final RotatingSpinner clock = new RotatingSpinner("minecraft:items/clock");
    public final SpinningRenderer compass = new SpinningRenderer("minecraft:items/compass");

    // The game's texture tick updates the animated sprites.
    public void updateAnimations(Object[] args) {
        this.clock.update(new Object[0]);
        this.compass.update(new Object[0]);
    }
}
