// Stand-in for the game's block texture atlas (not rebuilt here): every sprite is a blank one but the clock, the tree's animated sprite, which its tick updates.
package unnamed;

public class TextureAtlas {
    public BiomeState getSprite(Object[] args) {
        return new BiomeState();
    }

    public final RotatingSpinner clock = new RotatingSpinner("minecraft:items/clock");

    // The game's texture tick updates the animated sprites.
    public void updateAnimations(Object[] args) {
        this.clock.update(new Object[0]);
    }
}
