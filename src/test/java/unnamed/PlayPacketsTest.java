package unnamed;

import com.viaversion.viaversion.api.protocol.packet.State;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.UUID;
import java.util.function.Consumer;

import static org.junit.jupiter.api.Assertions.*;

// The game started as Main starts it, joined to a local 1.8 server (this test's socket), which sends its play packets.
class PlayPacketsTest {
    /**
     * Port 0 takes any free port, and a backlog of 1 is enough for the game's single connection.
     * JUnit builds a new instance for each test, so each test gets its own listening socket.
     */
    private final ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    private Socket socket;
    private InputStream in;
    private OutputStream out;
    private GameSession game;

    /**
     * Declared only because the field's ServerSocket constructor can throw.
     */
    PlayPacketsTest() throws IOException {
    }

    // Main connects; the server reads the handshake and the login start and answers the login success.
    @BeforeEach
    void join() throws Exception {
        game = ConnectionStartTest.startThroughMain("", "--server", "127.0.0.1", "--port", String.valueOf(server.getLocalPort()));
        socket = server.accept();
        in = socket.getInputStream();
        out = socket.getOutputStream();
        // The handshake and the login start both have id 0x00. Both must be read before the login
        // success is answered.
        assertEquals(0x00, ConnectionStartTest.frame(in).readVarInt());
        assertEquals(0x00, ConnectionStartTest.frame(in).readVarInt());
        // The 1.8 login success carries the UUID as its hyphenated string, followed by the name.
        send(0x02, buf -> {
            buf.writeString(UUID.randomUUID().toString());
            buf.writeString("Player");
        });
        // Play packets are decoded by the play table only after this switch. Sending one any
        // earlier would read it under the login ids.
        ConnectionStartTest.waitFor(() -> game.networkManager.state == State.PLAY);
    }

    @AfterEach
    void close() throws IOException {
        socket.close();
        server.close();
    }

    // A frame as the server sends it: its VarInt length, then the 1.8 id and the body.
    private void send(int id, Consumer<PacketBuffer> body) throws Exception {
        // The body is built first because the frame's VarInt prefix needs its finished length.
        ByteBuf packet = Unpooled.buffer();
        new PacketBuffer(packet).writeVarInt(id);
        body.accept(new PacketBuffer(packet));
        ByteBuf frame = Unpooled.buffer();
        new PacketBuffer(frame).writeVarInt(packet.readableBytes());
        frame.writeBytes(packet);
        // Unpooled.buffer() is heap-backed, so array() exists. Nothing has been read yet, so the
        // bytes start at arrayOffset().
        out.write(frame.array(), frame.arrayOffset(), frame.readableBytes());
        out.flush();
    }

    // The server's packet read and handled on the game's tick.
    private void receive(int id, Consumer<PacketBuffer> body) throws Exception {
        send(id, body);
        // The network thread only queues the packet. It is handled when runTick runs on the test's
        // thread.
        ConnectionStartTest.waitFor(() -> !game.networkManager.received.isEmpty());
        game.runTick();
    }

    // The next frame the game sent with this id (the tick's movement packets in between are passed over).
    private PacketBuffer sent(int id) throws IOException {
        // Frames with other ids are read and dropped until the wanted id arrives.
        for (PacketBuffer frame = ConnectionStartTest.frame(in); ; frame = ConnectionStartTest.frame(in)) {
            if (frame.readVarInt() == id) {
                return frame;
            }
        }
    }

