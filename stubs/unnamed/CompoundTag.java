// Stand-in for the game's NBT compound (not rebuilt here).
package unnamed;

public class CompoundTag {
}
