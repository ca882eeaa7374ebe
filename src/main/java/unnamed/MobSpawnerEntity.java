/*
 * An entity that owns a SpawnerLogic and connects it to the world. The logic reaches the world,
 * its position and the event channel through an anonymous adapter built in each constructor.
 * Saving, loading, ticking and incoming events are each forwarded to the same logic object after
 * the parent's own work. The two constructors differ only in the super call; both adapters behave
 * the same.
 */
package unnamed;

public class MobSpawnerEntity extends BlockEntity2 {
    private final SpawnerLogic spawnerLogic;

    public MobSpawnerEntity(final World world) {
        super(world);
        this.spawnerLogic = new SpawnerLogic() {
            @Override
            public void onEvent(final Object[] array) {
                final int intValue = (int)array[(short)0];
                // The event id is narrowed to a byte before it is sent, so only its low 8 bits
                // survive; for example, 257 arrives as 1.
                MobSpawnerEntity.this.world.triggerEvent(new Object[] { MobSpawnerEntity.this, (int)(byte)intValue });
            }

            @Override
            public World getWorld(final Object[] array) {
                return MobSpawnerEntity.this.world;
            }

            @Override
            public BlockPos getPos(final Object[] array) {
                // Builds a fresh position from the entity's current location on each call, so it
                // follows the entity as it moves.
                return new BlockPos(MobSpawnerEntity.this);
            }
        };
    }

    public MobSpawnerEntity(final World world, final double n, final double n2, final double n3) {
        super(world, n, n2, n3);
        this.spawnerLogic = new SpawnerLogic() {
            @Override
            public void onEvent(final Object[] array) {
                final int intValue = (int)array[(short)0];
                MobSpawnerEntity.this.world.triggerEvent(new Object[] { MobSpawnerEntity.this, (int)(byte)intValue });
            }

            @Override
            public World getWorld(final Object[] array) {
                return MobSpawnerEntity.this.world;
            }

            @Override
            public BlockPos getPos(final Object[] array) {
                return new BlockPos(MobSpawnerEntity.this);
            }
        };
    }

    @Override
    public EntityType getMobType(final Object[] array) {
        return EntityType.SPAWNER;
    }

    @Override
    public BlockState getSpawnerBlock(final Object[] array) {
        return Blocks.SPAWNER_BLOCK.defaultState(new Object[0]);
    }

    @Override
    protected void writeSaveData(final Object[] array) {
        final CompoundTag compoundTag = (CompoundTag)array[(short)0];
        // The parent data is written first, and the spawner data is then added to the same tag;
        // readSaveData reads in the same order.
        super.writeSaveData(new Object[] { compoundTag });
        this.spawnerLogic.save(new Object[] { compoundTag });
    }

    @Override
    protected void readSaveData(final Object[] array) {
        final CompoundTag compoundTag = (CompoundTag)array[(short)0];
        super.readSaveData(new Object[] { compoundTag });
        this.spawnerLogic.load(new Object[] { compoundTag });
    }

    @Override
    public void handleEvent(final Object[] array) {
        final int intValue = (int)array[(short)0];
        // Receives the ids that onEvent sent through world.triggerEvent, completing the round trip
        // back into the logic.
        this.spawnerLogic.handleEvent(new Object[] { intValue });
    }

    @Override
    public void updateFlight(final Object[] array) {
        super.updateFlight(new Object[0]);
        // The spawner logic advances once per update, after the parent's update.
        this.spawnerLogic.tick(new Object[0]);
    }

    public SpawnerLogic getSpawnerLogic(final Object[] array) {
        return this.spawnerLogic;
    }
}
