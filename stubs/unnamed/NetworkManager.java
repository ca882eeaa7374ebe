// Stand-in for the game's network manager (not rebuilt here): the last handler of a connection's pipeline, queueing the tree's packets its state's packet table reads from what it receives until the game's tick hands them on, and writing the game's packets through its encoder; it connects to a server (frame splitter, then Via; through the game's SOCKS proxy when it has one) or to the local server, on lazily made event-loop groups.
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
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.epoll.Epoll;
import io.netty.channel.epoll.EpollSocketChannel;
import io.netty.channel.local.LocalChannel;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.oio.OioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.channel.socket.oio.OioSocketChannel;
import io.netty.handler.codec.MessageToByteEncoder;
import io.netty.util.internal.PlatformDependent;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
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

    // The packets read and not yet handled: the game's tick hands them on in order (processReceivedPackets).
    public final Queue<DataHandler> received = new ConcurrentLinkedQueue<>();
    public Channel channel;
    public UserConnection userConnection;
    // The connection state whose packet table reads what arrives: the handshake's, then login's once the login start
    // is sent, then play's once the login success is read.
    public volatile State state = State.HANDSHAKE;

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
        play.put(0x00, IntHolder::new);
        play.put(0x01, EntityInfoPacket::new);
        play.put(0x02, SerializedState::new);
        play.put(0x03, RandomState::new);
        play.put(0x04, ItemSlotPacket::new);
        play.put(0x05, ValueHolder2::new);
        // The server's position and look: the tree has no class of its own for it; its fields are the player's position and look's.
        play.put(0x08, PositionState2.FullPositionState::new);
        play.put(0x09, ValueHandler::new);
        play.put(0x0B, EntityEventPacket::new);
        play.put(0x0C, SpawnEntityPacket2::new);
        play.put(0x0E, EntityTeleportPacket::new);
        play.put(0x0F, SpawnEntityPacket::new);
        play.put(0x10, SaveRecord::new);
        play.put(0x11, PositionData::new);
        play.put(0x13, IntArrayPacket::new);
        play.put(0x14, DataRecord::new);
        play.put(0x15, DataRecord.TripleRecord::new);
        play.put(0x16, DataRecord.ShortRecord::new);
        play.put(0x17, DataRecord.ExtendedRecord::new);
        play.put(0x1D, MobRecord::new);
        play.put(0x1F, OffsetData::new);
        play.put(0x20, ScoreListPacket::new);
        play.put(0x23, ScreenState::new);
        play.put(0x24, BlockStatePacket::new);
        play.put(0x26, EntryListCodec::new);
        play.put(0x27, BlockPiece::new);
        play.put(0x2A, SerializedState2::new);
        play.put(0x2C, PositionPacket::new);
        play.put(0x30, EntryListPacket::new);
        play.put(0x32, DataPacket::new);
        play.put(0x39, PlayerAbilitiesPacket::new);
        play.put(0x3A, StringArrayHolder::new);
        play.put(0x40, CursorHolder::new);
        play.put(0x43, EntityIdHolder::new);
        play.put(0x48, NameHash::new);
        play.put(0x49, SlotPacket::new);
    }

    // The packets the game sends, per connection state, with their 1.8 ids.
    public static final Map<State, Map<Class<?>, Integer>> SENT = new EnumMap<>(State.class);

    static {
        SENT.put(State.HANDSHAKE, Map.of(SerializedEntry.class, 0x00));
        SENT.put(State.LOGIN, Map.of(LoginStart.class, 0x00));
        SENT.put(State.PLAY, Map.of(BoundedString.class, 0x01, PositionState2.PositionOnlyState.class, 0x04, UseEntityPacket.class, 0x02, AnimationPacket.class, 0x0A));
    }

    // The play packets the game's steps send beside those: the keep-alive's answer, the look, the position and look,
    // the block placement, the tab-complete request and the client settings.
    static {
        final Map<Class<?>, Integer> play = new HashMap<>(SENT.get(State.PLAY));
        play.put(IntDataPacket.class, 0x00);
        play.put(PositionState2.RotationState.class, 0x05);
        play.put(PositionState2.FullPositionState.class, 0x06);
        play.put(ColorTint.class, 0x08);
        play.put(LabeledPayload.class, 0x14);
        play.put(SavedEntry.class, 0x15);
        SENT.put(State.PLAY, play);
    }

    // The game's login handler: the login success moves the connection to play, where Via, holding the profile the
    // server sent, counts it among its connected clients and the player's connection sends through it.
    private final DataOutput loginHandler = args -> {
        final GameProfile profile = ((GameProfilePacket) args[0]).getProfile(new Object[0]);
        this.setConnectionState(new Object[]{State.PLAY});
        this.userConnection.getProtocolInfo().setUuid(profile.getId());
        this.userConnection.getProtocolInfo().setUsername(profile.getName());
        Via.getManager().getConnectionManager().onLoginSuccess(this.userConnection);
        GameSession.getInstance(new Object[0]).player.connection.networkManager = this;
    };

    public static NetworkManager createNetworkManagerAndConnect(Object[] args) {
        InetAddress address = (InetAddress) args[0];
        int port = (Integer) args[1];
        boolean useNativeTransport = (Boolean) args[2];
        final NetworkManager manager = new NetworkManager();
        // netty 4.0's epoll channel reads and writes through buffer addresses, which it has only with Unsafe (not on Java 9 on)
        final boolean epoll = Epoll.isAvailable() && useNativeTransport && PlatformDependent.hasUnsafe();
        final Proxy proxy = GameSession.getInstance(new Object[0]).getProxy(new Object[0]);
        final Bootstrap bootstrap = new Bootstrap();
        if (proxy.type() == Proxy.Type.SOCKS) {
            // Through the game's proxy: a socket that connects through it (its authentication asks the default authenticator).
            // Its thread writes between reads, so a read waits for 10 ms at most, well within a tick, not Netty's second.
            bootstrap.group((EventLoopGroup) CLIENT_OIO_EVENTLOOP.getValue(new Object[0])).channelFactory(() -> new OioSocketChannel(new Socket(proxy)))
                    .option(ChannelOption.SO_TIMEOUT, 10);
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
     * A server connection's pipeline: the stream split into frames, passed through Via for the picked version; the
     * game's encoder on the way out.
     */
    public void initConnection(Channel channel) {
        this.channel = channel;
        this.userConnection = new UserConnection(channel, true);
        final ProtocolInfo info = this.userConnection.getProtocolInfo();
        info.setProtocolVersion(ProtocolVersion.v1_8.getVersion());
        info.setServerProtocolVersion(ProtocolRegistry.getInstance(new Object[0]).getSelectedVersion(new Object[0]).getVersion());
        channel.pipeline().addLast("splitter", new VarIntFrameDecoder())
                .addLast("via-decoder", new ViaIncomingDecoder(this.userConnection))
                .addLast("encoder", new PacketEncoder())
                .addLast("packet_handler", this);
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        this.channel = ctx.channel();
        super.channelActive(ctx);
    }

    private boolean disconnected;
    // The reason the server gave as it disconnected the game, if it gave one.
    private Component terminationReason;

    // The game's tick asks whether the channel has closed: once it has, and the packets read before are handled, the
    // game shows the lost connection's message screen with the server's reason, or the end of the stream.
    public void checkDisconnected(Object[] args) {
        if (this.channel != null && !this.channel.isOpen() && !this.disconnected && this.received.isEmpty()) {
            this.disconnected = true;
            GameSession.getInstance(new Object[0]).displayScreen(new Object[]{new MessageScreen(Translator.format(new Object[]{"disconnect.lost"}), this.terminationReason != null
                    ? this.terminationReason.getUnformattedText(new Object[0]) : Translator.format(new Object[]{"disconnect.endOfStream"}))});
        }
    }

    // The server's disconnect: the channel closes with its reason.
    public void closeChannel(Object[] args) {
        this.terminationReason = (Component) args[0];
        this.channel.close();
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        if (msg instanceof ByteBuf) {
            // A frame whose id the state's table holds becomes the tree's packet: a login packet goes to the login
            // handler at once, as the game's does; the others wait for the game's tick. The frame is then let go.
            try {
                final PacketBuffer buffer = new PacketBuffer((ByteBuf) msg);
                final Supplier<DataHandler> packet = PACKETS.get(this.state).get(buffer.readVarInt(new Object[0]));
                if (packet != null) {
                    final DataHandler read = packet.get();
                    read.readNbt(new Object[]{buffer});
                    if (this.state == State.LOGIN) {
                        read.reset(new Object[]{this.loginHandler});
                    } else {
                        this.received.add(read);
                    }
                }
            } finally {
                ((ByteBuf) msg).release();
            }
        } else if (msg instanceof DataHandler) {
            // The local channel carries the packets themselves.
            this.received.add((DataHandler) msg);
        }
    }

    /**
     * The game's tick: the packets read since the last one are handed to the game, in the order they came.
     */
    public void processReceivedPackets(Object[] args) {
        for (DataHandler packet = this.received.poll(); packet != null; packet = this.received.poll()) {
            GameSession.getInstance(new Object[0]).receivePacket(packet);
        }
    }

    /**
     * Sends a packet: a packet of another connection state than the current one moves the connection to its
     * state first, as the login start after the handshake does.
     */
    public void sendPacket(Object[] args) {
        final DataHandler packet = (DataHandler) args[0];
        final Object[] sent = idOf(packet);
        if (sent != null && sent[0] != this.state) {
            this.setConnectionState(new Object[]{sent[0]});
        }
        this.channel.writeAndFlush(packet);
    }

    // The connection's state, which Via's user connection follows.
    public void setConnectionState(Object[] args) {
        this.state = (State) args[0];
        this.userConnection.getProtocolInfo().setState(this.state);
    }

    // The state and id of a packet the game sends: the entry of its class, or of the nearest superclass, in the tables.
    private static Object[] idOf(DataHandler packet) {
        for (Class<?> type = packet.getClass(); type != null; type = type.getSuperclass()) {
            for (Map.Entry<State, Map<Class<?>, Integer>> table : SENT.entrySet()) {
                if (table.getValue().containsKey(type)) {
                    return new Object[]{table.getKey(), table.getValue().get(type)};
                }
            }
        }
        return null;
    }

    /**
     * The game's encoder and length prepender: a packet goes out as its VarInt length, then its id and its own write.
     */
    static final class PacketEncoder extends MessageToByteEncoder<DataHandler> {
        @Override
        protected void encode(ChannelHandlerContext ctx, DataHandler packet, ByteBuf out) throws Exception {
            final Object[] sent = idOf(packet);
            if (sent == null) {
                throw new IOException("Can't serialize unregistered packet " + packet.getClass().getName());
            }
            final ByteBuf body = ctx.alloc().buffer();
            try {
                new PacketBuffer(body).writeVarInt(new Object[]{sent[1]});
                packet.writeNbt(new Object[]{new PacketBuffer(body)});
                new PacketBuffer(out).writeVarInt(new Object[]{body.readableBytes()});
                out.writeBytes(body);
            } finally {
                body.release();
            }
        }
    }
}
