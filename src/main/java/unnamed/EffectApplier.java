/*
 * Extends the player renderer's item pass for spawner block entities. renderItem casts its
 * argument to MobSpawnerEntity and hands it to emitParticles. emitParticles first runs the
 * parent's normal rendering, then draws an overlay for the spawner logic at the entity's position,
 * but only when the state's block is the spawner block.
 */
package unnamed;

public class EffectApplier extends PlayerRenderer {
   public EffectApplier(RenderManager renderManager) {
      super(renderManager);
   }

	protected void emitParticles(Object[] arguments) {
	      MobSpawnerEntity spawner = (MobSpawnerEntity) arguments[0];
	      float partialTicks = (float) arguments[1];
	      BlockState state = (BlockState) arguments[2];
	      super.renderItem(new Object[] { spawner, partialTicks, state });
	      if (state.getBlock(new Object[0]) == Blocks.SPAWNER_BLOCK) {
	         SpawnerLogic spawnerLogic = spawner.getSpawnerLogic(new Object[0]);
	         double renderX = spawner.posX;
	         double renderY = spawner.posY;
	         double renderZ = spawner.posZ;
	         OverlayRenderer.renderOverlay(new Object[] { spawnerLogic, renderX, renderY, renderZ, partialTicks });
	      }
	   }

	@Override
	protected void renderItem(Object[] arguments) {
	      BlockEntity2 blockEntity = (BlockEntity2) arguments[0];
	      float partialTicks = (float) arguments[1];
	      BlockState state = (BlockState) arguments[2];
	      // A block entity that is not a MobSpawnerEntity makes this cast throw
	      // ClassCastException.
	      this.emitParticles(new Object[] { (MobSpawnerEntity) blockEntity, partialTicks, state });
	   }
}
