package unnamed;

import com.sun.net.httpserver.HttpServer;
import com.viaversion.viaversion.api.protocol.packet.State;
import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.channel.epoll.Epoll;
import io.netty.channel.local.LocalAddress;
import io.netty.channel.local.LocalEventLoopGroup;
import io.netty.channel.local.LocalServerChannel;
import io.netty.handler.codec.CorruptedFrameException;
import io.netty.util.internal.PlatformDependent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import java.io.DataOutputStream;
import java.net.Authenticator;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class ProxyNetTest {
    @AfterEach
    void clearAuthenticator() {
        Authenticator.setDefault(null);
    }

    /**
     * Copies all readable bytes of a decoded frame, then releases the buffer, since Netty buffers
     * are reference counted and this frame goes no further.
     */
    private static byte[] bytes(Object message) {
        ByteBuf buf = (ByteBuf) message;
        byte[] out = new byte[buf.readableBytes()];
        buf.readBytes(out);
        buf.release();
        return out;
    }

    @Test
    void splitterCutsTheStreamIntoFramesAndWaitsForPartialOnes() {
        EmbeddedChannel channel = new EmbeddedChannel(new VarIntFrameDecoder());
        // A one-byte length precedes each frame: 3 gives {1,2,3}, 1 gives {4}, and 5 starts a
        // frame holding only 9, so nothing more comes out until the next write supplies 8, 7, 6,
        // 5.
        channel.writeInbound(Unpooled.wrappedBuffer(new byte[]{3, 1, 2, 3, 1, 4, 5, 9}));
        assertArrayEquals(new byte[]{1, 2, 3}, bytes(channel.readInbound()));
        assertArrayEquals(new byte[]{4}, bytes(channel.readInbound()));
        assertNull(channel.readInbound());
        channel.writeInbound(Unpooled.wrappedBuffer(new byte[]{8, 7, 6, 5}));
        assertArrayEquals(new byte[]{9, 8, 7, 6, 5}, bytes(channel.readInbound()));
        byte[] big = new byte[200];
        big[199] = 7;
        // 0xC8 0x01 is a two-byte VarInt: low seven bits 0x48 (72) plus 1 × 128 gives 200. Sending
        // the two length bytes in separate writes checks that a split prefix is also held back.
        channel.writeInbound(Unpooled.wrappedBuffer(new byte[]{(byte) 0xC8}));
        channel.writeInbound(Unpooled.wrappedBuffer(new byte[]{1}));
        assertNull(channel.readInbound());
        channel.writeInbound(Unpooled.wrappedBuffer(big));
        assertArrayEquals(big, bytes(channel.readInbound()));
    }

    @Test
    void splitterRejectsALengthOfMoreThanThreeBytes() {
        EmbeddedChannel channel = new EmbeddedChannel(new VarIntFrameDecoder());
        // Three bytes with the continuation bit set mean a fourth length byte would be needed,
        // which the decoder rejects instead of waiting for more.
        assertThrows(CorruptedFrameException.class,
                () -> channel.writeInbound(Unpooled.wrappedBuffer(new byte[]{(byte) 0x80, (byte) 0x80, (byte) 0x80, 1})));
    }

    @Test
    void localConnectionPutsTheNetworkManagerIntoItsPipeline() throws Exception {
        LocalAddress address = new LocalAddress("proxy-net-test");
        // The server writes the packet object itself, not bytes; over the local channel the same
        // instance should reach the client.
        RandomState time = new RandomState(1L, 2L, true);
        EventLoopGroup serverGroup = new LocalEventLoopGroup(1);
        try {
            new ServerBootstrap().group(serverGroup).channel(LocalServerChannel.class)
                    .childHandler(new ChannelInboundHandlerAdapter() {
                        @Override
                        public void channelActive(ChannelHandlerContext ctx) {
                            ctx.writeAndFlush(time);
                        }
                    }).bind(address).sync();
            NetworkManager manager = NetworkManager.provideLocalClient(new Object[]{address});
            // Polls up to 200 × 10 ms, two seconds, because the packet arrives on another thread.
            for (int i = 0; i < 200 && manager.received.isEmpty(); i++) Thread.sleep(10);
            // the local channel carries the packets themselves
            assertSame(time, manager.received.peek());
            assertSame(manager, manager.channel.pipeline().get(NetworkManager.class));
            String thread = manager.channel.eventLoop().submit(() -> Thread.currentThread().getName()).get();
            assertTrue(thread.startsWith("Netty Local Client IO #"), thread);
            manager.channel.close().sync();
        } finally {
            serverGroup.shutdownGracefully();
        }
    }

    @Test
    void serverConnectionSplitsFramesFrom127001OnEpollWhereLinuxHasIt() throws Exception {
        GameSession game = new GameSession();
        game.start();
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            NetworkManager manager = NetworkManager.createNetworkManagerAndConnect(new Object[]{InetAddress.getByName("127.0.0.1"), server.getLocalPort(), true});
            manager.setConnectionState(new Object[]{State.PLAY});
            try (Socket socket = server.accept(); DataOutputStream out = new DataOutputStream(socket.getOutputStream())) {
                // two time updates (length 17, id 3, two longs), the second cut in two writes
                out.write(new byte[]{17, 3});
                out.writeLong(1L);
                out.writeLong(5L);
                out.write(new byte[]{17, 3, 0});
                out.flush();
                Thread.sleep(50);
                out.write(new byte[7]);
                out.writeLong(6L);
                out.flush();
                for (int i = 0; i < 200 && manager.received.size() < 2; i++) Thread.sleep(10);
            }
            // getSeedLow reads the second long of each update, so the two frames should give 5
            // then 6 in arrival order.
            assertEquals(List.of(5L, 6L), manager.received.stream().map(packet -> ((RandomState) packet).getSeedLow(new Object[0])).collect(Collectors.toList()));
            String thread = manager.channel.eventLoop().submit(() -> Thread.currentThread().getName()).get();
            // Netty's epoll transport is expected only when its native library loads and Unsafe is
            // present; otherwise the default NIO thread names apply.
            assertTrue(thread.startsWith(Epoll.isAvailable() && PlatformDependent.hasUnsafe() ? "Netty Epoll Client IO #" : "Netty Client IO #"), thread);
        }
    }

    @ParameterizedTest
    @ValueSource(booleans = {true, false})
    void mainTakesTheProxyAndAuthenticatesOnlyWithUserAndPassword(boolean withPassword) throws Exception {
        GameSession game = ConnectionStartTest.startThroughMain("", withPassword
                ? new String[]{"--proxyHost", "127.0.0.1", "--proxyPort", "1080", "--proxyUser", "user", "--proxyPass", "secret"}
                : new String[]{"--proxyHost", "127.0.0.1", "--proxyPort", "1080", "--proxyUser", "user"});
        Proxy proxy = game.getProxy(new Object[0]);
        assertEquals(new Proxy(Proxy.Type.SOCKS, new InetSocketAddress("127.0.0.1", 1080)), proxy);
        // Asks the default Authenticator installed by main; with a user but no password the answer
        // should be null rather than an empty password.
        PasswordAuthentication answer = Authenticator.requestPasswordAuthentication("127.0.0.1", InetAddress.getByName("127.0.0.1"), 1080, "SOCKS5", "", null);
        if (withPassword) {
            assertEquals("user", answer.getUserName());
            assertArrayEquals("secret".toCharArray(), answer.getPassword());
        } else {
            assertNull(answer);
        }
    }

    @ParameterizedTest
    @ValueSource(booleans = {true, false})
    void fetchThreadHandsTheDownloadedBytesToItsCallback(boolean found) throws Exception {
        new GameSession();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only /skin.png has a handler; HttpServer answers other paths with 404, so the missing
        // case makes the fetch fail.
        server.createContext("/skin.png", exchange -> {
            byte[] body = {1, 2, 3};
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + (found ? "/skin.png" : "/missing");
            AtomicReference<Object[]> result = new AtomicReference<>();
            AtomicReference<Throwable> thrown = new AtomicReference<>();
            // On success the callback gets an Object[] of url, body bytes and a null third
            // element; on failure it is not called and the thread ends with an uncaught exception,
            // captured here.
            ProxyFetchThread thread = new ProxyFetchThread(url, result::set);
            thread.setUncaughtExceptionHandler((t, e) -> thrown.set(e));
            thread.start();
            // join(5000) only bounds the wait; the assertions run whether or not the thread
            // finished.
            thread.join(5000);
            if (found) {
                assertEquals(url, result.get()[0]);
                assertArrayEquals(new byte[]{1, 2, 3}, (byte[]) result.get()[1]);
                assertNull(result.get()[2]);
            } else {
                assertNull(result.get());
                assertNotNull(thrown.get());
            }
        } finally {
            server.stop(0);
        }
    }
}
