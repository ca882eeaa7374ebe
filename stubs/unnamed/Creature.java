// Stand-in for the game's monster creature base used by the creeper-like mob (not rebuilt here): a hostile mob (the tree's Selectable).
package unnamed;

public abstract class Creature extends TargetingTask implements Selectable {
    public Creature(World world) {
        super(world);
    }

    public static final Shared SHARED = new Shared();

    public static final class Shared {
        public void reset() {
        }
    }
}
