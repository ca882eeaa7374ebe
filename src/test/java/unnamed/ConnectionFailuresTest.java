package unnamed;

import com.mojang.authlib.GameProfile;
import com.viaversion.viaversion.api.connection.ProtocolInfo;
import com.viaversion.viaversion.api.protocol.version.ProtocolVersion;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Authenticator;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import static org.junit.jupiter.api.Assertions.*;

class ConnectionFailuresTest {
    /**
     * Port 0 lets the system pick a free port; the socket listens only on loopback.
     */
    private final ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    private Socket socket;

    ConnectionFailuresTest() throws IOException {
    }

    @AfterEach
    void close() throws IOException {
        if (socket != null) {
            socket.close();
        }
        server.close();
        // The default Authenticator is global to the JVM, so it is cleared before the next test.
        Authenticator.setDefault(null);
    }

    // Main connects to the local server, which reads the handshake and the login start and answers with the login
    // success of a profile; the game's connection is then in play.
    private GameSession logIn(GameProfile profile) throws Exception {
        GameSession game = ConnectionStartTest.startThroughMain("", "--server", "127.0.0.1", "--port", String.valueOf(server.getLocalPort()));
        socket = server.accept();
        socket.setSoTimeout(5000);
        // The two frames read are the handshake and the login start.
        ConnectionStartTest.frame(socket.getInputStream());
        ConnectionStartTest.frame(socket.getInputStream());
        ByteBuf success = Unpooled.buffer().writeByte(0x02);
        new GameProfilePacket(profile).writeNbt(new Object[]{new PacketBuffer(success)});
        byte[] bytes = new byte[success.readableBytes()];
        success.readBytes(bytes);
        // The length goes out as a single byte, so the packet must stay under 128 bytes to be a
        // valid one-byte VarInt.
        socket.getOutputStream().write(bytes.length);
        socket.getOutputStream().write(bytes);
        // The test waits until the game's connection has taken the success and moved to play.
        ConnectionStartTest.waitFor(() -> game.player.connection.networkManager != null);
        return game;
    }

    // A connection that cannot be made (nothing listens, from --server or Join; a proxy where nothing listens, or one
    // that fails the password) shows the failure on the message screen, and Main goes on with the next line.
    @ParameterizedTest
    @CsvSource({"server, Connection refused", "join, Connection refused", "proxy, Connection refused", "password, SOCKS : authentication failed"})
    void aConnectionThatCannotBeMadeShowsTheFailureAndMainGoesOn(String way, String failure) throws Exception {
        int closed;
        try (ServerSocket nothing = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The port is bound and then released, so nothing listens on it and connecting is
            // refused.
            closed = nothing.getLocalPort();
        }
        List<String> args = new ArrayList<>(List.of("--server", "127.0.0.1", "--port", String.valueOf(closed)));
        if (way.equals("proxy") || way.equals("password")) {
            // For "proxy" the proxy port is the closed one; for "password" it is this test's
            // server, which plays the proxy.
            args.addAll(List.of("--proxyHost", "127.0.0.1", "--proxyPort", String.valueOf(way.equals("proxy") ? closed : server.getLocalPort()),
                    "--proxyUser", "user", "--proxyPass", "wrong"));
        }
        if (way.equals("password")) {
            // the proxy asks for a user and password, and refuses them
            CompletableFuture.runAsync(() -> {
                try (Socket client = server.accept()) {
                    DataInputStream in = new DataInputStream(client.getInputStream());
                    OutputStream out = client.getOutputStream();
                    in.readUnsignedByte();
                    in.readFully(new byte[in.readUnsignedByte()]);
                    out.write(new byte[]{5, 2});
                    in.readUnsignedByte();
                    in.readFully(new byte[in.readUnsignedByte()]);
                    in.readFully(new byte[in.readUnsignedByte()]);
                    out.write(new byte[]{1, 1});
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
        GameSession game = way.equals("join")
                ? ConnectionStartTest.startThroughMain(":multiplayer 127.0.0.1 " + closed + "\n:click 60 190\nhello\n")
                : ConnectionStartTest.startThroughMain("hello\n", args.toArray(new String[0]));
        assertInstanceOf(MessageScreen.class, game.currentScreen);
        List<String> drawn = game.textRenderer.drawn;
        // "hello" appears as chat after the failure, which shows Main kept reading lines.
        assertTrue(drawn.contains("connect.failed"), drawn.toString());
        assertTrue(drawn.stream().anyMatch(text -> text.contains(failure)), drawn.toString());
        assertTrue(drawn.contains("<Player> hello"), drawn.toString());
    }

    // The swing and the attack go to the server as the animation (0x0A) and use-entity (0x02: the entity, attack 1)
    // packets: 1.7 (as 1.8) swings before the hit, 1.9 after it; a miss only swings.
    @Test
    void theSwingAndTheAttackReachTheServerInThePickedVersionsOrder() throws Exception {
        GameSession game = logIn(new GameProfile(UUID.randomUUID(), "Player"));
        Entity3 target = new Entity3(game.world);
        for (ProtocolVersion version : List.of(ProtocolVersion.v1_7_6, ProtocolVersion.v1_9)) {
            // The version is switched before each attack, so each is sent in that version's order.
            ProtocolRegistry.getInstance(new Object[0]).setVersion(new Object[]{version});
            game.clickMouse(new Object[]{new Entity4(Entity4.HitType.ENTITY, target)});
        }
        game.clickMouse(new Object[]{new Entity4(Entity4.HitType.MISS, null)});
        List<String> sent = new ArrayList<>();
        // Five packets: swing and attack under 1.7, attack and swing under 1.9, and the miss's
        // lone swing.
        for (int i = 0; i < 5; i++) {
            PacketBuffer frame = ConnectionStartTest.frame(socket.getInputStream());
            // A swing carries no further field; use-entity carries the entity id, then the action.
            sent.add(frame.readVarInt() == 0x0A ? "swing" : "attack " + frame.readVarInt() + " " + frame.readVarInt());
        }
        String attack = "attack " + target.getEntityId(new Object[0]) + " 1";
        assertEquals(List.of("swing", attack, attack, "swing", "swing"), sent);
    }

    // After the login success, Via's connection info holds the id and name the server sent.
    @Test
    void viaHoldsTheProfileTheServerSent() throws Exception {
        GameProfile profile = new GameProfile(UUID.randomUUID(), "Server-Name");
        GameSession game = logIn(profile);
        ProtocolInfo info = game.networkManager.userConnection.getProtocolInfo();
        // Via's info holds the profile's own id and name, not the ones Main logged in with.
        assertEquals(profile.getId(), info.getUuid());
        assertEquals("Server-Name", info.getUsername());
    }
}
