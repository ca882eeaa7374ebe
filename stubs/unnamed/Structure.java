// Stand-in for the game's map structure generator base (not rebuilt here): keeps its world and random; its generate asks the tree's isStartChunk for the chunk and keeps the start the tree's createStart builds.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public abstract class Structure {
    protected Random random = new Random();
    protected World world;
    public final Map<Long, StructureStart> starts = new HashMap<>();

    public abstract String getName(Object[] args);

    protected abstract boolean isStartChunk(Object[] args);

    protected abstract StructureStart createStart(Object[] args);

    public void generate(Object[] args) {
        this.world = (World) args[1];
        int chunkX = (Integer) args[2];
        int chunkZ = (Integer) args[3];
        if (this.isStartChunk(new Object[]{chunkX, chunkZ})) {
            this.starts.put((long) chunkX << 32 | chunkZ & 0xFFFFFFFFL, this.createStart(new Object[]{chunkX, chunkZ}));
        }
    }

    public boolean generateStructure(Object[] args) {
        return false;
    }

    public boolean isInsideStructure(Object[] args) {
        return false;
    }

    public boolean isInStructureBounds(Object[] args) {
        return false;
    }
}
