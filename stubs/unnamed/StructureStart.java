// Stand-in for the game's structure start (not rebuilt here): its chunk and the pieces added to it.
package unnamed;

import java.util.LinkedList;

public class StructureStart {
    protected LinkedList components = new LinkedList();
    private int chunkX;
    private int chunkZ;

    public StructureStart() {
    }

    public StructureStart(int chunkX, int chunkZ) {
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
    }

    /**
     * Does nothing; the game's fits the bounding box to its pieces.
     */
    protected void calculateBounds(Object[] args) {
    }

    protected void postProcess(Object[] args) {
    }
}
