// Stand-in for the game's tile entity (not rebuilt here): keeps its world and position; the save and tick hooks do nothing.
package unnamed;

public class BlockEntity {
    public World world;
    public BlockPos pos;

    public World getWorld(Object... args) {
        return this.world;
    }

    public void setWorld(Object... args) {
        this.world = (World) args[0];
    }

    public BlockPos getPos(Object... args) {
        return this.pos;
    }

    public void setPos(Object... args) {
        this.pos = (BlockPos) args[0];
    }

    /**
     * This does nothing here. The game's marks the chunk as needing saving.
     */
    public void markDirty(Object... args) {
    }

    public void readSaveData(Object... args) {
    }

    public void writeSaveData(Object... args) {
    }

    public void updateFlight(Object... args) {
    }

    public boolean handleEvent(Object... args) {
        return false;
    }

    public void setChanged(Object... args) {
        this.markDirty(args);
    }

    public static class EntityType {
        public static int[] getSwitchMap() {
            return new int[0];
        }
    }
}
