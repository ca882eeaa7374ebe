/*
 * Throwable entity with fixed tuning values. On the server side, spawnSwarm triggers level event
 * 2002, spawns an experience orb and then removes the entity.
 */
package unnamed;

public class SwarmEntity extends ThrowableEntity {
    public SwarmEntity(World world) {
        super(world);
    }

    public SwarmEntity(World world, Entity2 entity) {
        super(world, entity);
    }

    public SwarmEntity(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    protected float getAttackDistance(Object[] args) {
        return 0.07F;
    }


    @Override
    protected float getSpeed(Object[] args) {
        return 0.7F;
    }

    @Override
    protected float getMinHeight(Object[] args) {
        return -20.0F;
    }


    @Override
    protected void spawnSwarm(Object[] args) {
        Entity4 entity4 = (Entity4) args[0];
        // Runs on client and server alike, before the side check.
        BlockEntity2.EntityType.activate();
        if (!this.world.isClientSide) {
            this.world.levelEvent(new Object[]{2002, new BlockPos(this), 0});
            // Rolls 3 to 11 (3 plus two draws of 0 to 4); getSplit takes a share of that, and only
            // that share goes into the spawned orb.
            int i = 3 + this.world.random.nextInt(5) + this.world.random.nextInt(5);
            int j = ExperienceOrb.getSplit(new Object[]{i});
            i -= j;
            this.world.addEntity(new Object[]{new ExperienceOrb(this.world, this.posX, this.posY, this.posZ, j)});
            // Discarded only on the server side.
            this.discard(new Object[0]);
        }

    }

}
