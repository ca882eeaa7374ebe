/*
 * Steers a Mob toward a requested point one tick at a time. setWantedPosition stores the target
 * and speed and raises hasTarget. tick clears that flag, turns the yaw toward the target by at
 * most 30 degrees through limitAngle, and sets the move speed. So the target must be set again
 * before each tick for steering to continue.
 */
package unnamed;

public class MoveHelper {
    protected Mob entity;
    protected double targetX;
    protected double targetY;
    protected double targetZ;
    protected double speed;
    protected boolean hasTarget;

    public MoveHelper(Mob entity) {
        this.entity = entity;
        // Until a target is set, the target getters report the entity's starting position.
        this.targetX = entity.posX;
        this.targetY = entity.posY;
        this.targetZ = entity.posZ;
    }

    public boolean isMoving(Object[] args) {
        return this.hasTarget;
    }

    public double getSpeed(Object[] args) {
        return this.speed;
    }

    public void setWantedPosition(Object[] args) {
        // Expects four boxed Doubles: x, y, z, then a speed multiplier.
        double x = (Double) args[0];
        double y = (Double) args[1];
        double z = (Double) args[2];
        double spd = (Double) args[3];
        this.targetX = x;
        this.targetY = y;
        this.targetZ = z;
        this.speed = spd;
        this.hasTarget = true;
    }

    public void tick(Object[] args) {
        // Forward input is zeroed on every tick, with or without a target.
        this.entity.setMoveForward(new Object[] { 0.0f });
        if (this.hasTarget) {
            this.hasTarget = false;
            // Floor of the box bottom plus 0.5, so minY 64.0 and 64.4 both give 64.
            int i = MathHelper.floor(new Object[] { this.entity.getBoundingBox(new Object[0]).minY + 0.5 });
            double d0 = this.targetX - this.entity.posX;
            double d2 = this.targetZ - this.entity.posZ;
            double d3 = this.targetY - i;
            double d4 = d0 * d0 + d3 * d3 + d2 * d2;
            // A target this close changes neither yaw nor speed.
            if (d4 >= 2.500000277905201e-07) {
                // Degrees of atan2(dz, dx) minus 90; a target along +X gives 0 - 90 = -90.
                float f = (float) (MathHelper.atan2(new Object[] { d2, d0 }) * 180.0 / 3.141592653589793) - 90.0f;
                this.entity.yaw = this.limitAngle(new Object[] { this.entity.yaw, f, 30.0f });
                this.entity.setMoveSpeed(new Object[] { (float) (this.speed * this.entity.getAttribute(new Object[] { Attributes2.MOVEMENT_SPEED }).getAttributeValue(new Object[0])) });
                // Jumps only if the target is above that level and its horizontal squared distance
                // is under 1.
                if (d3 > 0.0 && d0 * d0 + d2 * d2 < 1.0) {
                    this.entity.getJumpHelper(new Object[0]).setJumping(new Object[0]);
                }
            }
        }
    }

    protected float limitAngle(Object[] args) {
        float f = (Float) args[0];
        float targetAngle = (Float) args[1];
        float maxXYZ = (Float) args[2];
        // A wrapped difference of 90 with limit 30 turns by 30. The sum is then shifted once into
        // 0..360, so -20 becomes 340.
        float angle = targetAngle - f;
        Goal.getState();
        if ((angle = MathHelper.wrapDegrees(new Object[] { angle })) > maxXYZ) {
            angle = maxXYZ;
        }
        if (angle < -maxXYZ) {
            angle = -maxXYZ;
        }
        if ((f += angle) < 0.0f) {
            f += 360.0f;
        }
        if (f > 360.0f) {
            f -= 360.0f;
        }
        return f;
    }

    public double getTargetX(Object[] args) {
        return this.targetX;
    }

    public double getTargetY(Object[] args) {
        return this.targetY;
    }

    public double getTargetZ(Object[] args) {
        return this.targetZ;
    }
}
