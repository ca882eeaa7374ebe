// Stand-in for the game's dynamic light of one entity (not rebuilt here): its entity, the position and light level its update reads.
package unnamed;

public class TrackedEntry {
    public final Entity3 entity;
    private int lightLevel;
    private double x;
    private double y;
    private double z;
    public boolean lit;
    public int unlinks;

    public TrackedEntry(Entity3 entity) {
        this.entity = entity;
    }

    // The game's update reads the entity's light from the tree's light tracker and its position.
    public void update(Object[] args) {
        this.lightLevel = LightTracker.getEntityLight(new Object[]{this.entity});
        this.x = this.entity.posX;
        this.y = this.entity.posY;
        this.z = this.entity.posZ;
    }

    public int getLightLevel(Object[] args) {
        return this.lightLevel;
    }

    public double getX(Object[] args) {
        return this.x;
    }

    public double getY(Object[] args) {
        return this.y;
    }

    public double getZ(Object[] args) {
        return this.z;
    }

    public boolean isLit(Object[] args) {
        return this.lit;
    }

    public void unlink(Object[] args) {
        this.unlinks++;
    }
}
