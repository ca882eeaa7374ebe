// Stand-in for the game's mob spawner logic (not rebuilt here): its world, spin (now and a tick ago) and the display entity as set, else made by its mob's name.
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

    // The spawner's mob to draw: as the game's spawner always has one, one is made by its name (a pig unless set) in
    // the world asked, once.
    public String mobName = "Pig";

    public Entity3 createEntity(Object[] args) {
        if (this.entity == null) {
            this.entity = EntityRegistry.createEntityByName(new Object[]{this.mobName, args[0]});
        }
        return this.entity;
    }
}
