// Stand-in for the game's client world (not rebuilt here): keeps the entities added to it by id (an entity added under an id takes that id).
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class Audio extends World {
    public final Map<Integer, Entity3> entities = new LinkedHashMap<>();

    public void addEntity(Object[] args) {
        if (args.length == 1) {
            this.entities.put(((Entity3) args[0]).getId(new Object[0]), (Entity3) args[0]);
            return;
        }
        ((Entity3) args[1]).setEntityId(new Object[]{args[0]});
        this.entities.put((Integer) args[0], (Entity3) args[1]);
    }

    public Entity3 removeEntity(Object[] args) {
        return this.entities.remove((Integer) args[0]);
    }

    @Override
    public Entity3 getEntityById(Object[] args) {
        return this.entities.get((Integer) args[0]);
    }

    @Override
    public Collection<Entity3> getLoadedEntities(Object[] args) {
        return this.entities.values();
    }

    @Override
    public boolean spawnEntity(Object... args) {
        this.addEntity(new Object[]{args[0]});
        return true;
    }
}
