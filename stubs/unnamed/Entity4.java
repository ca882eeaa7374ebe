// Stand-in for the game's ray-trace result (not rebuilt here): what was hit and, for an entity, which one; for a block, its position, the side hit and the point.
package unnamed;

public class Entity4 {
    public HitType hitType;
    public Entity3 hitEntity;

    /**
     * Leaves hitVec null for entity hits; the game's entity constructor sets it to the entity's
     * position.
     */
    public Entity4(HitType hitType, Entity3 hitEntity) {
        this.hitType = hitType;
        this.hitEntity = hitEntity;
    }

    public BlockPos blockPos;
    public Direction sideHit;
    public Vec3 hitVec;

    public Entity4(Vec3 hitVec, Direction sideHit, BlockPos blockPos) {
        this(HitType.BLOCK, null);
        this.hitVec = hitVec;
        this.sideHit = sideHit;
        this.blockPos = blockPos;
    }

    public enum HitType {
        MISS,
        BLOCK,
        ENTITY
    }
}
