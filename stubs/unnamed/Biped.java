// Stand-in for the game's horse (not rebuilt here), named Biped by its callers: keeps whether it is saddled, has a chest, an armour slot and is alive; its kind, the entity it is linked to, its state counter and how far it has its head down, rears and opens its mouth, as set.
package unnamed;

public class Biped extends Entity2 {
    public boolean saddled;
    public boolean chested;
    public boolean alive = true;

    public Biped(World world) {
        super(world);
    }

    public boolean isSaddled(Object[] args) {
        return this.saddled;
    }

    public boolean hasChest(Object[] args) {
        return this.chested;
    }

    public boolean isAlive(Object[] args) {
        return this.alive;
    }

    public float distanceTo(Object[] args) {
        final Entity3 other = (Entity3) args[0];
        return (float) Math.sqrt((this.posX - other.posX) * (this.posX - other.posX) + (this.posY - other.posY) * (this.posY - other.posY) + (this.posZ - other.posZ) * (this.posZ - other.posZ));
    }

    public static boolean isSaddleItem(Object[] args) {
        return false;
    }

    public boolean armorSlot;

    public boolean hasArmorSlot(Object[] args) {
        return this.armorSlot;
    }

    public int type;
    public Entity3 linkedEntity;
    public int stateCounter;
    public float headDownAmount;
    public float rearAmount;
    public float mouthOpenAmount;

    public int getType(Object[] args) {
        return this.type;
    }

    public float getHeadDownAmount(Object[] args) {
        return this.headDownAmount;
    }

    public float getRearAmount(Object[] args) {
        return this.rearAmount;
    }

    public float getMouthOpenAmount(Object[] args) {
        return this.mouthOpenAmount;
    }

    public void prepareRender(Object[] args) {
    }
}
