// Stand-in for the game's mob spawner logic (not rebuilt here): its world, spin (now and a tick ago) and the display entity as set.
package unnamed;

public class RenderData {
    public World world;
    public double value;
    public double prevValue;
    public Entity3 entity;

    public World getWorld(Object[] args) {
        return this.world;
    }

    public double getValue(Object[] args) {
        return this.value;
    }

    public double getPrevValue(Object[] args) {
        return this.prevValue;
    }

    public Entity3 createEntity(Object[] args) {
        return this.entity;
    }
}
