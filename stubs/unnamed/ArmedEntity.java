// Stand-in for the game's ender chest tile entity (not rebuilt here): its lid angles (now and a tick ago) and block metadata as set.
package unnamed;

public class ArmedEntity extends BlockEntity {
    public float lidAngle;
    public float prevLidAngle;
    public int metadata;

    public boolean hasWorld(Object[] args) {
        return this.world != null;
    }

    public int getMetadata(Object[] args) {
        return this.metadata;
    }
}
