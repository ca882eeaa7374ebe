package unnamed;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

// The game as Main starts it: the frame's particles, and what the world adds to it.
class FrameParticlesTest {
    // A heart (as an animal in love sends up) rises: the frame draws it between its last two places, where it has moved to.
    @Test
    void aRisingHeartIsDrawnWhereItHasMovedTo() throws Exception {
        GameSession game = ConnectionStartTest.startThroughMain("");
        game.world.spawnParticle(new Object[]{ParticleType.HEART, game.player.posX, game.player.posY + 1.0, game.player.posZ, 0.0, 0.0, 0.0, new int[0]});
        // The heart is the newest particle, so it is taken from the list's end before any tick can
        // add others.
        Particle2 heart = game.renderGlobal.particles.get(game.renderGlobal.particles.size() - 1);
        game.runTick();
        // After two ticks the frame draws the heart between the positions of its last two ticks.
        game.runTick();
        // its quad's middle, relative to the camera
        VertexBuilder drawn = Tessellator.getInstance(new Object[0]).getBuffer(new Object[0]);
        // The format's size is in bytes and each float takes 4, so this is the stride in floats;
        // offset 1 within a vertex is its y.
        int stride = drawn.getFormat(new Object[0]).getSize(new Object[0]) / 4;
        // The quad's middle y is the mean of its four corners' y.
        double middle = (drawn.floatBuffer.get(1) + drawn.floatBuffer.get(stride + 1) + drawn.floatBuffer.get(2 * stride + 1) + drawn.floatBuffer.get(3 * stride + 1)) / 4;
        // Without a rise, prevY and y would be equal and the check below would hold whatever the
        // frame interpolated.
        assertTrue(heart.y > heart.prevY);
        // Interpolated height less the camera's, e.g. prevY 65.0, y 65.2, partialTicks 0.5 give
        // 65.1 before the camera is taken off.
        assertEquals(heart.prevY + (heart.y - heart.prevY) * game.timer.partialTicks - Particle2.cameraY, middle, 1.0E-4);
    }

    // Looking level, and at two other looks, a heart's quad faces the camera: its normal lies along the look.
    @Test
    void aParticleFacesTheCamera() throws Exception {
        GameSession game = ConnectionStartTest.startThroughMain("");
        game.world.spawnParticle(new Object[]{ParticleType.HEART, game.player.posX, game.player.posY + 1.0, game.player.posZ, 0.0, 0.0, 0.0, new int[0]});
        // The buffer is read again after each tick, so each look is checked against that frame's
        // quad.
        VertexBuilder drawn = Tessellator.getInstance(new Object[0]).getBuffer(new Object[0]);
        for (float[] look : new float[][]{{0.0F, 0.0F}, {90.0F, 30.0F}, {-135.0F, -60.0F}}) {
            game.player.yaw = look[0];
            game.player.pitch = look[1];
            game.runTick();
            // the quad's edges from its first corner to its second and its fourth, and their cross product
            int stride = drawn.getFormat(new Object[0]).getSize(new Object[0]) / 4;
            double[] a = new double[3], b = new double[3];
            for (int i = 0; i < 3; i++) {
                // Edges run from corner 0 to corner 1 and from corner 0 to corner 3; offsets 0 to
                // 2 are x, y, z.
                a[i] = drawn.floatBuffer.get(stride + i) - drawn.floatBuffer.get(i);
                b[i] = drawn.floatBuffer.get(3 * stride + i) - drawn.floatBuffer.get(i);
            }
            double[] normal = {a[1] * b[2] - a[2] * b[1], a[2] * b[0] - a[0] * b[2], a[0] * b[1] - a[1] * b[0]};
            double yaw = Math.toRadians(look[0]), pitch = Math.toRadians(look[1]);
            // The look vector is (-sin yaw cos pitch, -sin pitch, cos yaw cos pitch), e.g. (0, 0,
            // 1) at yaw 0, pitch 0; dotted with the unit normal this gives its cosine.
            double along = (-Math.sin(yaw) * Math.cos(pitch) * normal[0] - Math.sin(pitch) * normal[1] + Math.cos(yaw) * Math.cos(pitch) * normal[2])
                    / Math.sqrt(normal[0] * normal[0] + normal[1] * normal[1] + normal[2] * normal[2]);
            // The absolute value lets the quad wind either way; the message names the failing
            // look.
            assertEquals(1.0, Math.abs(along), 1.0E-3, java.util.Arrays.toString(look));
        }
    }

