// Stand-in for the game's network manager (not rebuilt here): the last handler of a connection's pipeline, keeping what it receives and handing the game the tree's packets its state's packet table reads from it; it connects to a server (frame splitter, then Via; through the game's SOCKS proxy when it has one) or to the local server, on lazily made event-loop groups.
package unnamed;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.mojang.authlib.GameProfile;
import com.viaversion.viaversion.api.Via;
import com.viaversion.viaversion.api.connection.ProtocolInfo;
import com.viaversion.viaversion.api.connection.UserConnection;
import com.viaversion.viaversion.api.protocol.packet.State;
import com.viaversion.viaversion.api.protocol.version.ProtocolVersion;
import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.epoll.Epoll;
import io.netty.channel.epoll.EpollSocketChannel;
import io.netty.channel.local.LocalChannel;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.oio.OioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.channel.socket.oio.OioSocketChannel;

import java.net.InetAddress;
import java.net.Proxy;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

public class NetworkManager extends ChannelInboundHandlerAdapter {
    public static final GroupFactory CLIENT_NIO_EVENTLOOP = new GroupFactory() {
        @Override
        protected Object create(Object[] args) {
            return new NioEventLoopGroup(0, new ThreadFactoryBuilder().setNameFormat("Netty Client IO #%d").setDaemon(true).build());
        }
    };
    public static final GroupFactory CLIENT_EPOLL_EVENTLOOP = new EpollGroupFactory();
    public static final GroupFactory CLIENT_LOCAL_EVENTLOOP = new LocalGroupFactory();
    // Blocking sockets, for a connection through the game's proxy.
    public static final GroupFactory CLIENT_OIO_EVENTLOOP = new GroupFactory() {
        @Override
        protected Object create(Object[] args) {
            return new OioEventLoopGroup(0, new ThreadFactoryBuilder().setNameFormat("Netty Proxy Client IO #%d").setDaemon(true).build());
        }
    };

    public final List<Object> received = new CopyOnWriteArrayList<>();
    public Channel channel;
    public UserConnection userConnection;
    // The connection state whose packet table reads what arrives (play unless set; the game's login handler would move it on).
    public State state = State.PLAY;

    // The game's packet tables: per connection state, each id the server sends and the tree's packet read from it
    // (1.8's ids).
    public static final Map<State, Map<Integer, Supplier<DataHandler>>> PACKETS = new EnumMap<>(State.class);

    static {
        PACKETS.put(State.HANDSHAKE, new HashMap<>());
        PACKETS.put(State.STATUS, new HashMap<>());
        PACKETS.put(State.LOGIN, new HashMap<>());
        PACKETS.put(State.PLAY, new HashMap<>());
        PACKETS.get(State.STATUS).put(0x01, TimestampPacket::new);
        PACKETS.get(State.LOGIN).put(0x02, GameProfilePacket::new);
        Map<Integer, Supplier<DataHandler>> play = PACKETS.get(State.PLAY);
        play.put(0x03, RandomState::new);
        play.put(0x04, ItemSlotPacket::new);
        play.put(0x0B, EntityEventPacket::new);
        play.put(0x0C, SpawnEntityPacket2::new);
        play.put(0x0E, EntityTeleportPacket::new);
        play.put(0x0F, SpawnEntityPacket::new);
        play.put(0x13, IntArrayPacket::new);
        play.put(0x14, DataRecord::new);
        play.put(0x15, DataRecord.TripleRecord::new);
        play.put(0x16, DataRecord.ShortRecord::new);
        play.put(0x17, DataRecord.ExtendedRecord::new);
        play.put(0x20, ScoreListPacket::new);
        play.put(0x26, EntryListCodec::new);
        play.put(0x2C, PositionPacket::new);
        play.put(0x39, PlayerAbilitiesPacket::new);
        play.put(0x3A, StringArrayHolder::new);
        play.put(0x48, NameHash::new);
        play.put(0x49, SlotPacket::new);
    }

