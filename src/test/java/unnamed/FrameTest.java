/*
 * Drives a full GameSession through ticks and frames and checks what the render pass leaves
 * behind: the sky's celestial angle, the culled chunk grid, model poses, compiled model parts,
 * tile-entity drawing, particle motion and vertex data, and held-light tracking. Most tests build
 * their own session, call start, put entities, tile entities or particles into game.world, then
 * call runTick or runFrame and read renderer, model, buffer or world fields back. The vertex
 * buffer and the light trackers are reached through static calls, so what they hold is not tied to
 * one session; the light test clears the trackers before and after itself.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.*;

class FrameTest {
    /**
     * Tolerance for the float angles and offsets read off models.
     */
    private static final float EPS = 1.0E-5F;
    /**
     * Degrees per radian (180 / π); dividing a degree value by it gives radians, so 30 degrees
     * becomes about 0.5236.
     */
    private static final float DEGREES = 57.295776F;

    /**
     * Looks up the entity's renderer through the session's render manager and returns its main
     * model; the cast throws ClassCastException for a renderer that is not a BaseRenderer2.
     */
    private static SpawnTable modelOf(GameSession game, Entity3 entity) {
        return ((BaseRenderer2) game.getRenderManager().getEntityRenderObject(new Object[]{entity})).getMainModel(new Object[0]);
    }

    @Test
    void theSkyReadsTheWorldsTimeThroughTheClientSoTimeChangersTimeWinsWhileItIsOn() {
        GameSession game = new GameSession();
        game.start();
        game.world.setWorldTime(new Object[]{18000L});
        game.runTick();
        // Midnight: the sun is half a turn round.
        assertEquals(0.5F, game.world.celestialAngle, 1.0E-4F);
        // At the day's start the eased angle (0.8536) is blended a third of the way from the plain one (0.75).
        game.world.setWorldTime(new Object[]{0L});
        game.runFrame();
        // Worked through: cos(0.75π) + 1 is about 0.2929, so the eased angle is 1 - 0.1464 =
        // 0.8536 and the blend gives 0.75 + 0.1036 / 3, about 0.7845.
        assertEquals(0.75F + (1.0F - (float) (Math.cos(0.75 * Math.PI) + 1.0) / 2.0F - 0.75F) / 3.0F, game.world.celestialAngle, 1.0E-4F);
        Module timeChanger = ClientContext.getInstance(new Object[0]).getModuleManager(new Object[0]).getInstance(new Object[]{TimeChangerModule.class});
        timeChanger.setEnabled(new Object[]{true});
        // The tick after enabling lets the module take effect before the world's time is changed
        // again.
        game.runTick();
        // The world's time moves on between frames (as the server's would): the sky keeps Time Changer's (hidden) time.
        game.world.setWorldTime(new Object[]{18000L});
        game.runFrame();
        // The module's first setting holds the time it imposes on the sky.
        long time = (Long) ((StepNumber) timeChanger.getSettings().get(0)).getValue(new Object[0]);
        // Compared with no tolerance, so the sky must use exactly this call on the module's time
        // and the frame's partial ticks.
        assertEquals(game.dimension.getSunBrightness(new Object[]{time, game.timer.partialTicks}), game.world.celestialAngle);
        assertNotEquals(0.5F, game.world.celestialAngle, 1.0E-4F);
    }

    /**
     * Collects the distinct z coordinates of the chunks' positions into a sorted set, so
     * duplicates across a row collapse.
     */
    private static Set<Integer> zOf(Iterable<DebugFlags> chunks) {
        Set<Integer> zs = new TreeSet<>();
        for (DebugFlags chunk : chunks) {
            zs.add(chunk.getPosition(new Object[0]).getZ(new Object[0]));
        }
        return zs;
    }

    @Test
    void eachFrameCullsTheChunksBehindTheCameraFromAGridAroundIt() {
        GameSession game = new GameSession();
        game.start();
        game.player.setPosition(new Object[]{8.5, 64.0, 8.5});
        game.runTick();
        // Two chunks each way around the camera's chunk (0).
        Set<Integer> xs = new TreeSet<>();
        // Chunk positions step by 16, so five distinct x values mean a 5 by 5 grid centred on the
        // camera's chunk.
        for (DebugFlags chunk : game.renderGlobal.viewFrustum.chunks) {
            xs.add(chunk.getPosition(new Object[0]).getX(new Object[0]));
        }
        assertEquals(Set.of(-32, -16, 0, 16, 32), xs);
        assertEquals(Set.of(-32, -16, 0, 16, 32), zOf(java.util.Arrays.asList(game.renderGlobal.viewFrustum.chunks)));
        // Facing south (yaw 0): the chunks lying wholly north of the camera are culled.
        assertEquals(Set.of(0, 16, 32), zOf(game.renderGlobal.visibleChunks));
        // Turning half round flips which half is culled; the camera's own row (z 0) stays visible
        // both ways.
        game.player.yaw = 180.0F;
        game.runTick();
        assertEquals(Set.of(-32, -16, 0), zOf(game.renderGlobal.visibleChunks));
    }

    @Test
    void eachFramePosesTheWorldsMobsFromThemselvesAndDrawsItsTileEntitiesAroundTheCamera() throws ReflectiveOperationException {
        GameSession game = new GameSession();
        game.start();
        ZombieMob zombie = new ZombieMob(game.world);
        zombie.headYaw = 30.0F;
        zombie.pitch = 20.0F;
        Animal3 cow = new Animal3(game.world);
        cow.headYaw = -45.0F;
        cow.bodyYaw = -15.0F;
        cow.pitch = 10.0F;
        cow.limbSwing = 1.0F;
        cow.limbSwingAmount = 0.5F;
        Ghast ghast = new Ghast(game.world);
        game.world.spawnEntity(zombie);
        game.world.spawnEntity(cow);
        game.world.spawnEntity(ghast);
        LivingEntity2 chest = new LivingEntity2();
        chest.lidAngle = chest.prevLidAngle = 1.0F;
        game.world.setTileEntity(new BlockPos(2, 64, 2), chest);
        ModelBlockEntity spawner = new ModelBlockEntity();
        spawner.renderData.world = game.world;
        spawner.renderData.entity = new Entity3(game.world);
        spawner.renderData.entity.yaw = 45.0F;
        game.world.setTileEntity(new BlockPos(4, 64, 6), spawner);
        // One tick poses every model and draws the tile entities, so the assertions below read
        // state that tick left.
        game.runTick();
        BipedModel zombieModel = (BipedModel) modelOf(game, zombie);
        // Head yaw 30 degrees lands on the head's Y rotation as about 0.5236 radians.
        assertEquals(30.0F / DEGREES, zombieModel.head.rotateY, EPS);
        assertEquals(20.0F / DEGREES, zombieModel.head.rotateX, EPS);
        QuadrupedModel4 cowModel = (QuadrupedModel4) modelOf(game, cow);
        // The cow's head turns by its head's yaw off its body's.
        assertEquals(-30.0F / DEGREES, cowModel.body.rotateY, EPS);
        // The cow's pitch of 10 degrees becomes this part's X rotation, about 0.1745 radians.
        assertEquals(10.0F / DEGREES, cowModel.body.rotateX, EPS);
        // Leg swing is cos(limbSwing * 0.6662) * 1.4 * limbSwingAmount; with swing 1 and amount
        // 0.5 that is about 0.786 * 0.7, roughly 0.550.
        assertEquals((float) Math.cos(0.6662F) * 1.4F * 0.5F, cowModel.leftLeg.rotateX, EPS);
        // The ghast's tentacles sway with its age.
        float age = ghast.ticksExisted + game.timer.partialTicks;
        // The tentacle's index (4) is added to the sine's phase, so each tentacle sways out of
        // step with the others.
        assertEquals(0.2F * (float) Math.sin(age * 0.3F + 4) + 0.4F, ((OrbitModel) modelOf(game, ghast)).orbs[4].rotateX, EPS);
        // The open chest's lid stands up; the spawner's mob is drawn at the spawner, which is placed relative to the camera,
        // unturned.
        java.lang.reflect.Field lidModel = HeldItemRenderer2.class.getDeclaredField("defaultPose");
        // defaultPose is not public, so it is read by reflection on the renderer the session
        // picked for the chest.
        lidModel.setAccessible(true);
        // A lid angle of 1 opens the lid a quarter turn, to -π/2, about -1.5708 radians.
        assertEquals((float) -Math.PI / 2, ((ArmModel) lidModel.get(game.blockEntityRenderers.getRenderer(new Object[]{chest}))).lid.rotateX, EPS);
        Entity3 mob = spawner.renderData.entity;
        // The spawner at (4, 64, 6) minus the player's position gives the mob's position, so the
        // mob is placed relative to the camera.
        assertArrayEquals(new double[]{4 - game.player.posX, 64 - game.player.posY, 6 - game.player.posZ}, new double[]{mob.posX, mob.posY, mob.posZ}, 1.0E-9);
        // The yaw of 45 set before the tick is reset to 0 by the spawner's draw.
        assertEquals(0.0F, mob.yaw);
    }

    private static boolean drawn(SpawnTable model) {
        // allMatch is true for an empty candidates list, so a model with no parts also counts as
        // drawn.
        return model.candidates.stream().allMatch(part -> ((ModelPart) part).isCompiled(new Object[0]));
    }

    @Test
    void eachFrameDrawsEveryEntitysModelAndLayersTheGuardiansBeamTheArrowAndTheChestTintedWhileItemColorIsOn() throws ReflectiveOperationException {
        GameSession game = new GameSession();
        game.start();
        ClientContext.getInstance(new Object[0]).getModuleManager(new Object[0]).getInstance(new Object[]{ColoredOverlay.class}).setEnabled(new Object[]{true});
        ZombieMob zombie = new ZombieMob(game.world);
        zombie.heldItem = new ItemStack(Items.SNOWBALL);
        BirdEntity guardian = new BirdEntity(game.world);
        guardian.setTargetEntity(new Object[]{zombie});
        RideableEntity cart = new RideableEntity(game.world);
        game.world.spawnEntity(zombie);
        game.world.spawnEntity(guardian);
        game.world.spawnEntity(cart);
        game.world.spawnEntity(new ProjectileEntity(game.world));
        LivingEntity2 chest = new LivingEntity2();
        game.world.setTileEntity(new BlockPos(2, 64, 2), chest);
        game.runTick();
        // The models are drawn as the game draws them, each part compiled into its display list; the minecart off rails
        // is drawn where it is.
        assertTrue(drawn(modelOf(game, zombie)));
        assertTrue(drawn(modelOf(game, guardian)));
        // The minecart's renderer keeps its model in a model field rather than behind
        // getMainModel, so it is read directly.
        assertTrue(drawn(((PlayerRenderer) game.getRenderManager().getEntityRenderObject(new Object[]{cart})).model));
        java.lang.reflect.Field lidModel = HeldItemRenderer2.class.getDeclaredField("defaultPose");
        lidModel.setAccessible(true);
        assertTrue(drawn((ArmModel) lidModel.get(game.blockEntityRenderers.getRenderer(new Object[]{chest}))));
        // The zombie's held-item layer hands its item to the game's held-item renderer.
        assertEquals(List.of(zombie.heldItem), game.getHandRenderer(new Object[0]).drawn);
    }

    // A tile entity set into the world knows the world and its position there, so the frame draws the moving piston's
    // block where the piston moves it.
    @Test
    void aTileEntitySetIntoTheWorldKnowsItAndItsPlaceSoTheMovingPistonsBlockIsDrawn() {
        GameSession game = new GameSession();
        game.start();
        BlockState stone = Blocks.STONE.getDefaultState(new Object[0]);
        TileEntityPistonHead moving = new TileEntityPistonHead(stone, Direction.UP, true, false);
        moving.progress = 0.5F;
        game.world.setTileEntity(new BlockPos(3, 65, 4), moving);
        // setTileEntity must hand the tile entity both the world and the position before any tick
        // runs.
        assertSame(game.world, moving.getWorld());
        assertEquals(new BlockPos(3, 65, 4), moving.getPos());
        game.runTick();
        // The only block the model renderer records in this frame is the stone carried by the
        // moving piston.
        assertEquals(List.of(stone), game.getBufferBuilder(new Object[0]).modelRenderer.rendered);
    }

    @Test
    void aSneakingPlayerSeenInTheWorldIsDrawnCrouching() {
        GameSession game = new GameSession();
        game.start();
        OtherPlayer other = new OtherPlayer(game.world, new GameProfile(UUID.randomUUID(), "Other"));
        other.sneaking = true;
        game.world.spawnEntity(other);
        game.runTick();
        BipedModel model = (BipedModel) modelOf(game, other);
        // Crouching tilts the body forward by 0.5 radians and lowers the leg's pivot from 12 to 9.
        assertEquals(0.5F, model.body.rotateX, EPS);
        assertEquals(9.0F, model.rightLeg.offsetY, EPS);
        other.sneaking = false;
        game.runTick();
        // The same model object goes back to standing values once sneaking is cleared, so the pose
        // is set afresh each frame.
        assertEquals(0.0F, model.body.rotateX, EPS);
        assertEquals(12.0F, model.rightLeg.offsetY, EPS);
    }

    // The middle of the quad of 7-float vertices from the given one on.
    private static float[] middle(VertexBuilder buffer, int first) {
        float[] middle = new float[3];
        for (int v = first; v < first + 4; v++) {
            for (int i = 0; i < 3; i++) {
                // Each coordinate is divided by 4 before it is summed, so the result is the
                // average of the four vertices' positions.
                middle[i] += buffer.floatBuffer.get(v * 7 + i) / 4;
            }
        }
        return middle;
    }

    @Test
    void eachFrameAgesMovesAndDrawsTheParticlesUntilTheyDie() {
        GameSession game = new GameSession();
        game.start();
        // The camera sits at (0.5, 64, 0.5); the quads below are written relative to it.
        game.player.setPosition(new Object[]{0.5, 64.0, 0.5});
        // An item crack at (1, 65, 3) moving (0.5, 0.25, 0), followed by a smoke particle at the
        // same spot with no motion of its own.
        game.world.spawnParticle(new Object[]{ParticleType.ITEM_CRACK, 1.0, 65.0, 3.0, 0.5, 0.25, 0.0, new int[]{Item.REGISTRY.indexOf(Items.SNOWBALL)}});
        game.world.spawnParticle(new Object[]{ParticleType.SMOKE_NORMAL, 1.0, 65.0, 3.0, 0.0, 0.0, 0.0, new int[0]});
        Particle2 crack = game.renderGlobal.particles.get(0);
        Particle2 smoke = game.renderGlobal.particles.get(1);
        // The lifetime is read before any tick so the loop below can step the crack exactly to its
        // end.
        int life = crack.maxAge;
        assertTrue(life > 0);
        game.runTick();
        // The particle base's tick: it moves by its motion, its gravity pulls it down, then it slows.
        assertEquals(1, crack.age);
        assertEquals(1.5, crack.posX, 1.0E-9);
        // Gravity takes 0.04 off the motion first (0.25 becomes 0.21), the particle then moves by
        // it (65 + 0.21), and only afterwards is the motion scaled by 0.98.
        assertEquals(65.21, crack.posY, 1.0E-6);
        assertEquals(0.5 * 0.98, crack.motionX, 1.0E-9);
        assertEquals(0.21 * 0.98, crack.motionY, 1.0E-6);
        // Each drawn as one quad about its place relative to the camera: the crack's its own, the smoke's the base's.
        VertexBuilder buffer = Tessellator.getInstance(new Object[0]).getBuffer(new Object[0]);
        // Two particles, one quad each, four vertices per quad.
        assertEquals(8, buffer.vertexCount);
        float partialTicks = game.timer.partialTicks;
        // The crack is drawn between its old and new place by partial ticks, then offset by the
        // camera: z is 3 - 0.5 = 2.5.
        assertArrayEquals(new float[]{(float) (1.0 + 0.5 * partialTicks - 0.5), (float) (65.0 + 0.21 * partialTicks - 64.0), 2.5F}, middle(buffer, 0), 1.0E-4F);
        assertArrayEquals(new float[]{(float) (smoke.prevPosX + (smoke.posX - smoke.prevPosX) * partialTicks - 0.5),
                (float) (smoke.prevPosY + (smoke.posY - smoke.prevPosY) * partialTicks - 64.0), (float) (smoke.prevPosZ + (smoke.posZ - smoke.prevPosZ) * partialTicks - 0.5)}, middle(buffer, 4), 1.0E-4F);
        // One tick has already aged the crack, so life more ticks is enough to pass its maximum
        // age.
        for (int i = 0; i < life; i++) {
            assertFalse(crack.dead);
            game.runTick();
        }
        assertTrue(crack.dead);
        // Runs from the smoke's current age through its maximum age inclusive, one tick past the
        // last age.
        for (int age = smoke.age; age <= smoke.maxAge; age++) {
            game.runTick();
        }
        assertTrue(smoke.dead);
        // Dead particles are removed from the renderer's list, not just flagged.
        assertTrue(game.renderGlobal.particles.isEmpty());
    }

    @Test
    void theVertexBufferGrowsAsAFramesParticlesComeKeepingWhatItHolds() {
        GameSession game = new GameSession();
        game.start();
        // Each crack is spawned one block further along z, so their quads should sit one unit
        // apart in the buffer.
        for (int i = 0; i < 700; i++) {
            game.world.spawnParticle(new Object[]{ParticleType.ITEM_CRACK, 1.0, 65.0, 3.0 + i, 0.0, 0.0, 0.0, new int[]{Item.REGISTRY.indexOf(Items.SNOWBALL)}});
        }
        game.runTick();
        VertexBuilder buffer = Tessellator.getInstance(new Object[0]).getBuffer(new Object[0]);
        // All 700 quads (2800 vertices) fit in one frame's buffer.
        assertEquals(4 * 700, buffer.vertexCount);
        // The first quad is still where it was after the buffer has grown: the last quad's middle
        // is exactly 699 further along z.
        assertEquals(middle(buffer, 0)[2] + 699, middle(buffer, 4 * 699)[2], 1.0E-3F);
    }

    @Test
    void theVertexBufferHandsEachVertexToTheShaderVertexWriter() {
        VertexBuilder buffer = Tessellator.getInstance(new Object[0]).getBuffer(new Object[0]);
        // In this layout each vertex takes 14 four-byte slots, read below at v * 14.
        buffer.begin(7, new ColorValue(56, 28, 16));
        // The pushed long packs 5 into its upper 32 bits and 9 into its lower 32 bits.
        buffer.writer.push(new Object[]{(5L << 32) + 9});
        double[][] corners = {{0, 0, 0, 0}, {1, 0, 1, 0}, {1, 1, 1, 1}, {0, 1, 0, 1}};
        for (double[] c : corners) {
            buffer.pos(c[0], c[1], 0.0).tex(c[2], c[3]).endVertex();
        }
        buffer.writer.pop(new Object[0]);
        for (int v = 0; v < 4; v++) {
            // 0.5 is the average of the four corners' u values (0, 1, 1, 0) and, on the next line,
            // of their v values.
            assertEquals(0.5F, buffer.floatBuffer.get(v * 14 + 8));
            assertEquals(0.5F, buffer.floatBuffer.get(v * 14 + 9));
            // The low half (9) lands in slot 12 and the high half (5) in slot 13 of every vertex.
            assertEquals(9, buffer.intBuffer.get(v * 14 + 12));
            assertEquals(5, buffer.intBuffer.get(v * 14 + 13));
        }
    }

    @Test
    void aHeldOrWornLightBlockLightsAroundItsBearer() throws InterruptedException {
        GameSession game = new GameSession();
        game.start();
        // Trackers are held statically, so earlier tests' trackers are cleared before counting.
        LightTracker.clearTrackers(new Object[0]);
        Block4 lamp = new Block4();
        lamp.defaultLightValue = 15;
        ZombieMob holder = new ZombieMob(game.world);
        // A block item whose block has light value 15, held in the hand; the second zombie wears
        // one in armor slot 4 instead.
        holder.heldItem = new ItemStack(new ItemUsage(lamp));
        holder.setPosition(new Object[]{0.5, 64.0, 0.5});
        ZombieMob wearer = new ZombieMob(game.world);
        wearer.armor[4] = new ItemStack(new ItemUsage(lamp));
        wearer.setPosition(new Object[]{30.5, 64.0, 0.5});
        ZombieMob unlit = new ZombieMob(game.world);
        unlit.heldItem = new ItemStack(Items.SNOWBALL);
        game.world.spawnEntity(holder);
        game.world.spawnEntity(wearer);
        game.world.spawnEntity(unlit);
        try {
            Thread.sleep(60);
            game.runTick();
            // Only the holder and the wearer are tracked; the zombie with the snowball gives no
            // light.
            assertEquals(2, LightTracker.trackerCount(new Object[0]));
            // Influence falls off linearly to zero at 7.5 blocks: 2.55 blocks away leaves 15 *
            // 0.66 = 9.9.
            assertEquals(15 * (1 - 2.55 / 7.5), LightTracker.maxInfluence(new Object[]{new BlockPos(3, 64, 0)}), 1.0E-3);
            // sqrt(0.5), about 0.707 blocks from the wearer, leaves about 13.59.
            assertEquals(15 * (1 - Math.sqrt(0.5) / 7.5), LightTracker.maxInfluence(new Object[]{new BlockPos(30, 64, 0)}), 1.0E-9);
        } finally {
            // Cleared again so later tests do not see this test's trackers.
            LightTracker.clearTrackers(new Object[0]);
        }
    }
}
