// Stand-in for the game's ray-trace result (not rebuilt here): what was hit and, for an entity, which one.
package unnamed;

public class Entity4 {
    public HitType hitType;
    public Entity3 hitEntity;

    public Entity4(HitType hitType, Entity3 hitEntity) {
        this.hitType = hitType;
        this.hitEntity = hitEntity;
    }

    public enum HitType {
        MISS,
        BLOCK,
        ENTITY
    }
}
