package unnamed;

import com.viaversion.viaversion.api.protocol.packet.State;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.UUID;
import java.util.function.Consumer;

import static org.junit.jupiter.api.Assertions.*;

// The game as Main starts it: the frame, its particles, and what the world adds to it.
class FrameParticlesTest {
    private GameSession game;

    // Main starts the game, joined to a local 1.8 server (this test's socket) when one is given.
    private GameSession start(ServerSocket server) throws Exception {
        InputStream stdin = System.in;
        System.setIn(new ByteArrayInputStream(new byte[0]));
        try {
            Main.main(server == null ? new String[0] : new String[]{"--server", "127.0.0.1", "--port", String.valueOf(server.getLocalPort())});
        } finally {
            System.setIn(stdin);
        }
        return game = GameSession.getInstance(new Object[0]);
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (long end = System.nanoTime() + 5_000_000_000L; !condition.getAsBoolean(); Thread.sleep(5)) {
            assertTrue(System.nanoTime() < end, "timed out");
        }
    }

    // A frame as the server sends it (its length, the 1.8 id, the body), read and handled on the game's tick.
    private void receive(OutputStream out, int id, Consumer<PacketBuffer> body) throws Exception {
        ByteBuf packet = Unpooled.buffer();
        new PacketBuffer(packet).writeVarInt(id);
        body.accept(new PacketBuffer(packet));
        ByteBuf frame = Unpooled.buffer();
        new PacketBuffer(frame).writeVarInt(packet.readableBytes());
        frame.writeBytes(packet);
        out.write(frame.array(), frame.arrayOffset(), frame.readableBytes());
        out.flush();
        waitFor(() -> !game.networkManager.received.isEmpty());
        game.runTick();
    }

    // Joined to the server (the login success answered): the server's play packets then reach the game.
    private OutputStream join(ServerSocket server) throws Exception {
        start(server);
        Socket socket = server.accept();
        OutputStream out = socket.getOutputStream();
        ByteBuf login = Unpooled.buffer();
        new PacketBuffer(login).writeVarInt(0x02);
        new PacketBuffer(login).writeString(UUID.randomUUID().toString());
        new PacketBuffer(login).writeString("Player");
        out.write(new byte[]{(byte) login.readableBytes()});
        out.write(login.array(), login.arrayOffset(), login.readableBytes());
        waitFor(() -> game.networkManager.state == State.PLAY);
        return out;
    }

    private static Module module(Class<?> type) {
        return ClientContext.getInstance(new Object[0]).getModuleManager(new Object[0]).getInstance(new Object[]{type});
    }