    // A lit furnace flames only from its front, whichever way it faces.
    @Test
    void aLitFurnaceFlamesOnlyFromItsFront() throws Exception {
        GameSession game = ConnectionStartTest.startThroughMain("");
        game.player.setPosition(new Object[]{0.5D, 64.0D, 0.5D});
        for (Direction facing : new Direction[]{Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST}) {
            // Each facing replaces the block at the same place, 2 blocks east of the player.
            BlockPos pos = new BlockPos(2, 65, 0);
            game.world.setBlockState(new Object[]{pos, Blocks.LIT_CAMPFIRE.getDefaultState(new Object[0]).with(new Object[]{CampfireBlock.FACING, facing})});
            // Cleared so particles from the previous facing are not counted.
            game.renderGlobal.particles.clear();
            java.util.List<Particle2> flames = new java.util.ArrayList<>();
            // Gathers flames for at most 60 ticks, stopping once three are found.
            for (int tick = 0; tick < 60 && flames.size() < 3; tick++) {
                game.runTick();
                // Only this particle type counts, within a block of the block's centre at x 2.5, z
                // 0.5.
                game.renderGlobal.particles.stream().filter(particle -> particle instanceof FadingParticle.Second && Math.abs(particle.x - 2.5) < 1 && Math.abs(particle.z - 0.5) < 1)
                        .filter(flame -> !flames.contains(flame)).forEach(flames::add);
            }
            assertFalse(flames.isEmpty());
            for (Particle2 flame : flames) {
                // The flame's offset from the centre along the facing must pass 0.4, near the
                // front face at 0.5.
                assertTrue((flame.x - 2.5) * facing.getXOffset() + (flame.z - 0.5) * facing.getZOffset() > 0.4, facing.toString());
            }
        }
    }

    // A snowball thrown from a stone floor lands ahead of the player, where it looks: at yaw 0 and pitch 60 to the south,
    // at yaw 90 and pitch 45 to the west.
    @Test
    void aThrownSnowballLandsWhereThePlayerLooks() throws Exception {
        GameSession game = ConnectionStartTest.startThroughMain("");
        game.player.setPosition(new Object[]{0.5D, 100.0D, 0.5D});
        for (int tick = 0; tick < 9; tick++) {
            game.runTick();
        }
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                // A 17 by 17 stone floor at y 99, under the player's feet at y 100.
                game.world.setBlockState(new Object[]{new BlockPos(x, 99, z), Blocks.STONE.getDefaultState(new Object[0])});
            }
        }
        double[][] looks = {{0.0, 60.0}, {90.0, 45.0}};
        double[][] landed = new double[2][];
        for (int i = 0; i < 2; i++) {
            // The player is put back at the same spot before each throw.
            game.player.setPosition(new Object[]{0.5D, 100.0D, 0.5D});
            game.player.yaw = (float) looks[i][0];
            game.player.pitch = (float) looks[i][1];
            game.player.inventory.items[0] = new ItemStack(Items.SNOWBALL, 1);
            // A MISS hit means the click hits no block or entity.
            game.rightClickMouse(new Object[]{new Entity4(Entity4.HitType.MISS, null)});
            // The first throw's snowball is dead by now, so only the new one is alive.
            SnowballLauncher snowball = (SnowballLauncher) game.world.entities.values().stream().filter(entity -> entity instanceof SnowballLauncher && !entity.dead).findFirst().get();
            for (int tick = 0; tick < 40 && !snowball.dead; tick++) {
                game.runTick();
            }
            assertTrue(snowball.dead);
            // Landing point relative to where the throw started.
            landed[i] = new double[]{snowball.posX - 0.5, snowball.posZ - 0.5};
        }
        // Yaw 0 throws toward positive z, the south; x must stay within 0.1.
        assertTrue(landed[0][1] > 0.5 && Math.abs(landed[0][0]) < 0.1, java.util.Arrays.toString(landed[0]));
        // Yaw 90 throws toward negative x, the west.
        assertTrue(landed[1][0] < -0.5 && Math.abs(landed[1][1]) < 0.1, java.util.Arrays.toString(landed[1]));
    }

    // A spawned pig and cow, and the pig a spawner minecart shows, are drawn with quadruped models, posed from themselves.
    @Test
    void pigsAndCowsAreDrawnWithQuadrupedModels() throws Exception {
        GameSession game = ConnectionStartTest.startThroughMain("");
        Pig pig = new Pig(game.world);
        Cow cow = new Cow(game.world);
        pig.headYaw = 30.0F;
        cow.headYaw = -45.0F;
        game.world.spawnEntity(pig);
        game.world.spawnEntity(cow);
        game.runTick();
        QuadrupedModel4 pigModel = (QuadrupedModel4) ((BaseRenderer2) game.getRenderManager().getEntityRenderObject(new Object[]{pig})).getMainModel(new Object[0]);
        QuadrupedModel4 cowModel = (QuadrupedModel4) ((BaseRenderer2) game.getRenderManager().getEntityRenderObject(new Object[]{cow})).getMainModel(new Object[0]);
        // their head turns off their bodies (30 and -45 unless their goals turned them)
        assertEquals((pig.headYaw - pig.bodyYaw) / 57.295776F, pigModel.body.rotateY, 1.0E-5F);
        assertEquals((cow.headYaw - cow.bodyYaw) / 57.295776F, cowModel.body.rotateY, 1.0E-5F);
        MobSpawnerEntity cart = new MobSpawnerEntity(game.world);
        game.world.spawnEntity(cart);
        game.runTick();
        // The spawner's pig is drawn with the same model object as the spawned pig.
        assertSame(pigModel, ((BaseRenderer2) game.getRenderManager().getEntityRenderObject(new Object[]{cart.getSpawnerLogic(new Object[0]).entity})).getMainModel(new Object[0]));
    }
}