    @Test
    void joinGameShowsTheTerrainScreenUntilTheServersPositionAndSendsTheSettingsAndTheLook() throws Exception {
        // entity 42, creative, the overworld, easy, 20 players, the default level type, full debug info
        receive(0x01, buf -> {
            buf.writeInt(42);
            buf.writeByte(1);
            buf.writeByte(0);
            buf.writeByte(1);
            buf.writeByte(20);
            buf.writeString("default");
            buf.writeBoolean(false);
        });
        assertEquals(42, game.player.getId(new Object[0]));
        assertSame(game.player, game.world.getEntityById(new Object[]{42}));
        assertTrue(game.controller.creative);
        assertTrue(game.player.capabilities.isCreativeMode && game.player.abilities.instabuild && game.player.abilities.disabled);
        assertInstanceOf(DownloadingTerrainScreen.class, game.currentScreen);
        // Client settings: locale (at most 16 chars), view distance 2, chat mode 0, chat colours
        // on, and skin parts 127, which is all seven bits set.
        PacketBuffer settings = sent(0x15);
        assertArrayEquals(new Object[]{"en_US", 2, 0, true, 127}, new Object[]{settings.readString(16), (int) settings.readByte(),
                (int) settings.readByte(), settings.readBoolean(), (int) settings.readUnsignedByte()});

        // Position and look: x, y and z as doubles, then yaw and pitch as floats. Flags 0 make all
        // five absolute.
        receive(0x08, buf -> {
            buf.writeDouble(8.5);
            buf.writeDouble(70.0);
            buf.writeDouble(-3.5);
            buf.writeFloat(90.0F);
            buf.writeFloat(10.0F);
            buf.writeByte(0);
        });
        // The terrain screen stays up until this packet arrives.
        assertNull(game.currentScreen);
        assertArrayEquals(new double[]{8.5, 70.0, -3.5, 90.0, 10.0}, new double[]{game.player.posX, game.player.posY, game.player.posZ, game.player.yaw, game.player.pitch});
        // turned and moved: the position and look go out; turned only: the look
        PacketBuffer look = sent(0x06);
        assertArrayEquals(new double[]{8.5, 70.0, -3.5, 90.0, 10.0}, new double[]{look.readDouble(), look.readDouble(), look.readDouble(), look.readFloat(), look.readFloat()});
        // Only the yaw changes, so the next tick sends the look packet (0x05) with no position.
        game.player.yaw = 180.0F;
        game.runTick();
        look = sent(0x05);
        assertEquals(180.0F, look.readFloat());
    }

    // A particle by its 1.8 id, 15 (a mob's effect), without spread: its colour is the offsets times the speed.
    @Test
    void aParticleFromTheServerSpawnsTheKindOfItsId() throws Exception {
        // Particle: the id, the long-distance flag, x, y and z, three offsets, the speed, and then
        // the count.
        receive(0x2A, buf -> {
            buf.writeInt(15);
            buf.writeBoolean(false);
            buf.writeFloat(1.0F);
            buf.writeFloat(65.0F);
            buf.writeFloat(3.0F);
            buf.writeFloat(0.25F);
            buf.writeFloat(0.5F);
            buf.writeFloat(0.75F);
            // With a speed of 1.0 the colour equals the offsets: 0.25, 0.5, 0.75.
            buf.writeFloat(1.0F);
            // A count of 0 is the case where the offsets are not spread.
            buf.writeInt(0);
        });
        Particle2 spell = game.renderGlobal.particles.stream().filter(particle -> particle instanceof RandomParticle).findFirst().get();
        assertArrayEquals(new float[]{0.25F, 0.5F, 0.75F}, new float[]{spell.particleRed, spell.particleGreen, spell.particleBlue});
    }

    @Test
    void aChatLineFromTheServerIsShownInTheChat() throws Exception {
        receive(0x02, buf -> {
            // The bold style on the middle part is lost in the plain text. The bare string in
            // "extra" counts as a text part.
            buf.writeString("{\"text\":\"Welcome \",\"extra\":[{\"text\":\"to the \",\"bold\":true},\"server\"]}");
            buf.writeByte(0);
        });
        assertEquals("Welcome to the server", CommandsTest.chatLine(game, 0));
    }

    @Test
    void aKeepAliveIsAnsweredWithItsId() throws Exception {
        // 300000 lies between 2^14 and 2^21, so its VarInt takes three bytes.
        receive(0x00, buf -> buf.writeVarInt(300000));
        assertEquals(300000, sent(0x00).readVarInt());
    }

    @Test
    void theServersDisconnectShowsItsReason() throws Exception {
        // The socket closes right after the frame, so ticks are repeated until the game has
        // handled both the reason and the closed channel.
        send(0x40, buf -> buf.writeString("{\"text\":\"Kicked by an operator.\"}"));
        socket.close();
        ConnectionStartTest.waitFor(() -> {
            game.runTick();
            return game.currentScreen instanceof MessageScreen;
        });
        // the frame draws the screen with the reason
        assertTrue(game.textRenderer.drawn.contains("Kicked by an operator."), game.textRenderer.drawn.toString());
    }