    public static NetworkManager createNetworkManagerAndConnect(Object[] args) {
        InetAddress address = (InetAddress) args[0];
        int port = (Integer) args[1];
        boolean useNativeTransport = (Boolean) args[2];
        final NetworkManager manager = new NetworkManager();
        final boolean epoll = Epoll.isAvailable() && useNativeTransport;
        final Proxy proxy = GameSession.getInstance(new Object[0]).getProxy(new Object[0]);
        final Bootstrap bootstrap = new Bootstrap();
        if (proxy.type() == Proxy.Type.SOCKS) {
            // Through the game's proxy: a socket that connects through it (its authentication asks the default authenticator).
            bootstrap.group((EventLoopGroup) CLIENT_OIO_EVENTLOOP.getValue(new Object[0])).channelFactory(() -> new OioSocketChannel(new Socket(proxy)));
        } else {
            bootstrap.group((EventLoopGroup) (epoll ? CLIENT_EPOLL_EVENTLOOP : CLIENT_NIO_EVENTLOOP).getValue(new Object[0]))
                    .channel(epoll ? EpollSocketChannel.class : NioSocketChannel.class);
        }
        bootstrap.handler(new ChannelInitializer<Channel>() {
                    @Override
                    protected void initChannel(Channel channel) {
                        manager.initConnection(channel);
                    }
                })
                .connect(address, port).syncUninterruptibly();
        return manager;
    }

    public static NetworkManager provideLocalClient(Object[] args) {
        SocketAddress address = (SocketAddress) args[0];
        final NetworkManager manager = new NetworkManager();
        new Bootstrap().group((EventLoopGroup) CLIENT_LOCAL_EVENTLOOP.getValue(new Object[0]))
                .channel(LocalChannel.class)
                .handler(new NetworkChannelInitializer(manager))
                .connect(address).syncUninterruptibly();
        return manager;
    }

    /**
     * A server connection's pipeline: the stream split into frames, passed through Via for the picked version.
     */
    public void initConnection(Channel channel) {
        this.userConnection = new UserConnection(channel, true);
        final ProtocolInfo info = this.userConnection.getProtocolInfo();
        final GameProfile profile = GameSession.getInstance(new Object[0]).player.getProfile(new Object[0]);
        info.setUuid(profile.getId());
        info.setUsername(profile.getName());
        info.setProtocolVersion(ProtocolVersion.v1_8.getVersion());
        info.setServerProtocolVersion(ProtocolRegistry.getInstance(new Object[0]).getSelectedVersion(new Object[0]).getVersion());
        Via.getManager().getConnectionManager().onLoginSuccess(this.userConnection);
        channel.pipeline().addLast("splitter", new VarIntFrameDecoder())
                .addLast("via-decoder", new ViaIncomingDecoder(this.userConnection))
                .addLast("packet_handler", this);
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        this.channel = ctx.channel();
        super.channelActive(ctx);
    }

    private boolean disconnected;

    // The game's tick asks whether the channel has closed: once it has, the game shows the lost connection's message screen.
    public void checkDisconnected(Object[] args) {
        if (this.channel != null && !this.channel.isOpen() && !this.disconnected) {
            this.disconnected = true;
            GameSession.getInstance(new Object[0]).displayScreen(new Object[]{new MessageScreen(Translator.format(new Object[]{"disconnect.lost"}), Translator.format(new Object[]{"disconnect.endOfStream"}))});
        }
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        this.received.add(msg);
        if (msg instanceof ByteBuf) {
            // A frame whose id the state's table holds becomes the tree's packet, handed to the game.
            final PacketBuffer buffer = new PacketBuffer(((ByteBuf) msg).duplicate());
            final Supplier<DataHandler> packet = PACKETS.get(this.state).get(buffer.readVarInt(new Object[0]));
            if (packet != null) {
                final DataHandler read = packet.get();
                read.readNbt(new Object[]{buffer});
                GameSession.getInstance(new Object[0]).receivePacket(read);
            }
        }
    }
}
