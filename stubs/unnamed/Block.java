// Stand-in for the game's biome base (not rebuilt here): a plain biome whose flower choice is the first flower type.
package unnamed;

import java.util.Random;

public class Block {
    public Plant.FlowerType getFlowerType(Object... args) {
        return Plant.FlowerType.values()[0];
    }
}