    @Test
    void aRightClickOnABlockAndTabInTheChatAskTheServer() throws Exception {
        BlockPos pos = new BlockPos(1, 63, -2);
        // Hit at (1.5, 64.0, -1.75) on block (1, 63, -2). In sixteenths of a block that gives the
        // cursor 8, 16, 4.
        game.rightClickMouse(new Object[]{new Entity4(new Vec3(1.5, 64.0, -1.75), Direction.UP, pos)});
        PacketBuffer placement = sent(0x08);
        // 1.8's position: x, y and z in 26, 12 and 26 bits of one long
        long position = 1L << 38 | 63L << 26 | 0x3FFFFFEL;
        assertEquals(position, placement.readLong());
        // Face 1 (up), held item -1 (empty hand, read as a short), then the cursor x, y and z
        // bytes.
        assertArrayEquals(new int[]{1, -1, 8, 16, 4}, new int[]{placement.readByte(), placement.readShort(), placement.readByte(), placement.readByte(), placement.readByte()});

        // in bed the chat is shown; Tab sends what is typed, with the block the cross-hair is on
        game.player.sleeping = true;
        game.runTick();
        game.pressKey(53, '/');
        game.pressKey(20, 't');
        game.pressKey(15);
        // Tab complete: the text (at most 32767 chars), true for "a position follows", and then
        // the position.
        PacketBuffer request = sent(0x14);
        assertEquals("/t", request.readString(32767));
        assertTrue(request.readBoolean());
        assertEquals(position, request.readLong());
    }

    // Block-crack particles (37), one at the place each: block 1 with metadata 1 (1 | 1 << 12), a plain 3, red wool
    // (its metadata 14 above bit 12) and an id the block list does not hold, which is air; the game goes on. Each
    // particle takes its state's sprite.
    @Test
    void blockCrackParticlesSpawnForEachStateIdAndAnUnknownIdIsAir() throws Exception {
        BlockState[] states = {Blocks.byId(1).getStateFromMeta(new Object[]{1}), Blocks.byId(3).getDefaultState(new Object[0]),
                Blocks.WOOL.getDefaultState(new Object[0]).withProperty(new Object[]{ColoredBlock.COLOR, DyeColor.RED}), Blocks.AIR.getDefaultState(new Object[0])};
        // Each state gets its own sprite object, so the particles' textures can be compared by
        // identity.
        BiomeState[] sprites = new BiomeState[4];
        for (int i = 0; i < 4; i++) {
            game.getBufferBuilder(new Object[0]).getModelShapes(new Object[0]).textures.put(states[i], sprites[i] = new BiomeState());
        }
        // The particle's data is the block id plus the metadata shifted up 12 bits. For example, 1
        // | 1 << 12 = 4097.
        for (int id : new int[]{1 | 1 << 12, 3, Block4.getIdFromBlock(Blocks.WOOL) | 14 << 12, 4000}) {
            receive(0x2A, buf -> {
                buf.writeInt(37);
                buf.writeBoolean(false);
                // x, y and z at 64, with the three offsets and the speed at 0.
                for (int i = 0; i < 7; i++) {
                    buf.writeFloat(i < 3 ? 64.0F : 0.0F);
                }
                buf.writeInt(0);
                buf.writeVarInt(id);
            });
        }
        game.runTick();
        // The sprites must come out in the order the ids were sent, with the unknown 4000 taking
        // air's sprite.
        assertArrayEquals(sprites, game.renderGlobal.particles.stream().filter(particle -> particle instanceof TintedBlockParticle)
                .map(particle -> particle.particleTexture).toArray());
    }

    // A dig's level event (2001) carries the broken state's id: red wool's block id with its metadata above bit 12; coarse
    // dirt's and podzol's (dirt, block 1, with metadata 1 and 2).
    @Test
    void aDigsLevelEventCarriesTheBrokenStatesId() throws Exception {
        BlockPos pos = new BlockPos(3, 70, 3);
        BlockState[] states = {Blocks.WOOL.getDefaultState(new Object[0]).withProperty(new Object[]{ColoredBlock.COLOR, DyeColor.RED}),
                Blocks.DIRT.getStateFromMeta(new Object[]{1}), Blocks.DIRT.getStateFromMeta(new Object[]{2})};
        // 4097 = 1 | 1 << 12 and 8193 = 1 | 2 << 12.
        int[] ids = {Block4.getIdFromBlock(Blocks.WOOL) | 14 << 12, 4097, 8193};
        // In creative the click breaks the block at once, which raises the level event.
        game.controller.creative = true;
        for (int i = 0; i < 3; i++) {
            game.world.setBlockState(new Object[]{pos, states[i]});
            game.controller.clickBlock(new Object[]{pos, Direction.UP});
            // In the newest event the id is third from last and the data is last.
            Object[] event = game.world.levelEvents.get(game.world.levelEvents.size() - 1);
            assertEquals(2001, event[event.length - 3]);
            assertEquals(ids[i], event[event.length - 1]);
        }
    }

