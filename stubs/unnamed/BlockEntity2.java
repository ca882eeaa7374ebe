// Stand-in for the game's minecart entity (not rebuilt here): keeps its position; the save, event and tick hooks do nothing.
package unnamed;

public class BlockEntity2 extends Entity3 {
    public BlockEntity2(World world) {
        super(world);
    }

    public BlockEntity2(World world, double x, double y, double z) {
        super(world);
        this.setPosition(new Object[]{x, y, z});
        this.prevPosX = x;
        this.prevPosY = y;
        this.prevPosZ = z;
    }

    public BlockEntity2.EntityType getMobType(Object... args) {
        return BlockEntity2.EntityType.RIDEABLE;
    }

    public BlockState getSpawnerBlock(Object... args) {
        return Blocks.AIR.getDefaultState(new Object[0]);
    }

    protected void writeSaveData(Object... args) {
    }

    protected void readSaveData(Object... args) {
    }

    public void handleEvent(Object... args) {
    }

    public void updateFlight(Object... args) {
        this.tickEntity(new Object[0]);
    }

    public enum EntityType {
        RIDEABLE,
        CHEST,
        FURNACE,
        TNT,
        SPAWNER,
        HOPPER,
        COMMAND_BLOCK
    }
}
