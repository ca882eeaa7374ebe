/*
 * Checks the ViaVersion link on a session started in a fresh folder before each test: the version
 * chosen at start, the version slider, frames passing through Via in a connection's pipeline,
 * Via's view of the logged-in player, and the VersionMapping lookup. The selected version is read
 * back through ProtocolRegistry.getInstance by selected(). The network tests build the pipeline on
 * an EmbeddedChannel and feed it raw frames whose first byte counts the bytes after it.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.viaversion.viaversion.api.Via;
import com.viaversion.viaversion.api.command.ViaCommandSender;
import com.viaversion.viaversion.api.connection.UserConnection;
import com.viaversion.viaversion.api.protocol.packet.State;
import com.viaversion.viaversion.api.protocol.version.ProtocolVersion;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.embedded.EmbeddedChannel;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class ViaTest {
    @TempDir
    File gameDir;
    private GameSession game;

    /**
     * A new session per test, started in its own temp folder, where start writes files such as
     * unnamed/viarewind.yml.
     */
    @BeforeEach
    void startGame() {
        game = new GameSession();
        game.gameDir = gameDir;
        game.start();
    }

    /**
     * The protocol number of the version that ProtocolRegistry has selected.
     */
    private static int selected() {
        return ProtocolRegistry.getInstance(new Object[0]).getSelectedVersion(new Object[0]).getVersion();
    }

    @Test
    void startRunsViaOnTheClientsProtocolAndViaRewind() {
        // Start selects protocol 47, shown on the slider as 1.8.x, and the first two registered
        // steps are 1.8 to 1.7.6 and 1.7.6 to 1.7.1.
        assertEquals(47, selected());
        assertEquals("1.8.x", WorldManager.instance.getSettings(new Object[0]).displayString);
        assertTrue(new File(gameDir, "unnamed/viarewind.yml").isFile());
        List<ProtocolVersion[]> rewind = Via.getManager().getProtocolManager().getRegisteredProtocols();
        assertArrayEquals(new ProtocolVersion[]{ProtocolVersion.v1_8, ProtocolVersion.v1_7_6}, rewind.get(0));
        assertArrayEquals(new ProtocolVersion[]{ProtocolVersion.v1_7_6, ProtocolVersion.v1_7_1}, rewind.get(1));
    }

    // The slider spans x 5..115; its knob position is (mouseX - 9) / 102 over the versions, oldest first.
    @ParameterizedTest
    @CsvSource({"9, 1.7-1.7.5, 4", "40, 1.7.6-1.7.10, 5", "60, 1.8.x, 47", "90, 1.9, 107", "111, 1.12.2, 340"})
    void sliderPicksTheVersionUnderTheMouse(int mouseX, String name, int version) {
        // Worked: mouseX 60 gives (60 - 9) / 102 = 0.5, the middle of the list, 1.8.x; 9 gives 0,
        // the oldest; 111 gives 1, the newest; y 10 is on the slider.
        VersionSlider slider = WorldManager.instance.getSettings(new Object[0]);
        assertTrue(slider.mouseClicked(new Object[]{game, mouseX, 10}));
        assertEquals(name, slider.displayString);
        assertEquals(version, selected());
    }

    @Test
    void sliderDragsUntilReleasedAndIgnoresClicksOutside() {
        VersionSlider slider = WorldManager.instance.getSettings(new Object[0]);
        // A click at y 40 misses the slider, returns false and leaves 47 selected.
        assertFalse(slider.mouseClicked(new Object[]{game, 60, 40}));
        assertEquals(47, selected());
        slider.mouseClicked(new Object[]{game, 60, 10});
        // While dragging, render follows the mouse; x 500 is past the end, so the knob stops at
        // the newest version.
        slider.render(new Object[]{game, 500, 10});
        assertEquals("1.12.2", slider.displayString);
        slider.mouseReleased(new Object[]{500, 10});
        // After release, render no longer moves the knob, so x 9 changes nothing.
        slider.render(new Object[]{game, 9, 10});
        assertEquals("1.12.2", slider.displayString);
        assertEquals(340, selected());
    }

    // A server connection's pipeline, as the network manager builds it, on an embedded channel.
    static EmbeddedChannel connect(NetworkManager manager) {
        // EmbeddedChannel registers itself on construction, which runs initChannel and thus
        // initConnection before any frame is written.
        return new EmbeddedChannel(new ChannelInitializer<Channel>() {
            @Override
            protected void initChannel(Channel channel) {
                manager.initConnection(channel);
            }
        });
    }

    private static ByteBuf time(long time) {
        // The first byte, 17, counts the bytes after it: 0x03 and two 8-byte longs; the second
        // long is time itself, which is read back below through getSeedLow.
        return Unpooled.buffer().writeByte(17).writeByte(0x03).writeLong(24000L + time).writeLong(time);
    }

    // In play (as after the login), the time updates the server sends pass through Via to the queue of the game's tick;
    // once Via refuses the connection nothing more is read.
    @ParameterizedTest
    @CsvSource({"47", "5"})
    void connectionPassesFramesThroughViaAndDropsThoseRefused(int server) {
        // 47 is the version start selects and needs no transforming, while 5 does, as
        // shouldTransformPacket shows below.
        ProtocolRegistry.getInstance(new Object[0]).setVersion(new Object[]{ProtocolRegistry.byId(new Object[]{server})});
        NetworkManager manager = new NetworkManager();
        EmbeddedChannel channel = connect(manager);
        // In play state the two frames decode into two packets in the manager's received list, in
        // the order they were written.
        manager.setConnectionState(new Object[]{State.PLAY});
        channel.writeInbound(time(1000L), time(2000L));
        assertEquals(server != 47, manager.userConnection.shouldTransformPacket());
        assertEquals(List.of(1000L, 2000L), manager.received.stream().map(packet -> ((RandomState) packet).getSeedLow(new Object[0])).collect(Collectors.toList()));

        // Once Via disconnects the user, a third frame is not read; checkException rethrows
        // anything the pipeline raised, so nothing may have been raised.
        manager.userConnection.disconnect("refused");
        channel.writeInbound(time(3000L));
        channel.checkException();
        assertEquals(2, manager.received.size());
    }

    @Test
    void viaSeesTheConnectedPlayerThroughTheAdapters() throws java.io.IOException {
        NetworkManager manager = new NetworkManager();
        EmbeddedChannel channel = connect(manager);
        UUID id = game.player.getProfile(new Object[0]).getId();
        assertEquals(0, Via.getPlatform().getOnlinePlayers().length, "not before the login success");
        manager.setConnectionState(new Object[]{State.LOGIN});
        // The login frame is the byte 0x02 followed by the written profile, then prefixed by its
        // length as one byte.
        ByteBuf success = Unpooled.buffer().writeByte(0x02);
        new GameProfilePacket(new GameProfile(id, "Player")).writeNbt(new Object[]{new PacketBuffer(success)});
        channel.writeInbound(Unpooled.buffer().writeByte(success.readableBytes()).writeBytes(success));

        ViaCommandSender[] players = Via.getPlatform().getOnlinePlayers();
        assertEquals(1, players.length);
        assertInstanceOf(ConnectionCommandSender.class, players[0]);
        assertEquals("Player", players[0].getName());
        assertEquals(id, players[0].getUUID());
        // The sender lacks the admin permission, and a message sent to it shows as the game's
        // first chat line and nothing more.
        assertFalse(players[0].hasPermission("viaversion.admin"));
        players[0].sendMessage("from Via");
        assertEquals("from Via", CommandsTest.chatLine(game, 0));
        assertNull(CommandsTest.chatLine(game, 1));

        ViaApiUuidAdapter api = (ViaApiUuidAdapter) Via.getPlatform().getApi();
        // The player's version is found by id, 47, and an unknown id gives -1; a raw packet goes
        // out as the same buffer, and an unknown id is refused.
        assertEquals(47, api.getPlayerVersion((Object) id));
        assertEquals(-1, api.getPlayerVersion((Object) UUID.randomUUID()));
        ByteBuf packet = Unpooled.wrappedBuffer(new byte[]{4});
        api.sendRawPacket((Object) id, packet);
        assertSame(packet, channel.readOutbound());
        assertThrows(IllegalArgumentException.class, () -> api.sendRawPacket((Object) UUID.randomUUID(), packet));
    }

    @Test
    void versionMappingSearchesTheWholeTable() throws Exception {
        assertNull(VersionMapping.findByProtocolVersion(new Object[]{ProtocolVersion.v1_8}));
        VersionMapping nine = new VersionMapping("a", "b", "c", ProtocolVersion.v1_9);
        VersionMapping eight = new VersionMapping("d", "e", "f", ProtocolVersion.v1_8);
        // The private static table is swapped by reflection: with eight second in the list it is
        // still found, so the search goes past the first entry, and 1.7.1, being absent, gives
        // null.
        Field table = VersionMapping.class.getDeclaredField("allVersions");
        table.setAccessible(true);
        Object blank = table.get(null);
        table.set(null, Arrays.asList(nine, eight));
        try {
            assertSame(eight, VersionMapping.findByProtocolVersion(new Object[]{ProtocolVersion.v1_8}));
            assertSame(nine, VersionMapping.findByProtocolVersion(new Object[]{ProtocolVersion.v1_9}));
            assertNull(VersionMapping.findByProtocolVersion(new Object[]{ProtocolVersion.v1_7_1}));
        } finally {
            // Restores the old table so that later tests see the same lookup as before.
            table.set(null, blank);
        }
    }
}
