// Stand-in for the game's shearable animal base (not rebuilt here), also made as the plain cow a sheared animal turns into: its block, age, health, body yaw, name and sounds as set.
package unnamed;

public class Animal3 extends MobEntity {
    public Animal3(World world) {
        super(world);
    }

    public Block4 block;
    public int growingAge;
    public float yawOffset;
    public String customName;
    public final java.util.List<Object> sounds = new java.util.ArrayList<>();

    public boolean shearOrInteract(Object[] args) {
        return false;
    }

    public int getShearLevel(Object[] args) {
        return this.growingAge;
    }

    public void setDead(Object[] args) {
        this.dead = true;
    }

    public float getHeight(Object[] args) {
        return this.height;
    }

    public void setHeight(Object[] args) {
        this.height = (Float) args[0];
    }

    public boolean hasCustomName(Object[] args) {
        return this.customName != null;
    }

    public String getCustomName(Object[] args) {
        return this.customName;
    }

    public void setCustomName(Object[] args) {
        this.customName = (String) args[0];
    }

    public void playSound(Object[] args) {
        this.sounds.add(args[0]);
    }

    public Animal3 copy(Object[] args) {
        return null;
    }

    public Animal3 copyAsSpawn(Object[] args) {
        return null;
    }

    // A child while its age, as set, is below zero.
    public boolean isChild(Object[] args) {
        return this.growingAge < 0;
    }
}
