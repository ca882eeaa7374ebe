/*
 * Checks how the game session renders things: a compass sprite that ticks toward the spawn point,
 * and which renderer the render manager or tile-entity dispatcher picks for an entity, plus what
 * that renderer passes on. Each test builds its own GameSession, so its world, renderers and the
 * recording lists of the block renderer dispatcher start fresh. Render calls take an Object array:
 * the entity, three coordinates and two floats. The renderers append each block state they draw to
 * a list, and the assertions read those lists back.
 */
package unnamed;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class TileRenderTest {

    @Test
    void compassSpriteSwingsTowardTheSpawnPointFrameByFrame() {
        GameSession game = new GameSession();
        // The session is started before the atlas is read and before the first tick, so the
        // compass sprite exists and is updated by runTick.
        game.start();
        SpinningRenderer compass = game.getAtlas(new Object[0]).compass;
        // Three single-cell frames give the sprite three frame slots; the final 4 % 3 check
        // depends on this count.
        for (int i = 0; i < 3; i++) {
            compass.frames.add(new int[1][1]);
        }
        // A spawn to the +x +z side of a player at the origin facing yaw 0: the needle's target is 3 pi / 4.
        game.world.spawnPoint = new BlockPos(10, 64, 10);
        // One tick moves the needle once from angle 0 toward the spawn target.
        game.runTick();
        // The first swing is clamped to 1, a tenth of it damped by 0.8.
        assertEquals(0.08, compass.currentAngle, 1.0E-9);
        assertEquals(0, compass.angularVelocity);
        // A hundred more ticks let the damped swing settle on the target, close enough for the
        // 1e-3 tolerance.
        for (int i = 0; i < 100; i++) {
            game.runTick();
        }
        assertEquals(Math.PI * 0.75, compass.currentAngle, 1.0E-3);
        // (3 / 8 + 1) * 3 frames: frame 4 % 3.
        assertEquals(1, compass.angularVelocity);
    }

    @Test
    void primedExplosiveIsDrawnAsItsBlockWithAFlashEveryOtherFiveTicks() {
        GameSession game = new GameSession();
        EffectState explosive = new EffectState(game.world);
        // Only the renderer type is checked here; the draws below go through the same render
        // manager.
        assertInstanceOf(EffectRenderer.class, game.getRenderManager().getEntityRenderObject(new Object[]{explosive}));
        BlockState block = Blocks.effectBlock.getDefaultState(new Object[0]);
        // At age 20 the draw records the block twice and at age 25 only once more (three in
        // total), so the extra flash draw depends on the age in steps of five: 20 / 5 = 4 is even,
        // 25 / 5 = 5 is odd.
        explosive.age = 20;
        game.getRenderManager().renderEntityAt(new Object[]{explosive, 1.0, 2.0, 3.0, 0.0F, 0.5F});
        // The dispatcher's list keeps growing across draws, so the later size check counts these
        // two entries as well.
        assertEquals(List.of(block, block), game.blockRendererDispatcher.rendered);
        explosive.age = 25;
        game.getRenderManager().renderEntityAt(new Object[]{explosive, 1.0, 2.0, 3.0, 0.0F, 0.5F});
        assertEquals(3, game.blockRendererDispatcher.rendered.size());
    }

    @Test
    void fallingBlockHandsItsStateToTheBlockModelRendererUnlessTheWorldHoldsItThere() {
        GameSession game = new GameSession();
        BlockState dirt = Blocks.DIRT.getDefaultState(new Object[0]);
        // The falling block sits at x 0.5, z 0.5, y 64, which lies inside block position (0, 64,
        // 0).
        Player3 falling = new Player3(game.world, 0.5, 64.0, 0.5, dirt);
        assertInstanceOf(TargetingController.class, game.getRenderManager().getEntityRenderObject(new Object[]{falling}));
        List<BlockState> rendered = game.blockRendererDispatcher.modelRenderer.rendered;
        game.getRenderManager().renderEntityAt(new Object[]{falling, 1.0, 2.0, 3.0, 0.0F, 0.5F});
        assertEquals(List.of(dirt), rendered);
        // Placing the same state at the entity's own block position makes the renderer skip it, so
        // the list stays one entry long.
        game.world.setBlockState(new BlockPos(0, 64, 0), dirt);
        game.getRenderManager().renderEntityAt(new Object[]{falling, 1.0, 2.0, 3.0, 0.0F, 0.5F});
        assertEquals(1, rendered.size());
    }

    @Test
    void theRenderManagerHandsAPaintingToTheGridRenderer() {
        GameSession game = new GameSession();
        TileEntity painting = new TileEntity(game.world, new BlockPos(0, 64, 0), Direction.NORTH, new TileEntity.limits("Tiles", 32, 16, 0, 0));
        // Only the renderer chosen for the painting is checked; nothing is drawn.
        assertInstanceOf(GridOutlineRenderer.class, game.getRenderManager().getEntityRenderObject(new Object[]{painting}));
    }

    @Test
    void fishingLineRunsFromTheHookToTheAnglersRodTip() {
        GameSession game = new GameSession();
        // The angler stands at the origin and the hook 2 blocks along +x, so the line spans that
        // gap.
        game.player.setPosition(new Object[]{0.0, 64.0, 0.0});
        Mob hook = new Mob(game.world, game.player);
        hook.setPosition(new Object[]{2.0, 64.0, 0.0});
        assertInstanceOf(TrailRenderer.class, game.getRenderManager().getEntityRenderObject(new Object[]{hook}));
        // The hook is drawn at zero offset with 1.0 as the last float, and the line's vertices
        // land in the shared Tessellator buffer read next.
        game.getRenderManager().renderEntityAt(new Object[]{hook, 0.0, 0.0, 0.0, 0.0F, 1.0F});
        VertexBuilder line = Tessellator.getInstance(new Object[0]).getBuffer(new Object[0]);
        // The line is drawn as 17 points, from the hook end to the rod tip.
        assertEquals(17, line.vertexCount);
        // The last of the 17 points: the rod tip, in first person 0.36 to the side and 0.35 ahead of the angler at eye height.
        float eye = game.player.getEyeHeight(new Object[0]);
        // With three floats per point, the 17th point's x, y and z sit at indices 48, 49 and 50; x
        // = 0 - 2 - 0.36 is the angler's x less the hook's, less the side offset.
        assertEquals(-2.36F, line.floatBuffer.get(48), 1.0E-5F);
        // The expected y uses the same eye height that the renderer reads from the player.
        assertEquals((float) (64.03 - 64.25) + eye + 0.25F, line.floatBuffer.get(49), 1.0E-5F);
        assertEquals(0.35F, line.floatBuffer.get(50), 1.0E-5F);
    }

    @Test
    void guardianOutOfViewIsStillDrawnWhileItsBeamToItsTargetCrossesTheView() {
        GameSession game = new GameSession();
        BirdEntity guardian = new BirdEntity(game.world);
        BeamRenderer renderer = (BeamRenderer) game.getRenderManager().getEntityRenderObject(new Object[]{guardian});
        // Without a target only the body is drawn: no beam, no GL.
        assertDoesNotThrow(() -> game.getRenderManager().renderEntityAt(new Object[]{guardian, 1.0, 2.0, 3.0, 0.0F, 0.5F}));
        // A view that shows only x > 10.
        Frustum frustum = new Frustum();
        // Each plane gets the same normal (1, 0, 0) with offset -10, so every plane tests x - 10.
        for (float[] plane : frustum.planes) {
            plane[0] = 1;
            plane[3] = -10;
        }
        // The guardian and its beam both lie outside that half-space, so it is culled.
        assertFalse(renderer.checkVisibility(new Object[]{guardian, frustum, 0.0, 0.0, 0.0}));
        Mob target = new Mob(game.world);
        target.setPosition(new Object[]{5.0, 64.0, 0.0});
        guardian.setAttackTarget(new Object[]{target});
        // With the target at x 5 the beam still ends short of x 10 and stays out of view; moving
        // the target to x 20 makes the beam cross into view, and the guardian counts as visible.
        assertFalse(renderer.checkVisibility(new Object[]{guardian, frustum, 0.0, 0.0, 0.0}));
        target.setPosition(new Object[]{20.0, 64.0, 0.0});
        assertTrue(renderer.checkVisibility(new Object[]{guardian, frustum, 0.0, 0.0, 0.0}));
    }

    @Test
    void theTileRendererDispatcherHandsTheMovingPistonChestAndEndPortalToTheirRenderers() {
        // These renderers only draw (through GL or hidden constants), so they are only handed their tile entities here.
        BlockEntityRenderers dispatcher = new GameSession().blockEntityRenderers;
        // The moving piston head is built from the sticky piston's default state, facing up, with
        // the two flags as given.
        TileEntityPistonHead moving = new TileEntityPistonHead(Blocks.stickyPiston.getDefaultState(new Object[0]), Direction.UP, false, true);
        assertInstanceOf(OutlineRenderer.class, dispatcher.getRenderer(new Object[]{moving}));
        // The other two tile entities are bare instances; the dispatcher picks a renderer by their
        // class alone.
        assertInstanceOf(HeldItemRenderer2.class, dispatcher.getRenderer(new Object[]{new LivingEntity2()}));
        assertInstanceOf(CloudRenderer.class, dispatcher.getRenderer(new Object[]{new RenderSource()}));
    }
}