    // A block change (0x23): the client's block at its place takes the state sent, red wool (its id above metadata 14) and,
    // on every run, plain stone for stone's metadata 0 (its variants have no metadata here).
    @Test
    void aBlockChangeFromTheServerSetsTheBlock() throws Exception {
        BlockPos pos = new BlockPos(3, 70, 3);
        // The block change packs metadata into the low 4 bits (id << 4 | meta), not above bit 12
        // as the particles do.
        int[] ids = {Block4.getIdFromBlock(Blocks.WOOL) << 4 | 14, Block4.getIdFromBlock(Blocks.STONE) << 4};
        BlockState[] states = {Blocks.WOOL.getDefaultState(new Object[0]).withProperty(new Object[]{ColoredBlock.COLOR, DyeColor.RED}), Blocks.STONE.getDefaultState(new Object[0])};
        for (int i = 0; i < 2; i++) {
            int id = ids[i];
            receive(0x23, buf -> {
                buf.writeBlockPos(pos);
                buf.writeVarInt(id);
            });
            assertSame(states[i], game.world.getBlockState(new Object[]{pos}));
        }
    }

    // Window items: 1.8's diamond sword (276, an id the item list does not hold) is an empty slot; a stack with a tag
    // (a compound with a number, a list of compounds and a compound) keeps its tag; -1 is an empty slot; the stack after
    // them is read right.
    @Test
    void windowItemsWithAnUnknownIdAndATaggedStackFillTheMenu() throws Exception {
        Item item = Item.REGISTRY.get(1);
        // Slot 0 is filled first, so an empty result shows the unknown id cleared it.
        game.player.inventoryContainer.getSlot(new Object[]{0}).putStack(new Object[]{new ItemStack(item)});
        ByteArrayOutputStream tag = new ByteArrayOutputStream();
        DataOutputStream nbt = new DataOutputStream(tag);
        // A root compound with an empty name. writeUTF's two-byte length prefix matches the way
        // NBT stores its names and strings.
        nbt.writeByte(10);
        nbt.writeUTF("");
        nbt.writeByte(3);
        nbt.writeUTF("n");
        nbt.writeInt(3);
        nbt.writeByte(9);
        nbt.writeUTF("l");
        nbt.writeByte(10);
        nbt.writeInt(1);
        // Two shorts, a = 16 and b = 1, then the end byte closing the list's one compound.
        nbt.write(new byte[]{2, 0, 1, 'a', 0, 16, 2, 0, 1, 'b', 0, 1, 0});
        nbt.writeByte(10);
        nbt.writeUTF("c");
        nbt.writeByte(8);
        nbt.writeUTF("s");
        nbt.writeUTF("Blade");
        // One end byte closes "c" and the other closes the root.
        nbt.write(new byte[]{0, 0});
        receive(0x30, buf -> {
            buf.writeByte(0);
            // Window 0 with four slots. Each slot is an item id short; unless that id is -1, it is
            // followed by a count byte, a damage short and the tag (0 for none).
            buf.writeShort(4);
            buf.writeShort(276);
            buf.writeByte(1);
            buf.writeShort(0);
            buf.writeByte(0);
            buf.writeShort(1);
            buf.writeByte(1);
            buf.writeShort(0);
            buf.writeBytes(tag.toByteArray());
            // -1 carries no count, damage or tag bytes.
            buf.writeShort(-1);
            buf.writeShort(1);
            buf.writeByte(5);
            buf.writeShort(3);
            buf.writeByte(0);
        });
        assertNull(game.player.inventoryContainer.getSlot(new Object[]{0}).getStack(new Object[0]));
        CompoundTag kept = game.player.inventoryContainer.getSlot(new Object[]{1}).getStack(new Object[0]).getTag(new Object[0]);
        assertEquals(3, kept.getInt(new Object[]{"n"}));
        assertTrue(kept.contains(new Object[]{"l"}) && kept.contains(new Object[]{"c"}));
        assertNull(game.player.inventoryContainer.getSlot(new Object[]{2}).getStack(new Object[0]));
        ItemStack after = game.player.inventoryContainer.getSlot(new Object[]{3}).getStack(new Object[0]);
        // This stack reads right only if the tag before it used exactly its own bytes.
        assertArrayEquals(new Object[]{item, 5, 3, null}, new Object[]{after.getItem(new Object[0]), after.count, after.damage, after.getTag(new Object[0])});
    }

