// Stand-in for the game's horse (not rebuilt here), named Biped by its callers: keeps whether it is saddled, has a chest, an armour slot and is alive.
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
}
