/*
 * Checks which renderer the render manager picks for carts, an enderman and a dragon, what each
 * one holds, and what it draws. Blocks drawn by a renderer land in the game's buffer builder,
 * whose rendered list grows with every draw in the same session. Tests therefore compare the whole
 * accumulated list after each call. The model and layer checks read the main model and layer list
 * by index after a render call has updated them from the entity.
 */
package unnamed;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class MobRenderTest {
    @Test
    void minecartRendererHoldsTheCartModel() {
        GameSession game = new GameSession();
        BaseRenderer renderer = game.getRenderManager().getEntityRenderObject(new Object[]{new RideableEntity(game.world)});
        assertInstanceOf(PlayerRenderer.class, renderer);
        // The cart renderer is a PlayerRenderer with a shadow size of 0.5 that holds a
        // QuadrupedModel.
        assertEquals(0.5F, renderer.shadowSize);
        assertInstanceOf(QuadrupedModel.class, ((PlayerRenderer) renderer).model);
    }

    @Test
    void tntCartRendererFlashesTheTntBlockOnEveryOtherFiveFuseTicks() {
        GameSession game = new GameSession();
        LivingEntity3 cart = new LivingEntity3(game.world);
        BlinkOverlayRenderer renderer = (BlinkOverlayRenderer) game.getRenderManager().getEntityRenderObject(new Object[]{cart});
        BlockState shown = Blocks.SPAWNER_BLOCK.getDefaultState(new Object[0]);
        // With the fuse at 5, the renderer draws only the block it is handed, so the list is just
        // [shown].
        cart.fuse = 5;
        renderer.renderItem(new Object[]{cart, 0.0F, shown});
        assertEquals(java.util.List.of(shown), game.getBufferBuilder(new Object[0]).rendered);
        // With the fuse at 10, the renderer draws the shown block and then the TNT block. Added to
        // the earlier entry, the list becomes [shown, shown, TNT].
        cart.fuse = 10;
        renderer.renderItem(new Object[]{cart, 0.0F, shown});
        assertEquals(java.util.List.of(shown, shown, Blocks.TNT.getDefaultState(new Object[0])), game.getBufferBuilder(new Object[0]).rendered);
    }

    @Test
    void spawnerCartRendererDrawsItsSpawnerAndPutsTheSpawnersMobAtTheCart() {
        GameSession game = new GameSession();
        MobSpawnerEntity cart = new MobSpawnerEntity(game.world, 1.0, 2.0, 3.0);
        Entity3 mob = new Entity3(game.world);
        // The spawner logic's entity is replaced with a plain Entity3 so its position can be read
        // back after the render.
        cart.getSpawnerLogic(new Object[0]).entity = mob;
        EffectApplier renderer = (EffectApplier) game.getRenderManager().getEntityRenderObject(new Object[]{cart});
        BlockState spawner = cart.getDefaultState(new Object[0]);
        // The render draws the cart's own default state and also moves the spawner's mob to the
        // cart's position, 1, 2, 3.
        renderer.renderItem(new Object[]{cart, 0.5F, spawner});
        assertEquals(java.util.List.of(spawner), game.getBufferBuilder(new Object[0]).rendered);
        assertArrayEquals(new double[]{1.0, 2.0, 3.0}, new double[]{mob.posX, mob.posY, mob.posZ});
    }

    @Test
    void endermanRendererSetsItsModelsCarryAndScreamFromTheMobAndHoldsItsLayers() {
        GameSession game = new GameSession();
        EntityLivingBase enderman = new EntityLivingBase(game.world);
        SimpleMobRenderer renderer = (SimpleMobRenderer) game.getRenderManager().getEntityRenderObject(new Object[]{enderman});
        SimpleMobModel model = (SimpleMobModel) renderer.getMainModel(new Object[0]);
        // The model flags are set from the enderman on each render. With no held block and moving
        // false, both flags stay false.
        game.getRenderManager().renderEntityAt(new Object[]{enderman, 1.0, 2.0, 3.0, 0.0F, 0.5F});
        assertFalse(model.hasRule || model.moving);
        // Giving the enderman a held block and setting moving makes the next render set both
        // hasRule and moving on the same model object.
        enderman.heldBlockState = Blocks.SPAWNER_BLOCK.getDefaultState(new Object[0]);
        enderman.moving = true;
        game.getRenderManager().renderEntityAt(new Object[]{enderman, 1.0, 2.0, 3.0, 0.0F, 0.5F});
        assertTrue(model.hasRule && model.moving);
        assertInstanceOf(ViewRenderer.class, renderer.layers.get(0));
        assertInstanceOf(BowRenderer.class, renderer.layers.get(1));
    }

    @Test
    void dragonRendererHoldsTheDragonModelAndItsEyesAndDeathRayLayers() {
        GameSession game = new GameSession();
        EnderDragon dragon = new EnderDragon(game.world);
        PlayerRenderer2 renderer = (PlayerRenderer2) game.getRenderManager().getEntityRenderObject(new Object[]{dragon});
        assertInstanceOf(DragonModel.class, renderer.getMainModel(new Object[0]));
        // The layers go BossLayer at index 0, then FireworkRenderer at index 1, and the render
        // that follows must complete without GL.
        assertInstanceOf(BossLayer.class, renderer.layers.get(0));
        assertInstanceOf(FireworkRenderer.class, renderer.layers.get(1));
        assertDoesNotThrow(() -> game.getRenderManager().renderEntityAt(new Object[]{dragon, 1.0, 2.0, 3.0, 0.0F, 0.5F}));
    }
}
