/*
 * A thrown projectile that, on impact, hits any struck entity with zero damage credited to its
 * thrower. On the server it may spawn young AnimalEntity mobs at the impact point. It then shows
 * item-crack particles and is removed on the server side.
 */
package unnamed;

public class ItemCrackMob extends ThrowableEntity {
    public ItemCrackMob(final World world) {
        super(world);
    }

    public ItemCrackMob(final World world, final Entity2 owner) {
        super(world, owner);
    }

    public ItemCrackMob(final World world, final double n, final double n2, final double n3) {
        super(world, n, n2, n3);
    }

    @Override
    protected void throwSnowballs(final Object[] array) {
        final Entity4 hitResult = (Entity4)array[(short)0];
        TargetingTask.getTargetCache();
        if (hitResult.hitEntity != null) {
            // The damage is 0.0, so the hit is registered against the thrower without reducing
            // health.
            hitResult.hitEntity.hurt(new Object[] { DamageSourceInfo.thrown(new Object[] { this, this.getThrower(new Object[0]) }), 0.0f });
        }
        // One impact in eight spawns mobs; of those, one in 32 spawns four instead of one, so four
        // mobs appear on about 1 in 256 impacts.
        if (!this.world.isClientSide && this.random.nextInt(8) == 0) {
            int n = 1;
            if (this.random.nextInt(32) == 0) {
                n = 4;
            }
            for (int i = 0; i < n; ++i) {
                final AnimalEntity animalEntity = new AnimalEntity(this.world);
                // A negative age of -24000 makes each spawned animal start out young.
                animalEntity.setAge(new Object[] { -24000 });
                animalEntity.setLocationAndAngles(new Object[] { this.posX, this.posY, this.posZ, this.yaw, 0.0f });
                this.world.addEntity(new Object[] { animalEntity });
            }
        }
        // Each particle speed component is (random 0..1 minus 0.5) times 0.08, which falls within
        // ±0.04.
        final double n2 = 0.08;
        for (int j = 0; j < 8; ++j) {
            this.world.addParticle(new Object[] { ParticleType.ITEM_CRACK, this.posX, this.posY, this.posZ, (this.random.nextFloat() - 0.5) * n2, (this.random.nextFloat() - 0.5) * n2, (this.random.nextFloat() - 0.5) * n2, new int[] { Item.getIdFromItem(new Object[] { ConstantTable.handle73 }) } });
        }
        if (!this.world.isClientSide) {
            this.discard(new Object[0]);
        }
    }
}
