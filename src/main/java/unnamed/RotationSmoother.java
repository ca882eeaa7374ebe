/*
 * Keeps an entity's body yaw trailing its head yaw, with update meant to run once per tick. When
 * the entity moves horizontally, the body snaps to the movement yaw and the head is clamped to
 * within 75 degrees of it. When the entity stands still, the allowed head-to-body gap shrinks
 * after ten ticks until the body lines up with the head.
 */
package unnamed;

public class RotationSmoother
{
    private Entity2 entity;
    private int stillTicks;
    private float lastYaw;
    
    public RotationSmoother(final Entity2 entity) {
        this.entity = entity;
    }
    
    public void update(final Object[] array) {
        final double deltaX = this.entity.posX - this.entity.prevPosX;
        RuntimeFlags.isEnabled();
        final double deltaZ = this.entity.posZ - this.entity.prevPosZ;
        // The threshold is 0.0005 squared, so any horizontal step longer than about 0.0005 counts
        // as moving.
        if (deltaX * deltaX + deltaZ * deltaZ > 2.500000277905201E-7) {
            this.entity.bodyYaw = this.entity.yaw;
            this.entity.headYaw = this.smoothYaw(new Object[] { this.entity.bodyYaw, this.entity.headYaw, 75.0f });
            this.lastYaw = this.entity.headYaw;
            this.stillTicks = 0;
        }
        float n = 75.0f;
        if (Math.abs(this.entity.headYaw - this.lastYaw) > 15.0f) {
            this.stillTicks = 0;
            this.lastYaw = this.entity.headYaw;
        }
        // The gap limit stays 75 for ten still ticks and then falls by 7.5 per tick. At tick 15 it
        // is 37.5, and from tick 20 on it is 0, which pulls the body fully onto the head.
        if (++this.stillTicks > 10) {
            n *= Math.max(1.0f - (this.stillTicks - 10) / 10.0f, 0.0f);
        }
        this.entity.bodyYaw = this.smoothYaw(new Object[] { this.entity.headYaw, this.entity.bodyYaw, n });
    }
    
    /**
     * Returns array[0] moved toward array[1], but never more than array[2] degrees from it. For
     * example, 10, 100, 75 gives a difference of -90, which is clamped to -75, so the result is
     * 85.
     */
    private float smoothYaw(final Object[] array) {
        final float n = (float)array[0];
        final float n2 = (float)array[1];
        final float n3 = (float)array[2];
        float wrapped = MathHelper.wrapDegrees(new Object[] { n - n2 });
        if (wrapped < -n3) {
            wrapped = -n3;
        }
        if (wrapped >= n3) {
            wrapped = n3;
        }
        return n - wrapped;
    }
}