    // The server spawns another player (0x0C): it is in the world under the server's id, placed and turned as sent, and the
    // frame draws it (Model Tracker keeps its model) and, at its end, the Radar's dot for it.
    @Test
    void theOtherPlayerTheServerSpawnsIsInTheWorldAndTheFrame() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            OutputStream out = join(server);
            module(ModelTracker.class).setEnabled(new Object[]{true});
            module(HudModule.class).setEnabled(new Object[]{true});
            UUID id = UUID.randomUUID();
            receive(out, 0x0C, buf -> {
                buf.writeVarInt(77);
                buf.writeUuid(new Object[]{id});
                buf.writeInt(336);
                buf.writeInt(2048);
                buf.writeInt(-96);
                buf.writeByte(64);
                buf.writeByte(0);
                buf.writeShort(0);
                buf.writeByte(0x7F);
            });
            OtherPlayer other = (OtherPlayer) game.world.getEntityById(new Object[]{77});
            assertEquals(77, other.getId(new Object[0]));
            assertEquals(id, other.getProfile(new Object[0]).getId());
            assertArrayEquals(new double[]{10.5, 64.0, -3.0, 90.0}, new double[]{other.posX, other.posY, other.posZ, other.yaw});
            assertNotNull(((ModelTracker) module(ModelTracker.class)).getTrackers(new Object[0]).get(other));
            // the last thing the frame draws: the Radar's dot for the other player, 10 east of the player and 3 north
            VertexBuilder drawn = Tessellator.getInstance(new Object[0]).getBuffer(new Object[0]);
            assertEquals(game.player.posX - 10.5 + 1, drawn.floatBuffer.get(0), 1.0E-4);
            assertEquals(game.player.posZ + 3.0 - 1, drawn.floatBuffer.get(1), 1.0E-4);
        }
    }

    // The server's size-3 explosion (0x27), in the air: every particle it makes is drawn in the frame, its large
    // explosions (layer 3) apart after the batch.
    @Test
    void aSize3ExplosionsParticlesAreAllDrawn() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            OutputStream out = join(server);
            Tessellator tessellator = Tessellator.getInstance(new Object[0]);
            game.runTick();
            tessellator.drawn = 0;
            game.runFrame();
            int others = tessellator.drawn - 4 * game.renderGlobal.particles.size();
            receive(out, 0x27, buf -> {
                buf.writeFloat(8.5F);
                buf.writeFloat(120.5F);
                buf.writeFloat(8.5F);
                buf.writeFloat(3.0F);
                buf.writeInt(27);
                for (int i = 0; i < 27; i++) {
                    buf.writeByte(i % 3 - 1);
                    buf.writeByte(i / 3 % 3 - 1);
                    buf.writeByte(i / 9 - 1);
                }
                buf.writeFloat(0.0F);
                buf.writeFloat(0.0F);
                buf.writeFloat(0.0F);
            });
            tessellator.drawn = 0;
            game.runFrame();
            assertTrue(game.renderGlobal.particles.stream().filter(particle -> particle.getType(new Object[0]) == 3).count() > 6);
            assertEquals(others + 4 * game.renderGlobal.particles.size(), tessellator.drawn);
        }
    }

    // A heart (as an animal in love sends up) rises: the frame draws it between its last two places, where it has moved to.
    @Test
    void aRisingHeartIsDrawnWhereItHasMovedTo() throws Exception {
        start(null);
        game.world.spawnParticle(new Object[]{ParticleType.HEART, game.player.posX, game.player.posY + 1.0, game.player.posZ, 0.0, 0.0, 0.0, new int[0]});
        Particle2 heart = game.renderGlobal.particles.get(game.renderGlobal.particles.size() - 1);
        game.runTick();
        game.runTick();
        // its quad's middle, relative to the camera
        VertexBuilder drawn = Tessellator.getInstance(new Object[0]).getBuffer(new Object[0]);
        int stride = drawn.getFormat(new Object[0]).getSize(new Object[0]) / 4;
        double middle = (drawn.floatBuffer.get(1) + drawn.floatBuffer.get(stride + 1) + drawn.floatBuffer.get(2 * stride + 1) + drawn.floatBuffer.get(3 * stride + 1)) / 4;
        assertTrue(heart.y > heart.prevY);
        assertEquals(heart.prevY + (heart.y - heart.prevY) * game.timer.partialTicks - Particle2.cameraY, middle, 1.0E-4);
    }

    // A lit furnace flames only from its front, whichever way it faces.
    @Test
    void aLitFurnaceFlamesOnlyFromItsFront() throws Exception {
        start(null);
        game.player.setPosition(new Object[]{0.5D, 64.0D, 0.5D});
        for (Direction facing : new Direction[]{Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST}) {
            BlockPos pos = new BlockPos(2, 65, 0);
            game.world.setBlockState(new Object[]{pos, Blocks.LIT_CAMPFIRE.getDefaultState(new Object[0]).with(new Object[]{CampfireBlock.FACING, facing})});
            game.renderGlobal.particles.clear();
            java.util.List<Particle2> flames = new java.util.ArrayList<>();
            for (int tick = 0; tick < 60 && flames.size() < 3; tick++) {
                game.runTick();
                game.renderGlobal.particles.stream().filter(particle -> particle instanceof FadingParticle.Second && Math.abs(particle.x - 2.5) < 1 && Math.abs(particle.z - 0.5) < 1)
                        .filter(flame -> !flames.contains(flame)).forEach(flames::add);
            }
            assertFalse(flames.isEmpty());
            for (Particle2 flame : flames) {
                assertTrue((flame.x - 2.5) * facing.getXOffset() + (flame.z - 0.5) * facing.getZOffset() > 0.4, facing.toString());
            }
        }
    }

    // A snowball thrown from a stone floor lands ahead of the player, where it looks: at yaw 0 and pitch 60 to the south,
    // at yaw 90 and pitch 45 to the west.
    @Test
    void aThrownSnowballLandsWhereThePlayerLooks() throws Exception {
        start(null);
        game.player.setPosition(new Object[]{0.5D, 100.0D, 0.5D});
        for (int tick = 0; tick < 9; tick++) {
            game.runTick();
        }
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                game.world.setBlockState(new Object[]{new BlockPos(x, 99, z), Blocks.STONE.getDefaultState(new Object[0])});
            }
        }
        double[][] looks = {{0.0, 60.0}, {90.0, 45.0}};
        double[][] landed = new double[2][];
        for (int i = 0; i < 2; i++) {
            game.player.setPosition(new Object[]{0.5D, 100.0D, 0.5D});
            game.player.yaw = (float) looks[i][0];
            game.player.pitch = (float) looks[i][1];
            game.player.inventory.items[0] = new ItemStack(Items.SNOWBALL, 1);
            game.rightClickMouse(new Object[]{new Entity4(Entity4.HitType.MISS, null)});
            SnowballLauncher snowball = (SnowballLauncher) game.world.entities.values().stream().filter(entity -> entity instanceof SnowballLauncher && !entity.dead).findFirst().get();
            for (int tick = 0; tick < 40 && !snowball.dead; tick++) {
                game.runTick();
            }
            assertTrue(snowball.dead);
            landed[i] = new double[]{snowball.posX - 0.5, snowball.posZ - 0.5};
        }
        assertTrue(landed[0][1] > 0.5 && Math.abs(landed[0][0]) < 0.1, java.util.Arrays.toString(landed[0]));
        assertTrue(landed[1][0] < -0.5 && Math.abs(landed[1][1]) < 0.1, java.util.Arrays.toString(landed[1]));
    }

    // A spawned pig and cow, and the pig a spawner minecart shows, are drawn with quadruped models, posed from themselves.
    @Test
    void pigsAndCowsAreDrawnWithQuadrupedModels() throws Exception {
        start(null);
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
        assertSame(pigModel, ((BaseRenderer2) game.getRenderManager().getEntityRenderObject(new Object[]{cart.getSpawnerLogic(new Object[0]).entity})).getMainModel(new Object[0]));
    }
}
