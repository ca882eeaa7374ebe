// Stand-in for the game's armour stand entity (not rebuilt here): its arms and base plate flags and its body and leg rotations as set.
package unnamed;

public class ArmorStandEntity extends LivingEntity {
    public boolean showArms;
    public boolean noBasePlate;
    public final Rotations bodyRotation = new Rotations();
    public final Rotations leftLegRotation = new Rotations();
    public final Rotations rightLegRotation = new Rotations();

    public ArmorStandEntity(World world) {
        super(world);
    }

    public boolean showsArms(Object[] args) {
        return this.showArms;
    }

    public boolean hidesBasePlate(Object[] args) {
        return this.noBasePlate;
    }

    public Rotations getBodyRotation(Object[] args) {
        return this.bodyRotation;
    }

    public Rotations getLeftLegRotation(Object[] args) {
        return this.leftLegRotation;
    }

    public Rotations getRightLegRotation(Object[] args) {
        return this.rightLegRotation;
    }

    // A rotation in degrees about each axis.
    public static class Rotations {
        public float x;
        public float y;
        public float z;

        public float getX(Object[] args) {
            return this.x;
        }

        public float getY(Object[] args) {
            return this.y;
        }

        public float getZ(Object[] args) {
            return this.z;
        }
    }
}
