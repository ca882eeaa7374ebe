/*
 * Tests that the packet classes write themselves to a PacketBuffer and read the same fields back,
 * that their reads refuse input over their limits, and that packets reach the right handlers. The
 * tests also cover a connection's change of state over an embedded Netty channel, scoreboard
 * changes sent to every connection, and world events turned into packets by each connection's
 * place. The static WORLD, POS, ITEM, BLOCK and STATE are shared by all tests and are registered
 * once when the class loads. The packet streams are rebuilt on each call, because a stream can be
 * consumed only once and several tests draw on them.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.handler.codec.DecoderException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.*;

class NetworkPacketsTest {
    private static final World WORLD = new World();
    private static final BlockPos POS = new BlockPos(-3, 70, 12);
    private static final Item ITEM = new Item();
    private static final Block4 BLOCK = new Block4();
    /**
     * getBlock is overridden so any code that asks this state for its block gets the registered
     * BLOCK, whatever arguments it passes.
     */
    private static final BlockState STATE = new BlockState() {
        @Override
        public Block4 getBlock(Object... args) {
            return BLOCK;
        }
    };

    static {
        // Packets that write these objects by their registry ids need them registered first; the
        // static block runs at class load, before JUnit calls any method source.
        Item.REGISTRY.add(ITEM);
        Block4.REGISTRY.add(BLOCK);
        // The state is registered under 7 and then placed at POS, so packets built from WORLD and
        // POS find it there.
        Block2.registry.register(new Object[]{STATE, 7});
        WORLD.setBlockState(new Object[]{POS, STATE});
    }

    /**
     * A fresh entity is built on each call so packets never share one. The negative posY and
     * velocityZ put values below zero through the writes: the spawn read below expects -2000 for
     * this velocityZ of -0.25.
     */
    private static Entity2 mob() {
        Entity2 mob = new Entity2(WORLD);
        mob.posX = 10.5;
        mob.posY = -0.01;
        mob.yaw = 90;
        mob.motionX = 5.0;
        mob.velocityZ = -0.25;
        return mob;
    }

    /**
     * Each call builds new packets and a new stream; allPackets and the dispatch test both call it
     * again rather than reusing a consumed stream.
     */
    static Stream<DataHandler> clientPackets() {
        Connection abilities = new Connection(new PacketFactory(new Clock2()));
        // The chained assignment sets both flying and creative to true.
        abilities.flying = abilities.creative = true;
        abilities.flySpeed = 0.05F;
        Player2 player = new Player2(WORLD, new GameProfile(UUID.randomUUID(), "Steve"));
        AttributeModifier modifier = new AttributeModifier(UUID.randomUUID(), "m", 2.5, 1);
        // An anonymous container with one fixed attribute name, a base value of 0.7 and exactly
        // one modifier, so the score list packet has a known entry to write.
        AttributeContainer speed = new AttributeContainer() {
            public AttributeBase getAttribute(Object[] args) {
                return a -> "speed";
            }

            public double getBaseValue(Object[] args) {
                return 0.7;
            }

            public Collection getModifiers(Object[] args) {
                return Collections.singleton(modifier);
            }
        };
        Component line = new TextComponent("line");
        // Besides the usual cases, the list holds a null stack inside an entry list, a slot packet
        // with a null stack, an empty text line and negative coordinates, so the round trip also
        // runs with those values.
        return Stream.of(new AckPacket(), new BlockPiece(1.5, 2, 3, 4F, Arrays.asList(new BlockPos(0, 1, 2), POS), new Vec3(0.5, 1, -1)),
                new BlockStatePacket(POS, BLOCK, 1, 255), new CursorHolder(line), new DataPacket(3, (short) -2, true),
                new DataRecord(9), new DataRecord.ExtendedRecord(1, (byte) 2, (byte) 3, (byte) 4, (byte) 5, (byte) 6, true),
                new DataRecord.ShortRecord(1, (byte) -2, (byte) 3, true), new DataRecord.TripleRecord(300, (byte) 1, (byte) 2, (byte) 3, true),
                new EntityEventPacket(mob(), 255), new EntityIdHolder(mob()),
                new EntityInfoPacket(4, Flags.CREATIVE, true, -1, Difficulty.HARD, 20, GenType.SIMPLE, true),
                new EntityTeleportPacket(mob(), 2, 1), new EntityTeleportPacket(mob(), 0),
                new EntryListPacket(1, Arrays.asList(new ItemStack(ITEM), null)), new FlagState(2, (short) 7, true),
                new GameProfilePacket(new GameProfile(UUID.randomUUID(), "Alex")), new IntArrayPacket(1, -1, 3000000),
                new IntDataHolder(), new IntHolder(-7), new ItemSlotPacket(36, 2, new ItemStack(ITEM)), new ItemSlotPacket(1, 0, null),
                new MobRecord(3, new DataReader(5, 40000, 2)), new NameHash("http://127.0.0.1/pack.zip", "0123456789012345678901234567890123456789"),
                new OffsetData(0.5F, 3, -1F), new PlayerAbilitiesPacket(abilities), new PositionData(new ExperienceOrb(WORLD, 1, 2, 3, 17)),
                new PositionPacket(new PlayerEntity(WORLD, player.getGameProfile(new Object[0]))), new RandomState(1L, 2L, false), new ScreenState(WORLD, POS), new ScoreListPacket(4, Collections.singleton(speed)),
                new SerializedEntry(2, "objective", 65535, PayloadType.fromId(new Object[]{1})), new SerializedState(line, (byte) 2),
                new SerializedState2(ParticleType.ITEM_CRACK, true, 1, 2, 3, 4, 5, 6, 7, 8, 256, 3), new SlotPacket(5, new CompoundTag()),
                new Snapshot(WORLD, POS, new Component[]{line, new TextComponent("b"), new TextComponent(""), new TextComponent("d")}),
                new StringArrayHolder(new String[]{"a", "bc"}),
                new TimestampPacket(123456789L), new ValueHandler(-5), new ValueHolder2(POS),
                new SaveRecord(new TileEntity(WORLD, POS, Direction.WEST, new TileEntity.limits("Wanderer"))),
                new EntryListCodec(Arrays.asList(new ChunkSource(WORLD, 2, -3), new ChunkSource(WORLD, -1, 400))));
    }

    /**
     * The 150-character text is longer than the 100 characters the chat packet reads back, as
     * asserted further down.
     */
    static Stream<DataHandler> serverPackets() {
        return Stream.of(new BoundedString("x".repeat(150)), new ColorTint(POS, 200, new ItemStack(ITEM), 1.5F, 0, 15.9375F),
                new IntDataPacket(300), new LabeledPayload("/tp", POS), new LabeledPayload("/tp"), new PackedPair(-1, 2),
                new PositionState2(true), new PositionState2.FullPositionState(1, 2, 3, 4, 5, true),
                new PositionState2.RotationState(90, -10, false), new PositionState2.PositionOnlyState(-1, 64, 1e6, true),
                new SavedEntry("en_US", 8, Player2.Kind.fromId(new Object[]{2}), true, 127), new UuidMessage(UUID.randomUUID()));
    }

    static Stream<DataHandler> allPackets() {
        return Stream.concat(clientPackets(), serverPackets());
    }

    /**
     * Serializes through the packet's own writeNbt into a growing unpooled buffer, then copies out
     * only the readable bytes.
     */
    private static byte[] write(DataHandler packet) throws IOException {
        ByteBuf buf = Unpooled.buffer();
        packet.writeNbt(new Object[]{new PacketBuffer(buf)});
        return bytes(buf);
    }

    private static byte[] bytes(ByteBuf buf) {
        byte[] bytes = new byte[buf.readableBytes()];
        // getBytes with an explicit index leaves readerIndex untouched, so the buffer could still
        // be read afterwards.
        buf.getBytes(buf.readerIndex(), bytes);
        return bytes;
    }

    private static PacketBuffer buffer(byte[] bytes) {
        // Unpooled.wrappedBuffer wraps the array without copying it, so each call starts a new
        // reader index over the same bytes.
        return new PacketBuffer(Unpooled.wrappedBuffer(bytes));
    }

    @ParameterizedTest
    @MethodSource("allPackets")
    void everyPacketReadsBackWhatItWrote(DataHandler packet) throws Exception {
        // Writing the copy again and comparing bytes checks the read against the write without
        // relying on equals in any packet class.
        byte[] bytes = write(packet);
        // Each packet class therefore needs a no-argument constructor that reflection from this
        // package can reach; otherwise this line throws before any read.
        DataHandler copy = packet.getClass().getDeclaredConstructor().newInstance();
        ByteBuf in = Unpooled.wrappedBuffer(bytes);
        copy.readNbt(new Object[]{new PacketBuffer(in)});
        assertEquals(0, in.readableBytes(), "the read takes every byte written");
        assertArrayEquals(bytes, write(copy), "the copy writes the same fields");
    }

    @Test
    void readFieldsMatchTheWrittenOnes() throws IOException {
        EntityTeleportPacket teleport = new EntityTeleportPacket();
        // The expected numbers are the mob's values as the packet encodes them: 336 for an x of
        // 10.5, -1 for a y of -0.01 and 64 for a yaw of 90.
        teleport.readNbt(new Object[]{buffer(write(new EntityTeleportPacket(mob(), 2, 1)))});
        assertEquals(336, teleport.getX(new Object[0]));
        assertEquals(-1, teleport.getY(new Object[0]));
        assertEquals(64, teleport.getYaw(new Object[0]));
        assertEquals(31200, teleport.getDeltaX(new Object[0]));

        BoundedString chat = new BoundedString();
        chat.readNbt(new Object[]{buffer(write(new BoundedString("x".repeat(150))))});
        assertEquals(100, chat.getText(new Object[0]).length());

        Snapshot sign = new Snapshot();
        sign.readNbt(new Object[]{buffer(write(new Snapshot(WORLD, POS, new Component[]{new TextComponent("a"), new TextComponent("b"),
                new TextComponent("c"), new TextComponent("d")})))});
        // Checks both the text of each slot and that the four lines keep their order.
        assertEquals(List.of("a", "b", "c", "d"), Arrays.stream(sign.getSlots(new Object[0])).map(c -> ((TextComponent) c).text).collect(Collectors.toList()));

        LabeledPayload complete = new LabeledPayload();
        complete.readNbt(new Object[]{buffer(write(new LabeledPayload("/tp")))});
        // A payload built from the label alone reads back with no link.
        assertNull(complete.getLink(new Object[0]));

        Player2 player = new Player2(WORLD, new GameProfile(UUID.randomUUID(), "Steve"));
        player.posZ = -2;
        // Index 0 of the data watcher is set so the spawn packet has one metadata entry, read back
        // as the pair {0, 0x20}.
        player.getDataWatcher(new Object[0]).set(new Object[]{0, (byte) 0x20});
        SpawnEntityPacket2 spawnPlayer = new SpawnEntityPacket2();
        spawnPlayer.readNbt(new Object[]{buffer(write(new SpawnEntityPacket2(player)))});
        assertEquals(player.getGameProfile(new Object[0]).getId(), spawnPlayer.getUniqueId(new Object[0]));
        // A posZ of -2 comes back as -64 on the read.
        assertEquals(-64, spawnPlayer.getZ(new Object[0]));
        assertArrayEquals(new Object[]{0, (byte) 0x20}, (Object[]) spawnPlayer.getMetadata(new Object[0]).get(0));
        SpawnEntityPacket spawnMob = new SpawnEntityPacket();
        spawnMob.readNbt(new Object[]{buffer(write(new SpawnEntityPacket(mob())))});
        assertEquals(64, spawnMob.getYaw(new Object[0]));
        assertEquals(-2000, spawnMob.getVelocityZ(new Object[0]));

        MobRecord effect = new MobRecord();
        effect.readNbt(new Object[]{buffer(write(new MobRecord(3, new DataReader(5, 40000, 2))))});
        // The 40000 passed to the reader is beyond a short's 32767; the read reports 32767 and the
        // maxed flag.
        assertEquals(32767, effect.getCount(new Object[0]));
        assertTrue(effect.isMaxed(new Object[0]));
    }

    static Stream<Arguments> limits() {
        // These bytes are shared by two cases; each read wraps the array anew, so neither run
        // consumes the other's input.
        byte[] negativeLength = write(buf -> buf.writeVarInt(-1));
        return Stream.of(
                Arguments.of("hash over 40 characters", IllegalArgumentException.class,
                        (Executable) () -> new NameHash("pack", "x".repeat(41))),
                Arguments.of("read hash over 40 characters", DecoderException.class, read(new NameHash(),
                        write(buf -> {
                            buf.writeString("pack");
                            buf.writeString("x".repeat(41));
                        }))),
                Arguments.of("painting title over the table's limit", DecoderException.class, read(new SaveRecord(), write(buf -> {
                    buf.writeVarInt(1);
                    // One character past TileEntity.limits.field_180001_A, so a read that keeps
                    // that limit must throw.
                    buf.writeString("x".repeat(TileEntity.limits.field_180001_A + 1));
                }))),
                Arguments.of("chat over 100 characters", DecoderException.class, read(new BoundedString(), write(buf -> buf.writeString("x".repeat(101))))),
                Arguments.of("negative int array length", IOException.class, read(new IntArrayPacket(), negativeLength)),
                Arguments.of("negative string array length", IOException.class, read(new StringArrayHolder(), negativeLength)),
                Arguments.of("negative stack count", NegativeArraySizeException.class, read(new EntryListPacket(), new byte[]{1, -1, -1})));
    }

    /**
     * Lets limits write raw fields that no packet's own write would produce, such as over-long or
     * negative lengths.
     */
    private interface Writer {
        void write(PacketBuffer buf);
    }

    private static byte[] write(Writer writer) {
        ByteBuf buf = Unpooled.buffer();
        writer.write(new PacketBuffer(buf));
        return bytes(buf);
    }

    /**
     * The read is deferred in an Executable, so it runs only inside assertThrows; the packet and
     * bytes are built when the stream is made.
     */
    private static Executable read(DataHandler packet, byte[] bytes) {
        return () -> packet.readNbt(new Object[]{buffer(bytes)});
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("limits")
    void packetsRefuseWhatTheirLimitsForbid(String name, Class<? extends Throwable> expected, Executable action) {
        Throwable thrown = assertThrows(expected, action);
        // Only the IOException cases have a fixed message; the other cases are checked by
        // exception type alone.
        if (thrown instanceof IOException) {
            assertEquals("Negative array length: -1", thrown.getMessage());
        }
    }

    @Test
    void incomingPacketsReachTheConnectionsHandler() {
        GameSession game = new GameSession();
        game.start();
        List<DataHandler> packets = clientPackets().collect(Collectors.toList());
        // Each client packet is fed to the session in order; the player's connection must record
        // them in that same order for the list comparison to pass.
        packets.forEach(game::receivePacket);
        assertEquals(packets, game.player.connection.received);

        // A plain Connection's netHandler stands in as the server side, and reset with that
        // handler as argument must deliver the packet to it.
        ParticleListener server = new Connection(new PacketFactory(new Clock2())).netHandler;
        List<DataHandler> serverBound = serverPackets().collect(Collectors.toList());
        serverBound.forEach(packet -> packet.reset(new Object[]{server}));
        assertEquals(serverBound, server.received);
    }

    /**
     * The length goes out as a single byte, which equals its VarInt form only while the id plus
     * body stay below 128 bytes.
     */
    private static ByteBuf frame(int id, DataHandler packet) throws IOException {
        byte[] body = write(packet);
        return Unpooled.buffer().writeByte(body.length + 1).writeByte(id).writeBytes(body);
    }

    // Each connection state reads only its own table (the handshake none; login 3 is not the time); the login start
    // moves the connection to login, the login success to play, where the player's connection sends through it; a
    // packet the game's tables lack is not written.
    @Test
    void eachStateReadsItsOwnPacketsAndOnlyTheGamesPacketsAreWritten() throws IOException {
        GameSession game = new GameSession();
        game.start();
        NetworkManager manager = new NetworkManager();
        EmbeddedChannel channel = ViaTest.connect(manager);
        ByteBuf time = frame(0x03, new RandomState(5L, 9L, false));
        // Copies are written because writeInbound consumes the buffer; the original time frame is
        // still needed twice more below.
        channel.writeInbound(time.copy());
        manager.sendPacket(new Object[]{new LoginStart("Steve")});
        // The expected bytes are 7 for the length (one id byte, one string-length byte and five
        // characters), 0x00 for the id, 5, then "Steve".
        assertArrayEquals(new byte[]{7, 0x00, 5, 'S', 't', 'e', 'v', 'e'}, bytes((ByteBuf) channel.readOutbound()));
        channel.writeInbound(time.copy());
        // In the login state the time frame is dropped, and until the login success the player's
        // connection has no network manager.
        assertTrue(manager.received.isEmpty());
        assertNull(game.player.connection.networkManager);

        // The login success and the time frame arrive together, so the switch to play must happen
        // before the next frame is decoded for the time frame to be read.
        channel.writeInbound(frame(0x02, new GameProfilePacket(new GameProfile(UUID.randomUUID(), "Steve"))), time);
        // checkException rethrows anything the pipeline caught, so a decode failure fails the test
        // here and not at a later assertion.
        channel.checkException();
        assertSame(manager, game.player.connection.networkManager);
        RandomState read = assertInstanceOf(RandomState.class, manager.received.poll());
        assertEquals(5L, read.getSeedHigh(new Object[0]));
        assertEquals(-9L, read.getSeedLow(new Object[0]));

        game.player.connection.sendPacket(new Object[]{new UuidMessage(UUID.randomUUID())});
        // No outbound frame means the UUID message was not written in play.
        assertNull(channel.readOutbound());
    }

    @Test
    void theServersHandlerPicksEachActionsCaseAndNamesAFailedSendsPacket() throws Exception {
        ParticleListener server = new Connection(new PacketFactory(new Clock2())).netHandler;
        for (EntityActionPacket.Action action : Arrays.asList(EntityActionPacket.Action.START_SNEAKING, EntityActionPacket.Action.STOP_SLEEPING,
                EntityActionPacket.Action.OPEN_INVENTORY)) {
            // Each of the three actions is dispatched to the same handler, which records the case
            // it chose; 1, 3 and 7 are the expected cases, in that order.
            new EntityActionPacket(new Player(null), action).reset(new Object[]{server});
        }
        assertEquals(Arrays.asList(1, 3, 7), server.actionCases);
        // The expected name uses dots for the nested class, not the binary name with a dollar
        // sign.
        assertEquals("unnamed.DataRecord.ShortRecord", server.describePacket(new Object[]{new DataRecord.ShortRecord()}));
    }

    @Test
    void scoreboardChangesAreSentToEveryPlayer() {
        Clock2 server = new Clock2();
        PacketFactory world = server.loadWorld(new Object[0]);
        Connection first = new Connection(world);
        Connection second = new Connection(world);
        // Only connections in the server's queue receive the scoreboard's packets, so both are
        // added before any change is made.
        server.getQueue(new Object[0]).connections.addAll(Arrays.asList(first, second));
        ChunkWatcher scoreboard = (ChunkWatcher) world.scoreboard;

        TileRef team = new TileRef("red");
        scoreboard.sendTile(new Object[]{team});
        // Adding "Steve" to the team just sent must succeed.
        assertTrue(scoreboard.tryRegister(new Object[]{"Steve", "red"}));
        ChunkPos objective = new ChunkPos(0, 0);
        scoreboard.sendBlockChange(new Object[]{1, objective});
        Chunk score = new Chunk() {
            public ChunkPos getPos(Object[] args) {
                return objective;
            }
        };
        scoreboard.sendChunkUpdate(new Object[]{score});

        for (Connection player : Arrays.asList(first, second)) {
            List<DataHandler> sent = player.netHandler.sent;
            // The second packet each player receives must have mode 3, and the last three must
            // follow in the order the changes were made.
            assertEquals(3, ((TilePacket) sent.get(1)).mode);
            List<DataHandler> last = sent.subList(sent.size() - 3, sent.size());
            assertEquals(Arrays.asList(WatchPacket.class, BlockChange.class, Packet2.class), last.stream().map(Object::getClass).collect(Collectors.toList()));
            assertSame(objective, ((WatchPacket) last.get(0)).objective);
            assertEquals(1, ((BlockChange) last.get(1)).slot);
            assertSame(score, ((Packet2) last.get(2)).score);
        }
        // Identical lists show that both players got the same packets in the same order.
        assertEquals(first.netHandler.sent, second.netHandler.sent);
    }

    @Test
    void worldEventsBecomePacketsForThePlayers() {
        Clock2 server = new Clock2();
        PacketFactory world = server.loadWorld(new Object[0]);
        Connection breaker = new Connection(world);
        Connection near = new Connection(world);
        Connection edge = new Connection(world);
        // The breaker stays at x 0, near is 10 away and edge is 32 away, so the three connections
        // fall on different sides of the event's reach.
        near.posX = 10;
        edge.posX = 32;
        server.getQueue(new Object[0]).connections.addAll(Arrays.asList(breaker, near, edge));
        EffectListener listener = world.listeners.get(0);

        listener.alertNearbyParticles(new Object[]{breaker.getId(new Object[0]), new BlockPos(0, 0, 0), 5});
        listener.spawnSmoke(new Object[]{2001, POS, 7});

        // The breaker gets only the data packet, never the event it caused; near gets both; edge
        // gets just the data packet, which is marked global.
        assertEquals(Collections.singletonList(ParticleData.class), breaker.netHandler.sent.stream().map(Object::getClass).collect(Collectors.toList()));
        assertEquals(Arrays.asList(ParticleEvent.class, ParticleData.class), near.netHandler.sent.stream().map(Object::getClass).collect(Collectors.toList()));
        assertEquals(5, ((ParticleEvent) near.netHandler.sent.get(0)).progress);
        assertEquals(1, edge.netHandler.sent.size());
        assertTrue(((ParticleData) edge.netHandler.sent.get(0)).global);

        listener.addLabel(new Object[]{"note", 1.0, 2.0, 3.0, 2.5F, 1F});
        listener.addLabel(new Object[]{"note", 1.0, 2.0, 3.0, 0.5F, 1F});
        List<Object[]> nearby = server.getQueue(new Object[0]).nearby;
        // The fourth element of each queued entry follows the volume: 2.5 gives 40, that is 16
        // times 2.5, while 0.5 gives 16, not 8.
        assertEquals(Arrays.asList(40.0, 16.0), Arrays.asList(nearby.get(0)[3], nearby.get(1)[3]));
        assertEquals("note", ((LabelData) nearby.get(0)[5]).name);

        listener.attachTile(new Object[]{near});
        // Attaching adds near to the world's entity tracker, and it is the only connection
        // tracked.
        assertEquals(Collections.singletonList(near), world.getEntityTracker(new Object[0]).tracked);
    }
}
