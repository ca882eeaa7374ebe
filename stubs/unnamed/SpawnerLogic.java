// Stand-in for the game's mob spawner logic (not rebuilt here), a RenderData as the spawner renderer reads it: the owner supplies world, position and events; save, load and tick do nothing.
package unnamed;

public abstract class SpawnerLogic extends RenderData {
    public int lastEvent = -1;

    public abstract void onEvent(Object[] args);

    public abstract World getWorld(Object[] args);

    public abstract BlockPos getPos(Object[] args);

    public void save(Object... args) {
    }

    public void load(Object... args) {
    }

    public boolean handleEvent(Object... args) {
        this.lastEvent = (Integer) args[0];
        return true;
    }

    public void tick(Object... args) {
    }
}
