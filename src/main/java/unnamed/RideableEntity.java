/*
 * Entity that players mount and whose riding state is reset on initialize.
 */
package unnamed;

public class RideableEntity extends BlockEntity2 {
    public RideableEntity(World world) {
        super(world);
    }

    public RideableEntity(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    public boolean canAddPassenger(Object[] args) {
        Player2 player = (Player2) args[0];
        // If another player is already riding, returns true without mounting the caller.
        if (this.passenger != null && this.passenger instanceof Player2 && this.passenger != player) {
            return true;
        } else if (this.passenger != null && this.passenger != player) {
            return false;
        } else {
            // With no passenger, or the same player, mounting happens only on the server side, but
            // true is returned on both sides.
            if (!this.world.isClientSide) {
                player.startRiding(new Object[]{this});
            }

            return true;
        }

    }

    @Override
    public void initialize(Object[] args) {
        int i = (int) args[0];
        int j = (int) args[1];
        int k = (int) args[2];
        boolean bl = (boolean) args[3];
        if (this.passenger != null) {
            // Dismounts the current passenger first by passing null to startRiding.
            this.passenger.startRiding(new Object[]{(Entity3) null});
        }

        // Only when rideTicks is 0: yaw becomes minus the stride, ticks 10 and health 50, and then
        // reset runs.
        if (this.getRideTicks(new Object[0]) == 0) {
            this.setYaw(new Object[]{-this.getStride(new Object[0])});
            this.setTicks(new Object[]{10});
            this.setHealth(new Object[]{50.0F});
            this.reset(new Object[0]);
        }

    }

    @Override
    public BlockEntity2.EntityType getBehaviorType(Object[] args) {
        return BlockEntity2.EntityType.RIDEABLE;
    }
}
