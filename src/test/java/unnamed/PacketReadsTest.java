package unnamed;

import com.viaversion.viaversion.api.protocol.packet.State;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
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

// The game started as Main starts it, joined to a local 1.8 server (this test's socket, reached through a SOCKS5 proxy
// when asked): block states, item ids and tags in what the server sends, and the proxy's writes.
class PacketReadsTest {
    private final ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    private Socket socket;
    private InputStream in;
    private OutputStream out;
    private GameSession game;

    PacketReadsTest() throws IOException {
    }

    @AfterEach
    void close() throws IOException {
        socket.close();
        server.close();
    }

    // A write's wait: a read through the proxy waits 10 ms at most (Netty's own wait was a second); the bound leaves room
    // for a busy machine.
    private static final long WITHIN = 250_000_000L;

    // Main connects; the server (after a SOCKS5 proxy's answers, without authentication, when asked) reads the
    // handshake and the login start, and answers the login success.
    private void join(boolean proxied) throws Exception {
        Thread accept = new Thread(() -> {
            try {
                socket = server.accept();
                in = socket.getInputStream();
                out = socket.getOutputStream();
                if (proxied) {
                    // the methods offered (no authentication taken), then the target (an IPv4 or IPv6 address and port)
                    DataInputStream data = new DataInputStream(in);
                    data.readFully(new byte[data.readUnsignedShort() & 0xFF]);
                    out.write(new byte[]{5, 0});
                    data.readFully(new byte[3]);
                    data.readFully(new byte[data.readUnsignedByte() == 1 ? 6 : 18]);
                    out.write(new byte[]{5, 0, 0, 1, 0, 0, 0, 0, 0, 0});
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
        accept.start();
        game = proxied ? ConnectionStartTest.startThroughMain("", "--server", "127.0.0.1", "--port", "25570", "--proxyHost", "127.0.0.1",
                "--proxyPort", String.valueOf(server.getLocalPort()))
                : ConnectionStartTest.startThroughMain("", "--server", "127.0.0.1", "--port", String.valueOf(server.getLocalPort()));
        accept.join();
        long start = System.nanoTime();
        assertEquals(0x00, ConnectionStartTest.frame(in).readVarInt());
        assertEquals(0x00, ConnectionStartTest.frame(in).readVarInt());
        assertTrue(System.nanoTime() - start < WITHIN, "the handshake and the login start at once");
        send(0x02, buf -> {
            buf.writeString(UUID.randomUUID().toString());
            buf.writeString("Player");
        });
        ConnectionStartTest.waitFor(() -> game.networkManager.state == State.PLAY);
    }

    // A frame as the server sends it.
    private void send(int id, Consumer<PacketBuffer> body) throws Exception {
        ByteBuf packet = Unpooled.buffer();
        new PacketBuffer(packet).writeVarInt(id);
        body.accept(new PacketBuffer(packet));
        ByteBuf frame = Unpooled.buffer();
        new PacketBuffer(frame).writeVarInt(packet.readableBytes());
        frame.writeBytes(packet);
        out.write(frame.array(), frame.arrayOffset(), frame.readableBytes());
        out.flush();
    }

    // A play packet the server sends, handled on the game's tick.
    private void receive(int id, Consumer<PacketBuffer> body) throws Exception {
        send(id, body);
        ConnectionStartTest.waitFor(() -> !game.networkManager.received.isEmpty());
        game.runTick();
    }

    // Block-crack particles (37), one at the place each: block 1 with metadata 1 (1 | 1 << 12), a plain 3, red wool
    // (its metadata 14 above bit 12) and an id the block list does not hold, which is air; the game goes on. Each
    // particle takes its state's sprite.
    @Test
    void blockCrackParticlesSpawnForEachStateIdAndAnUnknownIdIsAir() throws Exception {
        join(false);
        BlockState[] states = {Blocks.byId(1).getStateFromMeta(new Object[]{1}), Blocks.byId(3).getDefaultState(new Object[0]),
                Blocks.WOOL.getDefaultState(new Object[0]).withProperty(new Object[]{ColoredBlock.COLOR, DyeColor.RED}), Blocks.AIR.getDefaultState(new Object[0])};
        BiomeState[] sprites = new BiomeState[4];
        for (int i = 0; i < 4; i++) {
            game.getBufferBuilder(new Object[0]).getModelShapes(new Object[0]).textures.put(states[i], sprites[i] = new BiomeState());
        }
        for (int id : new int[]{1 | 1 << 12, 3, Block4.getIdFromBlock(Blocks.WOOL) | 14 << 12, 4000}) {
            receive(0x2A, buf -> {
                buf.writeInt(37);
                buf.writeBoolean(false);
                for (int i = 0; i < 7; i++) {
                    buf.writeFloat(i < 3 ? 64.0F : 0.0F);
                }
                buf.writeInt(0);
                buf.writeVarInt(id);
            });
        }
        game.runTick();
        assertArrayEquals(sprites, game.renderGlobal.particles.stream().filter(particle -> particle instanceof TintedBlockParticle)
                .map(particle -> particle.particleTexture).toArray());
    }

    // A dig's level event (2001) carries the broken state's id: red wool's block id with its metadata above bit 12.
    @Test
    void aDigsLevelEventCarriesTheBrokenStatesId() throws Exception {
        join(false);
        BlockPos pos = new BlockPos(3, 70, 3);
        game.world.setBlockState(new Object[]{pos, Blocks.WOOL.getDefaultState(new Object[0]).withProperty(new Object[]{ColoredBlock.COLOR, DyeColor.RED})});
        game.controller.creative = true;
        game.controller.clickBlock(new Object[]{pos, Direction.UP});
        Object[] event = game.world.levelEvents.get(game.world.levelEvents.size() - 1);
        assertEquals(2001, event[event.length - 3]);
        assertEquals(Block4.getIdFromBlock(Blocks.WOOL) | 14 << 12, event[event.length - 1]);
    }

    // Through the proxy, the handshake, the login start and a chat line reach the server at once, not a second late.
    @Test
    void throughTheProxyWritesReachTheServerAtOnce() throws Exception {
        join(true);
        long start = System.nanoTime();
        game.sendChatMessage("hello");
        PacketBuffer frame = ConnectionStartTest.frame(in);
        while (frame.readVarInt() != 0x01) {
            frame = ConnectionStartTest.frame(in);
        }
        assertTrue(System.nanoTime() - start < WITHIN, "the chat line at once");
        assertEquals("hello", frame.readString(100));
    }

    // Window items: 1.8's diamond sword (276, an id the item list does not hold) is an empty slot; a stack with a tag
    // (a compound with a number, a list of compounds and a compound) keeps its tag; the stack after it is read right.
    @Test
    void windowItemsWithAnUnknownIdAndATaggedStackFillTheMenu() throws Exception {
        join(false);
        Item item = Item.REGISTRY.get(1);
        game.player.inventoryContainer.getSlot(new Object[]{0}).putStack(new Object[]{new ItemStack(item)});
        ByteArrayOutputStream tag = new ByteArrayOutputStream();
        DataOutputStream nbt = new DataOutputStream(tag);
        nbt.writeByte(10);
        nbt.writeUTF("");
        nbt.writeByte(3);
        nbt.writeUTF("RepairCost");
        nbt.writeInt(3);
        nbt.writeByte(9);
        nbt.writeUTF("ench");
        nbt.writeByte(10);
        nbt.writeInt(1);
        nbt.write(new byte[]{2, 0, 2, 'i', 'd', 0, 16, 2, 0, 3, 'l', 'v', 'l', 0, 1, 0});
        nbt.writeByte(10);
        nbt.writeUTF("display");
        nbt.writeByte(8);
        nbt.writeUTF("Name");
        nbt.writeUTF("Blade");
        nbt.write(new byte[]{0, 0});
        receive(0x30, buf -> {
            buf.writeByte(0);
            buf.writeShort(3);
            buf.writeShort(276);
            buf.writeByte(1);
            buf.writeShort(0);
            buf.writeByte(0);
            buf.writeShort(1);
            buf.writeByte(1);
            buf.writeShort(0);
            buf.writeBytes(tag.toByteArray());
            buf.writeShort(1);
            buf.writeByte(5);
            buf.writeShort(3);
            buf.writeByte(0);
        });
        assertNull(game.player.inventoryContainer.getSlot(new Object[]{0}).getStack(new Object[0]));
        CompoundTag kept = game.player.inventoryContainer.getSlot(new Object[]{1}).getStack(new Object[0]).getTag(new Object[0]);
        assertEquals(3, kept.getInt(new Object[]{"RepairCost"}));
        assertTrue(kept.contains(new Object[]{"ench"}) && kept.contains(new Object[]{"display"}));
        ItemStack after = game.player.inventoryContainer.getSlot(new Object[]{2}).getStack(new Object[0]);
        assertArrayEquals(new Object[]{item, 5, 3, null}, new Object[]{after.getItem(new Object[0]), after.count, after.damage, after.getTag(new Object[0])});
    }
}
