// Stand-in for the game's chest block entity (not rebuilt here): its lid angles, neighbouring chests, block and
// metadata as set; finding its neighbours finds none here.
package unnamed;

public class LivingEntity2 extends BlockEntity {
    public float lidAngle;
    public float prevLidAngle;
    public LivingEntity2 adjacentZNeg;
    public LivingEntity2 adjacentXPos;
    public LivingEntity2 adjacentXNeg;
    public LivingEntity2 adjacentZPos;
    public Block4 blockType;
    public int blockMetadata;

    public boolean hasWorld(Object[] args) {
        return this.world != null;
    }

    public Block4 getBlockType(Object[] args) {
        return this.blockType;
    }

    public int getBlockMetadata(Object[] args) {
        return this.blockMetadata;
    }

    public void checkForAdjacentChests(Object[] args) {
    }

    public int getChestType(Object[] args) {
        return 0;
    }
}
