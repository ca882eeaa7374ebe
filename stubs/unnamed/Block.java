// Stand-in for the game's biome base (not rebuilt here): a plain biome whose flower choice is the first flower type; its grass, foliage and water colours as set.
package unnamed;

import java.util.Random;

public class Block {
    public Plant.FlowerType getFlowerType(Object... args) {
        return Plant.FlowerType.values()[0];
    }

    public static final Block DEFAULT = new Block();
    public int grassColor;
    public int foliageColor;
    public int value;

    public int evaluate(Object[] args) {
        return this.grassColor;
    }

    public int compute(Object[] args) {
        return this.foliageColor;
    }
}
