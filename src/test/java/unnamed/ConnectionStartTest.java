package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.viaversion.viaversion.api.protocol.packet.State;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Authenticator;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.jupiter.api.Assertions.*;

class ConnectionStartTest {
    private final ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());

    ConnectionStartTest() throws IOException {
    }

    @AfterEach
    void close() throws IOException {
        server.close();
        Authenticator.setDefault(null);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5); !condition.getAsBoolean(); Thread.sleep(5)) {
            assertTrue(System.nanoTime() < end, "timed out");
        }
    }

    // Main with the lines typed into it.
    static GameSession startThroughMain(String lines, String... args) throws IOException {
        InputStream stdin = System.in;
        System.setIn(new ByteArrayInputStream(lines.getBytes(StandardCharsets.UTF_8)));
        try {
            Main.main(args);
        } finally {
            System.setIn(stdin);
        }
        return GameSession.getInstance(new Object[0]);
    }

    /**
     * The proxy's side of a SOCKS5 handshake that asks for a user and password: "user:password@port" the client
     * gave and asked for; the socket then stands for the target.
     */
    private static String socks(Socket socket) throws IOException {
        DataInputStream in = new DataInputStream(socket.getInputStream());
        OutputStream out = socket.getOutputStream();
        in.readUnsignedByte();
        in.readFully(new byte[in.readUnsignedByte()]);
        out.write(new byte[]{5, 2});
        in.readUnsignedByte();
        String user = new String(in.readNBytes(in.readUnsignedByte()), StandardCharsets.UTF_8);
        String password = new String(in.readNBytes(in.readUnsignedByte()), StandardCharsets.UTF_8);
        out.write(new byte[]{1, 0});
        in.readFully(new byte[3]);
        int type = in.readUnsignedByte();
        in.readFully(new byte[type == 1 ? 4 : type == 4 ? 16 : in.readUnsignedByte()]);
        int port = in.readUnsignedShort();
        out.write(new byte[]{5, 0, 0, 1, 0, 0, 0, 0, 0, 0});
        return user + ":" + password + "@" + port;
    }

    private CompletableFuture<Socket> acceptThroughProxy(CompletableFuture<String> login) {
        return CompletableFuture.supplyAsync(() -> {
            try {
                Socket socket = server.accept();
                login.complete(socks(socket));
                return socket;
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static void sendTime(DataOutputStream out, long time) throws IOException {
        out.write(new byte[]{17, 0x03});
        out.writeLong(24000L + time);
        out.writeLong(time);
        out.flush();
    }

    // One frame the client sent: its length, then its id and body.
    static PacketBuffer frame(InputStream in) throws IOException {
        int length = 0;
        for (int shift = 0, b = 0x80; (b & 0x80) != 0; shift += 7) {
            b = in.read();
            length |= (b & 0x7F) << shift;
        }
        return new PacketBuffer(Unpooled.wrappedBuffer(in.readNBytes(length)));
    }

    private static PositionState2.PositionOnlyState position(InputStream in) throws IOException {
        PacketBuffer frame = frame(in);
        assertEquals(0x04, frame.readVarInt());
        PositionState2.PositionOnlyState position = new PositionState2.PositionOnlyState();
        position.readNbt(new Object[]{frame});
        return position;
    }

    private static String chat(InputStream in) throws IOException {
        PacketBuffer frame = frame(in);
        assertEquals(0x01, frame.readVarInt());
        BoundedString chat = new BoundedString();
        chat.readNbt(new Object[]{frame});
        return chat.getText(new Object[0]);
    }

    @Test
    void serverArgumentLogsInThroughTheProxyAndPacketsGoBothWaysOnTheTick() throws Exception {
        CompletableFuture<String> login = new CompletableFuture<>();
        CompletableFuture<Socket> accepted = acceptThroughProxy(login);
        GameSession game = startThroughMain("", "--server", "127.0.0.1", "--port", "25570", "--proxyHost", "127.0.0.1",
                "--proxyPort", String.valueOf(server.getLocalPort()), "--proxyUser", "user", "--proxyPass", "secret");
        assertEquals("user:secret@25570", login.get(5, TimeUnit.SECONDS));
        NetworkManager manager = game.networkManager;
        try (Socket socket = accepted.get(5, TimeUnit.SECONDS); InputStream in = socket.getInputStream();
             DataOutputStream out = new DataOutputStream(socket.getOutputStream())) {
            // the handshake: id 0, the picked protocol, host, port, next state login (2); then the login start
            PacketBuffer handshake = frame(in);
            assertArrayEquals(new Object[]{0, 47, "127.0.0.1", 25570, 2}, new Object[]{handshake.readVarInt(), handshake.readVarInt(),
                    handshake.readString(new Object[]{255}), handshake.readUnsignedShort(), handshake.readVarInt()});
            PacketBuffer start = frame(in);
            assertEquals(0, start.readVarInt());
            assertEquals("Player", start.readString(new Object[]{16}));
            assertEquals(State.LOGIN, manager.userConnection.getProtocolInfo().getState());

            ByteBuf success = Unpooled.buffer();
            new GameProfilePacket(new GameProfile(UUID.randomUUID(), "Player")).writeNbt(new Object[]{new PacketBuffer(success)});
            out.write(new byte[]{(byte) (success.readableBytes() + 1), 0x02});
            out.write(success.array(), success.arrayOffset(), success.readableBytes());
            sendTime(out, 6000L);
            sendTime(out, 7000L);
            // read on Netty's thread, handled on the game's tick, in order
            waitFor(() -> manager.received.size() == 2);
            assertEquals(State.PLAY, manager.state);
            assertEquals(State.PLAY, manager.userConnection.getProtocolInfo().getState());
            assertEquals(0L, game.world.getWorldTime(new Object[0]));
            game.player.setPosition(new Object[]{1.5, 64.0, -2.25});
            game.player.onGround = true;
            game.runTick();
            // the last time packet's, moved on by the world's tick
            assertEquals(7001L, game.world.getWorldTime(new Object[0]));
            PositionState2.PositionOnlyState position = position(in);
            assertArrayEquals(new double[]{1.5, 64.0, -2.25}, new double[]{position.getPosX(new Object[0]), position.getPosY(new Object[0]), position.getPosZ(new Object[0])});
            assertTrue(position.isOnGround(new Object[0]));

            // Anti Void holds the falling tick's packet back, so the chat line comes first; back on the ground it goes
            ClientContext.getInstance(new Object[0]).getModuleManager(new Object[0]).getInstance(new Object[]{AntiVoidModule.class}).setEnabled(new Object[]{true});
            game.player.onGround = false;
            game.player.posY = 63.0;
            game.runTick();
            game.sendChatMessage("hello");
            assertEquals("hello", chat(in));
            game.player.onGround = true;
            game.runTick();
            assertEquals(63.0, position(in).getPosY(new Object[0]));

            // Time Changer drops the time updates
            ClientContext.getInstance(new Object[0]).getModuleManager(new Object[0]).getInstance(new Object[]{TimeChangerModule.class}).setEnabled(new Object[]{true});
            sendTime(out, 13000L);
            waitFor(() -> !manager.received.isEmpty());
            game.runTick();
        }
        assertEquals(2, game.player.connection.received.size());
    }

    @Test
    void multiplayerScreenFromMainSendsThePickedVersionInTheHandshake() throws Exception {
        // the slider spans x 5..115 at y 5..25: a click at 90 picks 1.9, a drag to the right end 1.12.2, drawn at the
        // game's mouse by the frame; Join is at 59..159, 188..208 and leaves the screen
        GameSession game = startThroughMain(":multiplayer 127.0.0.1 " + server.getLocalPort() + "\n:click 90 10\n:drag 500 10\n:click 60 190\n");
        assertNull(game.currentScreen);
        assertEquals("1.12.2", WorldManager.instance.getSettings(new Object[0]).displayString);
        try (Socket socket = server.accept()) {
            PacketBuffer handshake = frame(socket.getInputStream());
            assertEquals(0, handshake.readVarInt());
            assertEquals(340, handshake.readVarInt());
        }
    }

    @Test
    void aSkullsSkinIsDownloadedThroughTheProxyWhichTheClientAuthenticatesTo() throws Exception {
        CompletableFuture<String> login = new CompletableFuture<>();
        CompletableFuture<Socket> accepted = acceptThroughProxy(login);
        GameSession game = startThroughMain("", "--proxyHost", "127.0.0.1", "--proxyPort", String.valueOf(server.getLocalPort()),
                "--proxyUser", "user", "--proxyPass", "secret");
        SkullBlockEntity skull = new SkullBlockEntity();
        skull.metadata = 2;
        skull.skullType = 3;
        skull.profile = new GameProfile(UUID.randomUUID(), "Steve");
        String url = "http://127.0.0.1:8080/skin/steve.png";
        game.getSkinLoader(new Object[0]).profileTextures.put(skull.profile.getId(),
                Map.of(MinecraftProfileTexture.Type.SKIN, new MinecraftProfileTexture(url)));
        game.blockEntityRenderers.renderTileEntityAt(new Object[]{skull, 1.0, 2.0, 3.0, 0.5F, -1});

        try (Socket socket = accepted.get(5, TimeUnit.SECONDS)) {
            assertEquals("user:secret@8080", login.get());
            String request = new String(socket.getInputStream().readNBytes(30), StandardCharsets.ISO_8859_1);
            assertTrue(request.startsWith("GET /skin/steve.png HTTP/1.1"), request);
            socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 3\r\nConnection: close\r\n\r\n\u0001\u0002\u0003".getBytes(StandardCharsets.ISO_8859_1));
            waitFor(() -> game.getSkinLoader(new Object[0]).skins.containsKey(url));
        }
        assertArrayEquals(new byte[]{1, 2, 3}, game.getSkinLoader(new Object[0]).skins.get(url));
    }

    @Test
    void aMobSpawnAddsTheRegistrysEntityToTheWorldAndADestroyRemovesIt() {
        GameSession game = new GameSession();
        game.start();
        NetworkManager manager = new NetworkManager();
        EmbeddedChannel channel = ViaTest.connect(manager);
        // mob 7 of type 94 at (10, 64, -3) turned 90 degrees, moving 1 block a tick along x
        manager.setConnectionState(new Object[]{State.PLAY});
        channel.writeInbound(Unpooled.buffer().writeByte(25).writeByte(0x0F).writeByte(7).writeByte(94)
                .writeInt(320).writeInt(2048).writeInt(-96).writeByte(64).writeByte(0).writeByte(0)
                .writeShort(8000).writeShort(0).writeShort(0).writeByte(0x7F));
        channel.checkException();
        // the tick's step that hands the read packets to the game
        manager.processReceivedPackets(new Object[0]);
        Squid squid = assertInstanceOf(Squid.class, game.world.getEntityById(new Object[]{7}));
        assertArrayEquals(new double[]{10, 64, -3, 90, 1}, new double[]{squid.posX, squid.posY, squid.posZ, squid.yaw, squid.motionX});
        assertEquals(7, squid.getEntityId(new Object[0]));

        channel.writeInbound(Unpooled.wrappedBuffer(new byte[]{3, 0x13, 1, 7}));
        manager.processReceivedPackets(new Object[0]);
        assertNull(game.world.getEntityById(new Object[]{7}));
    }
}
