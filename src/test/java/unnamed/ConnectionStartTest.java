package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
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

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5); !condition.getAsBoolean(); Thread.sleep(5)) {
            assertTrue(System.nanoTime() < end, "timed out");
        }
    }

    private static GameSession startThroughMain(String... args) throws IOException {
        InputStream stdin = System.in;
        System.setIn(new ByteArrayInputStream(new byte[0]));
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

    @Test
    void serverArgumentConnectsThroughTheProxyAndTimeUpdatesApplyUnlessTimeChangerIsOn() throws Exception {
        CompletableFuture<String> login = new CompletableFuture<>();
        CompletableFuture<Socket> accepted = acceptThroughProxy(login);
        GameSession game = startThroughMain("--server", "127.0.0.1", "--port", "25570", "--proxyHost", "127.0.0.1",
                "--proxyPort", String.valueOf(server.getLocalPort()), "--proxyUser", "user", "--proxyPass", "secret");
        assertEquals("user:secret@25570", login.get(5, TimeUnit.SECONDS));
        // the manager keeps its channel once the channel is active, just after the connect returns
        waitFor(() -> game.networkManager.channel != null);
        Channel channel = game.networkManager.channel;
        assertInstanceOf(VarIntFrameDecoder.class, channel.pipeline().get("splitter"));
        assertInstanceOf(ViaIncomingDecoder.class, channel.pipeline().get("via-decoder"));
        try (Socket socket = accepted.get(5, TimeUnit.SECONDS); DataOutputStream out = new DataOutputStream(socket.getOutputStream())) {
            sendTime(out, 6000L);
            waitFor(() -> game.world.getWorldTime(new Object[0]) == 6000L);
            ClientContext.getInstance(new Object[0]).getModuleManager(new Object[0]).getInstance(new Object[]{TimeChangerModule.class}).setEnabled(new Object[]{true});
            sendTime(out, 13000L);
        }
        // the server closing, the connection ends after what came before
        assertTrue(channel.closeFuture().await(5, TimeUnit.SECONDS));
        assertEquals(6000L, game.world.getWorldTime(new Object[0]));
        assertEquals(1, game.player.connection.received.size());
    }

    @Test
    void multiplayerScreensVersionSliderPicksTheVersionItsJoinButtonConnectsWith() throws Exception {
        GameSession game = new GameSession();
        game.start();
        MultiplayerScreen screen = new MultiplayerScreen("127.0.0.1", server.getLocalPort());
        game.displayScreen(new Object[]{screen});
        assertTrue(screen.buttonList.contains(WorldManager.instance.getSettings(new Object[0])));

        // the slider spans x 5..115 at y 5..25: a click at 90 picks 1.9, a drag to the right end 1.12.2, drawn at the
        // game's mouse by the frame; once released, the mouse no longer moves it
        game.pressMouse(90, 10, 0);
        assertEquals("1.9", WorldManager.instance.getSettings(new Object[0]).displayString);
        game.dragMouse(500, 10, 0, 50L);
        game.runTick();
        game.releaseMouse(9, 10, 0);
        game.runTick();
        assertEquals("1.12.2", WorldManager.instance.getSettings(new Object[0]).displayString);

        AbstractSlider join = (AbstractSlider) screen.buttonList.get(0);
        game.pressMouse(join.xPosition + 1, join.yPosition + 1, 0);
        try (Socket socket = server.accept()) {
            assertEquals(340, game.networkManager.userConnection.getProtocolInfo().getServerProtocolVersion());
        }
    }

    @Test
    void aSkullsSkinIsDownloadedThroughTheProxyWhichTheClientAuthenticatesTo() throws Exception {
        CompletableFuture<String> login = new CompletableFuture<>();
        CompletableFuture<Socket> accepted = acceptThroughProxy(login);
        GameSession game = startThroughMain("--proxyHost", "127.0.0.1", "--proxyPort", String.valueOf(server.getLocalPort()),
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
        EmbeddedChannel channel = new EmbeddedChannel(new ChannelInitializer<Channel>() {
            @Override
            protected void initChannel(Channel ch) {
                manager.initConnection(ch);
            }
        });
        // mob 7 of type 94 at (10, 64, -3) turned 90 degrees, moving 1 block a tick along x
        channel.writeInbound(Unpooled.buffer().writeByte(25).writeByte(0x0F).writeByte(7).writeByte(94)
                .writeInt(320).writeInt(2048).writeInt(-96).writeByte(64).writeByte(0).writeByte(0)
                .writeShort(8000).writeShort(0).writeShort(0).writeByte(0x7F));
        channel.checkException();
        Squid squid = assertInstanceOf(Squid.class, game.world.getEntityById(new Object[]{7}));
        assertArrayEquals(new double[]{10, 64, -3, 90, 1}, new double[]{squid.posX, squid.posY, squid.posZ, squid.yaw, squid.motionX});

        channel.writeInbound(Unpooled.wrappedBuffer(new byte[]{3, 0x13, 1, 7}));
        assertNull(game.world.getEntityById(new Object[]{7}));
    }
}
