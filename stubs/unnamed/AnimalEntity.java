// Stand-in for the game's chicken (not rebuilt here), an ageable animal: its age and place as set.
package unnamed;

public class AnimalEntity extends Entity2 {
    public int age;

    public AnimalEntity(World world) {
        super(world);
    }

    public void setAge(Object[] args) {
        this.age = (Integer) args[0];
    }

    public void setLocationAndAngles(Object[] args) {
        this.setPosition(new Object[]{args[0], args[1], args[2]});
        this.yaw = (Float) args[3];
        this.pitch = (Float) args[4];
    }
}