    // The server spawns another player (0x0C): it is in the world under the server's id, placed and turned as sent, and the
    // frame draws it (Model Tracker keeps its model) and, at its end, the Radar's dot for it; a third, sent invisible
    // (flags 0x20) and holding a sword, is invisible, holds it, and has no dot ("Invisibles: off").
    @Test
    void theOtherPlayerTheServerSpawnsIsInTheWorldAndTheFrame() throws Exception {
        ChatAndInventoryKeysTest.module(ModelTracker.class).setEnabled(new Object[]{true});
        ChatAndInventoryKeysTest.module(HudModule.class).setEnabled(new Object[]{true});
        UUID id = UUID.randomUUID();
        receive(0x0C, buf -> {
            buf.writeVarInt(77);
            buf.writeUuid(new Object[]{id});
            // Positions are 1/32 of a block: 336 / 32 = 10.5, 2048 / 32 = 64, -96 / 32 = -3.
            buf.writeInt(336);
            buf.writeInt(2048);
            buf.writeInt(-96);
            // The yaw byte is 1/256 of a turn: 64 is 90 degrees.
            buf.writeByte(64);
            buf.writeByte(0);
            buf.writeShort(0);
            // 0x7F ends the metadata.
            buf.writeByte(0x7F);
        });
        OtherPlayer other = (OtherPlayer) game.world.getEntityById(new Object[]{77});
        assertEquals(77, other.getId(new Object[0]));
        assertEquals(id, other.getProfile(new Object[0]).getId());
        assertArrayEquals(new double[]{10.5, 64.0, -3.0, 90.0}, new double[]{other.posX, other.posY, other.posZ, other.yaw});
        assertNotNull(((ModelTracker) ChatAndInventoryKeysTest.module(ModelTracker.class)).getTrackers(new Object[0]).get(other));
        receive(0x0C, buf -> {
            buf.writeVarInt(78);
            buf.writeUuid(new Object[]{UUID.randomUUID()});
            buf.writeInt(0);
            buf.writeInt(2048);
            buf.writeInt(0);
            buf.writeByte(0);
            buf.writeByte(0);
            buf.writeShort(Item.getIdFromItem(new Object[]{Items.IRON_SWORD}));
            // Header 0x00 is a byte entry at index 0. Its value 0x20 is the invisible flag.
            buf.writeByte(0x00);
            buf.writeByte(0x20);
            buf.writeByte(0x7F);
        });
        OtherPlayer invisible = (OtherPlayer) game.world.getEntityById(new Object[]{78});
                assertTrue(invisible.isInvisible(new Object[0]));
                assertSame(Items.IRON_SWORD, invisible.getHeldItem().getItem(new Object[0]));
        // the last thing the frame draws: the Radar's dot for the other player, 10 east of the player and 3 north (none after it)
        VertexBuilder drawn = Tessellator.getInstance(new Object[0]).getBuffer(new Object[0]);
        assertEquals(game.player.posX - 10.5 + 1, drawn.floatBuffer.get(0), 1.0E-4);
        assertEquals(game.player.posZ + 3.0 - 1, drawn.floatBuffer.get(1), 1.0E-4);
    }

    // The server's size-3 explosion (0x27), in the air: every particle it makes is drawn in the frame, its large
    // explosions (layer 3) apart after the batch.
    @Test
    void aSize3ExplosionsParticlesAreAllDrawn() throws Exception {
        Tessellator tessellator = Tessellator.getInstance(new Object[0]);
        game.runTick();
        tessellator.drawn = 0;
        game.runFrame();
        // Everything the frame draws other than particles, counting four vertices for each
        // particle.
        int others = tessellator.drawn - 4 * game.renderGlobal.particles.size();
        receive(0x27, buf -> {
            buf.writeFloat(8.5F);
            buf.writeFloat(120.5F);
            buf.writeFloat(8.5F);
            buf.writeFloat(3.0F);
            // 27 offsets, -1 to 1 on each axis, make the 3x3x3 cube of blocks around the centre.
            buf.writeInt(27);
            for (int i = 0; i < 27; i++) {
                buf.writeByte(i % 3 - 1);
                buf.writeByte(i / 3 % 3 - 1);
                buf.writeByte(i / 9 - 1);
            }
            // No push for the player.
            buf.writeFloat(0.0F);
            buf.writeFloat(0.0F);
            buf.writeFloat(0.0F);
        });
        tessellator.drawn = 0;
        game.runFrame();
        assertTrue(game.renderGlobal.particles.stream().filter(particle -> particle.getType(new Object[0]) == 3).count() > 6);
        // Every particle, layer 3 included, drew exactly one four-vertex quad.
        assertEquals(others + 4 * game.renderGlobal.particles.size(), tessellator.drawn);
    }
}
